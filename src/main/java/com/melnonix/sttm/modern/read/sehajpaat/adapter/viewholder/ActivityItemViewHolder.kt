/*
 * Shows one reading-activity entry in a list row. bind puts the item's page into a localized
 * string and its date into a "dd MMM yy" label. It also tints the row background from the text
 * theme selected for this holder's settings type. Each holder reuses one Date instance, so bind
 * must set its time before formatting it.
 */
package com.melnonix.sttm.modern.read.sehajpaat.adapter.viewholder

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnonix.sttm.R
import com.melnonix.sttm.modern.extensions.context
import com.melnonix.sttm.modern.extensions.inflate
import com.melnonix.sttm.modern.extensions.requireViewById
import com.melnonix.sttm.modern.model.statistic.ActivityItem
import com.melnonix.sttm.modern.model.statistic.secondsToMilliseconds
import com.melnonix.sttm.utils.AppSettingsManager
import com.melnonix.sttm.utils.AppSettingsModel
import com.melnonix.sttm.utils.ColorStyles
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The English locale keeps month abbreviations fixed whatever the device language. This one
 * SimpleDateFormat is shared by every holder in the file, and the class keeps mutable state while
 * formatting.
 */
private val FORMATTER: SimpleDateFormat = SimpleDateFormat("dd MMM yy", Locale.ENGLISH)

class ActivityItemViewHolder(
    parent: ViewGroup,
    private val settingsType: String
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_activity)) {

    private var item: ActivityItem? = null
    private val pageTextView: TextView = requireViewById(R.id.page_text_view)
    private val dateTextView: TextView = requireViewById(R.id.date_text_view)
    private val date: Date = Date()
    private val colorStyles = ColorStyles(context)

    // This is read from AppSettingsManager on every access, so the next bind picks up a theme
    // change without recreating the holder.
    private val settings: AppSettingsModel
        get() = AppSettingsManager.getInstance().getSettings(settingsType)

    fun bind(item: ActivityItem) {
        this.item = item
        // item.date goes through secondsToMilliseconds because Date.time is set in milliseconds.
        date.time = item.date.secondsToMilliseconds()

        val selectedTextThemeIndex = settings.selectedTextThemeIndex
        val backgroundColor = colorStyles.getTextBackByTextThemeIndex(selectedTextThemeIndex)
        ViewCompat.setBackgroundTintList(itemView, ColorStateList.valueOf(backgroundColor))

        pageTextView.text = context.getString(R.string.format_read_d, item.page)
        dateTextView.text = FORMATTER.format(date)
    }
}
