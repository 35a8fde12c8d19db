/*
 * Lists search-history verses, caps how many rows appear, and restyles each row from the chosen
 * settings after the base adapter binds it.
 */
package com.melnonix.sttm.modern.search.history

import android.view.ViewGroup

import com.melnonix.sttm.adapter.DataRecyclerViewAdapter
import com.melnonix.sttm.adapter.ItemViewHolder
import com.melnonix.sttm.modern.model.VerseGurmukhiText

import kotlin.math.min

class VersesAdapter(
    listener: ItemViewHolder.OnViewHolderClickListener) : DataRecyclerViewAdapter<VerseGurmukhiText, ItemViewHolder.OnViewHolderClickListener, VerseGurmukhiTextViewHolder>(listener) {

    var maxCount = 0
    /**
     * Passed to each holder on bind, so a change only affects rows bound afterwards.
     */
    var settingsType = "VIEW_SETTINGS"

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): VerseGurmukhiTextViewHolder {
        return VerseGurmukhiTextViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: VerseGurmukhiTextViewHolder, item: VerseGurmukhiText) {
        super.onBindViewHolder(holder, item)
        holder.setSettingsType(settingsType)
    }

    /**
     * The cap only hides trailing items. With 25 items and maxCount 10 the list shows 10, and with
     * 3 items it shows 3.
     */
    override fun getItemCount(): Int {
        val count = super.getItemCount()

        // A maxCount of 0 means no limit
        return if (maxCount == 0) {
            count
        } else {
            min(count, maxCount)
        }
    }
}
