/*
 * Shows one ShabadModel row. The constructor builds the item layout through the base holder, loads
 * the font and finds the views once, and sends row clicks to the listener with the current adapter
 * position. bind then picks a typeface from the isGurmukhi flag, sets the description text, and
 * colors both text and divider from the text theme in the settings selected by settingsType.
 */
package com.melnonix.sttm.shabads

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.melnonix.sttm.R
import com.melnonix.sttm.database.model.ShabadModel
import com.melnonix.sttm.modern.adapter.RecyclerClickListener
import com.melnonix.sttm.modern.adapter.RecyclerViewHolder
import com.melnonix.sttm.utils.AppSettingsManager
import com.melnonix.sttm.utils.ColorStyles

import java.lang.ref.WeakReference

class ShabadViewHolder(
    parent: ViewGroup,
    weakListener: WeakReference<RecyclerClickListener>,
    private val settingsType: String
) :
    RecyclerViewHolder<ShabadModel, RecyclerClickListener>(
        parent,
        R.layout.item_indexes_shabad,
        weakListener
    ) {

    private val nameTextView: TextView
    /**
     * May be null when ResourcesCompat cannot load the font.
     */
    private val typeface: Typeface?
    private val dividerView: View

    init {
        typeface = ResourcesCompat.getFont(itemView.context, R.font.gurakh2)
        nameTextView = itemView.findViewById(R.id.shabad_name_tv)
        dividerView = itemView.findViewById(R.id.divider_v)


        itemView.setOnClickListener {
            // When the listener is null, the ?. call skips the click.
            listener?.onViewHolderClick(this, adapterPosition)
        }
    }

    override fun bind(item: ShabadModel) {
        // Only the value 1 selects the loaded font; any other value uses the default typeface.
        if (item.isGurmukhi == 1) {
            nameTextView.typeface = typeface
        } else {
            nameTextView.typeface = Typeface.DEFAULT
        }

        nameTextView.text = item.description

        val settingsManager = AppSettingsManager.getInstance()
        // Settings are read on every bind, so a theme change applies to rows as they are rebound.
        val settingsModel = settingsManager.getSettings(settingsType)
        val colorMap = ColorStyles(itemView.context)
        val textColor = colorMap.getTextColorByTextThemeIndex(settingsModel.selectedTextThemeIndex)

        nameTextView.setTextColor(textColor)
        dividerView.setBackgroundColor(textColor)
    }
}
