/*
 * Shows one search-history verse as Gurmukhi text and restyles the row from the app settings
 * chosen by name. The adapter calls bind and then setSettingsType for each row, so colors follow
 * the current settings every time a row is rebound.
 */
package com.melnonix.sttm.modern.search.history

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.melnonix.sttm.R
import com.melnonix.sttm.adapter.ItemViewHolder
import com.melnonix.sttm.modern.model.VerseGurmukhiText
import com.melnonix.sttm.utils.AppSettingsManager
import com.melnonix.sttm.utils.ColorStyles
import com.melnonix.sttm.view.UnpaddedTextView

class VerseGurmukhiTextViewHolder(container: ViewGroup, listener: ItemViewHolder.OnViewHolderClickListener):
    ItemViewHolder<VerseGurmukhiText, ItemViewHolder.OnViewHolderClickListener>(
    container, R.layout.item_search_history, listener) {

    /**
     * Views are looked up once, at construction, and reused across binds.
     */
    private val textView = findViewById<UnpaddedTextView>(R.id.text_view)
    private val moreImageView = findViewById<ImageView>(R.id.more_image_view)

    override fun bind(item: VerseGurmukhiText) {
        textView.text = item.gutmukhi
    }

    /**
     * The text theme index picks both the text and background colors. The color schema index only
     * picks the tint of the more icon.
     */
    fun setSettingsType(settingsType: String) {
        val settings = AppSettingsManager.getInstance().getSettings(settingsType)

        val styles = ColorStyles(context)
        val textColorIndex = settings.selectedTextThemeIndex
        val shapeAndBorderColorIndex = settings.colorSchemaIndex
        val textColor = styles.getTextColorByTextThemeIndex(textColorIndex)
        val backColor = styles.getTextBackByTextThemeIndex(textColorIndex)

        // The fourth entry of the selected schema is parsed as a color string, and
        // Color.parseColor throws if it is not one.
        val shapeAndBorderColor = Color.parseColor(styles.getColorSchemaByIndex(shapeAndBorderColorIndex)[3])

        // With defaults on, the theme's text color is used. Otherwise the user's own Gurmukhi
        // color replaces it.
        if (settings.isUseTextColorsDefaults) {
            textView.setTextColor(textColor)
        } else {
            textView.setTextColor(settings.gurmukhiColor)
        }

        ViewCompat.setBackgroundTintList(itemView, ColorStateList.valueOf(backColor))
        moreImageView.setColorFilter(shapeAndBorderColor)
    }

    override fun onViewDetach() {

    }
}
