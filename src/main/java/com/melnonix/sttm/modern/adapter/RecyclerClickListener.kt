/*
 * Callback for a click on a row, given its holder and position.
 */
package com.melnonix.sttm.modern.adapter

import androidx.recyclerview.widget.RecyclerView

interface RecyclerClickListener {
    fun onViewHolderClick(viewHolder: RecyclerView.ViewHolder, position: Int)
}
