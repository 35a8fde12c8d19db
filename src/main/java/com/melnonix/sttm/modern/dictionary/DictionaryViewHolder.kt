/*
 * Binds one DictionaryModel to a popup row: a colored dot from the item's bgColor resource, the
 * word, and its gurmukhi text in one of two text views. Main-dictionary entries use
 * mainDictionaryTv and the rest use helperDictionaryTv. The unused view is set to GONE, so a
 * recycled row never shows the previous item's text.
 */
package com.melnonix.sttm.modern.dictionary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melnonix.sttm.R
import com.melnonix.sttm.adapter.ItemViewHolder
import com.melnonix.sttm.database.model.DictionaryModel
import com.melnonix.sttm.utils.ColorUtils

class DictionaryViewHolder(container: ViewGroup) : ItemViewHolder<DictionaryModel, Any>(container, R.layout.item_dictionary_popup, null) {

    private var dictionaryTv: TextView = itemView.findViewById<TextView>(R.id.dictionary_tv)
    private var pointV: View = itemView.findViewById<View>(R.id.point_v)
    private var mainDictionaryTv: TextView = itemView.findViewById<TextView>(R.id.main_dictionary_tv)
    private var helperDictionaryTv: TextView = itemView.findViewById<TextView>(R.id.helper_dictionary_tv)

    override fun bind(item: DictionaryModel) {
        // bgColor holds a color resource id, not a color value, so it is resolved against the
        // row's context first.
        val color = ContextCompat.getColor(context, item.bgColor)

        pointV.background = ColorUtils.createCircleColoredShape(color, color, 0)

        dictionaryTv.text = item.word
        if (item.isMainDictionary) {
            mainDictionaryTv.visibility = View.VISIBLE
            helperDictionaryTv.visibility = View.GONE
            mainDictionaryTv.text = " - ${item.gurmukhi}"
        } else {
            helperDictionaryTv.visibility = View.VISIBLE
            mainDictionaryTv.visibility = View.GONE
            helperDictionaryTv.text = " - ${item.gurmukhi}"
        }
    }

    override fun onViewDetach() {}
}
