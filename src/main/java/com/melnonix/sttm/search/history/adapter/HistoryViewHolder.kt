/*
 * Binds one FirebaseHistoryModel to an item_history row and routes row taps and delete taps to the
 * Listener. It draws the date, Gurmukhi text, reference, writer icon and favourite marker in
 * colours taken from the current search text theme. Views are found lazily on first use, but the
 * init block touches deleteButton, so that lookup happens during construction. Because a recycled
 * holder is bound again, every view bind writes is set on each branch.
 */
package com.melnonix.sttm.search.history.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnonix.sttm.R
import com.melnonix.sttm.firebase.FirebaseHistoryModel
import com.melnonix.sttm.modern.adapter.RecyclerClickListener
import com.melnonix.sttm.modern.adapter.RecyclerViewHolder
import com.melnonix.sttm.modern.extensions.setVisible
import com.melnonix.sttm.modern.extensions.requireViewById
import com.melnonix.sttm.utils.AppSettingsManager
import com.melnonix.sttm.utils.AppSettingsModel
import com.melnonix.sttm.utils.ColorStyles
import com.melnonix.sttm.utils.StringUtils
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoryViewHolder(parent: ViewGroup, weakListener: WeakReference<Listener>)
    : RecyclerViewHolder<FirebaseHistoryModel, HistoryViewHolder.Listener>(
        parent,
        R.layout.item_history,
        weakListener
), View.OnClickListener {

    /**
     * Adds a delete callback to the shared click contract. Both callbacks receive this holder and
     * its adapter position.
     */
    interface Listener : RecyclerClickListener {
        fun onViewHolderDeleteClick(viewHolder: RecyclerView.ViewHolder, position: Int)
    }

    private val dateTextView by lazy {
        requireViewById<TextView>(R.id.date_tv)
    }
    private val gurmukhiTextView by lazy {
        requireViewById<TextView>(R.id.gurmukhi_tv)
    }
    private val sourceTextView by lazy {
        requireViewById<TextView>(R.id.writer_page_source_tv)
    }
    private val writerIcon by lazy {
        requireViewById<ImageView>(R.id.writer_icon_iv)
    }
    private val favouriteIcon by lazy {
        requireViewById<ImageView>(R.id.favourite_iv)
    }
    private val deleteButton by lazy {
        requireViewById<ImageView>(R.id.delete_iv)
    }

    private val colorStyles = ColorStyles(itemView.context)
    private val dateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())

    /**
     * This is fetched on every access, so each bind uses whichever text theme is selected at that
     * moment.
     */
    private val settings: AppSettingsModel
        get() = AppSettingsManager.getInstance().getSettings("SEARCH_SETTINGS")

    init {
        itemView.setOnClickListener(this)
        deleteButton.setOnClickListener(this)
    }

    override fun bind(item: FirebaseHistoryModel) {
        val selectedThemeIndex = settings.selectedTextThemeIndex
        val textColor = colorStyles.getTextColorByTextThemeIndex(selectedThemeIndex)
        val textBackgroundColor = colorStyles.getTextBackLighterByTextThemeIndex(selectedThemeIndex)

        itemView.setBackgroundColor(textBackgroundColor)
        gurmukhiTextView.setTextColor(textColor)
        sourceTextView.setTextColor(textColor)
        deleteButton.setColorFilter(textColor)

        // updatedTime is stored in seconds
        val date = Date(item.updatedTime * 1000L)

        // Each holder keeps its own formatter with the pattern dd MMM yyyy and month names in the
        // device's default locale.
        dateTextView.text = dateFormat.format(date)

        // Holders are recycled. When superModel is null, the text and icon views are cleared.
        item.superModel?.let { superModel ->
            gurmukhiTextView.text = superModel.gurmukhi
            // The icon is loaded only when the source maps to a drawable. Otherwise writerIcon
            // is cleared.
            superModel.source?.iconResId?.let { resId ->
                Picasso.get()
                        .load(resId)
                        .into(writerIcon)
            } ?: clearWriterIcon()

            sourceTextView.text = StringUtils.generateReference(superModel)
        } ?: run {
            gurmukhiTextView.text = null
            sourceTextView.text = null
            clearWriterIcon()
        }
        // setVisible comes from the project's extensions. It is applied on every bind, so a reused
        // row never keeps the previous item's favourite marker.
        favouriteIcon.setVisible(item.isFavourite)
    }

    /**
     * Cancelling first stops a Picasso load started for an earlier item from filling the icon
     * after it has been cleared.
     */
    private fun clearWriterIcon() {
        Picasso.get().cancelRequest(writerIcon)
        writerIcon.setImageDrawable(null)
    }

    /**
     * adapterPosition can be RecyclerView.NO_POSITION while the holder is detached or waiting for
     * layout. No callback runs while listener is null.
     */
    override fun onClick(view: View) {
        if (view == itemView) {
            listener?.onViewHolderClick(this, adapterPosition)
        } else if (view == deleteButton) {
            listener?.onViewHolderDeleteClick(this, adapterPosition)
        }
    }

}
