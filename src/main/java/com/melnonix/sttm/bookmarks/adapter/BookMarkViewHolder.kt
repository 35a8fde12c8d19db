/*
 * Binds one bookmark record to a list row and reports row and delete taps to a listener. For verse
 * bookmarks, the reference is split by a regex into a page number and a book/line title. Other
 * bookmarks show the reference plus "Resource", take the page from the key, and use a darker
 * background. Colours come from the text theme in the settings, which are read fresh on each bind.
 * The creation time, stored in seconds, is shown as a UTC day-month-year date.
 */
package com.melnonix.sttm.bookmarks.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnonix.sttm.R
import com.melnonix.sttm.firebase.FirebaseBookmarkVerseModel
import com.melnonix.sttm.modern.adapter.RecyclerClickListener
import com.melnonix.sttm.modern.adapter.RecyclerViewHolder
import com.melnonix.sttm.utils.AppSettingsManager
import com.melnonix.sttm.utils.AppSettingsModel
import com.melnonix.sttm.utils.ColorStyles
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BookMarkViewHolder(
    parent: ViewGroup,
    weakListener: WeakReference<Listener>,
    private val settingsType: String
) : RecyclerViewHolder<FirebaseBookmarkVerseModel, BookMarkViewHolder.Listener>(
    parent, R.layout.item_bookmark, weakListener
),
    View.OnClickListener {

    private val colorStyles = ColorStyles(itemView.context)

    private val dateFormat =
        SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    private val pageTextView: TextView = itemView.findViewById(R.id.pageTextView)

    private val dateTextView: TextView = itemView.findViewById(R.id.dateTextView)

    private val sourceTextView: TextView = itemView.findViewById(R.id.sourceTextView)

    private val deleteButton: ImageView = itemView.findViewById(R.id.deleteButton)

    init {
        // Formatting in UTC makes a given timestamp show the same calendar day whatever the
        // device's time zone is.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        itemView.setOnClickListener(this)
        deleteButton.setOnClickListener(this)
    }


    /**
     * The getter looks the settings up on every access, so a theme change shows on the next bind
     * without recreating holders.
     */
    private val settings: AppSettingsModel
        get() = AppSettingsManager.getInstance().getSettings(settingsType)

    override fun bind(item: FirebaseBookmarkVerseModel) {
        val textThemeIndex = settings.getSelectedTextThemeIndex()
        val textColor = colorStyles.getTextColorByTextThemeIndex(textThemeIndex)
        val textBackLighterByTextThemeIndex =
            colorStyles.getTextBackLighterByTextThemeIndex(textThemeIndex)
        val textBackByTextThemeIndex =
            colorStyles.getBackgroundThemeBookmarksPageIndex(textThemeIndex)

        // The lighter background is the default; the resource branch below overrides it with the
        // darker one.
        itemView.setBackgroundColor(textBackLighterByTextThemeIndex)

        if(item.type == FirebaseBookmarkVerseModel.BookmarkType.VERSE) {
            // Example: "ab cd - 12 \nef gh" gives book "ab cd", page "12" and lineTitle "ef gh",
            // so the source shows "Ab Cd" and "Ef Gh" on two lines. Since "." does not cross
            // newlines, the title is taken from the line after the page number.
            val matchResult = REFERENCE_REGEX.find(item.reference)
            if (matchResult != null) {
                val (book, page, lineTitle) = matchResult.destructured
                pageTextView.text = page
                sourceTextView.text = book.lowercase().capitalizeWords() + "\n" + lineTitle.lowercase().capitalizeWords()
            } else {
                // Holders are recycled, so the page is cleared explicitly; otherwise a previous
                // row's page number would stay visible.
                pageTextView.text = null
                sourceTextView.text = item.reference
            }
        } else {
            // The page is the part after the first underscore; for example, key "x_57" shows page
            // "57".
            val keyParts = item.key.split("_")
            sourceTextView.text = "${item.reference}\nResource"
            pageTextView.text = keyParts[1]

            itemView.setBackgroundColor(textBackByTextThemeIndex)

        }

        // The value is widened to Long before multiplying, so the seconds-to-milliseconds
        // conversion is done in 64 bits. For example, 86400 becomes 86,400,000 ms, which is one
        // day after the epoch.
        dateTextView.text = dateFormat.format(Date(item.createdUnixTime.toLong() * 1000))



        pageTextView.setTextColor(textColor)
        dateTextView.setTextColor(textColor)
        sourceTextView.setTextColor(textColor)

        deleteButton.setColorFilter(textColor)
    }

    /**
     * Compares by identity to tell the row from its delete icon. adapterPosition can be
     * RecyclerView.NO_POSITION (-1) while a layout change is pending, and it is passed on as is.
     */
    override fun onClick(v: View) {
        if (v === itemView) {
            listener?.onViewHolderClick(this, adapterPosition)
        } else if (v === deleteButton) {
            listener?.onViewHolderDeleteClick(this, adapterPosition)
        }
    }

    /**
     * Extends the base click callback with a separate callback for the delete icon.
     */
    interface Listener : RecyclerClickListener {
        fun onViewHolderDeleteClick(viewHolder: RecyclerView.ViewHolder?, position: Int)
    }

    companion object {

        /**
         * Captures three groups: everything before " - ", the digits after it, and the rest after
         * a space and an optional newline.
         */
        private val REFERENCE_REGEX =  "(.*) - (\\d+) \n?(.*)".toRegex()
    }

}

/**
 * Splits on single spaces and capitalises the first character of each piece, so "ab cd" becomes
 * "Ab Cd". A double space keeps an empty piece, so the spacing is preserved.
 */
fun String.capitalizeWords(): String = split(" ").joinToString(" ") { it.capitalize() }
