/*
 * Shows a single reset action row whose text view forwards clicks to the optional Listener. The
 * listener is captured once at construction. With a null listener, a click does nothing.
 */
package com.melnonix.sttm.modern.read.sehajpaat.adapter.viewholder

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnonix.sttm.R
import com.melnonix.sttm.modern.extensions.inflate
import com.melnonix.sttm.modern.extensions.requireViewById

class ResetStatisticViewHolder(
    parent: ViewGroup,
    listener: Listener?
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_reset_statistic)) {

    init {
        requireViewById<TextView>(R.id.action_text_view)
            .setOnClickListener { listener?.onResetStatisticClicked() }
    }

    interface Listener {
        fun onResetStatisticClicked()
    }
}
