/*
 * Shows the reading summary card. bind fills six item views from the statistic's items, sets the
 * action title and text from its state, and shows the description only when there is no activity.
 * It also builds an expected-completion sentence with a clickable date. Click handling for the
 * start date and start ang items and the action text is wired once in init, and the date link's is
 * created in each bind. All of them forward to the optional Listener.
 */
package com.melnonix.sttm.modern.read.sehajpaat.adapter.viewholder

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melnonix.sttm.R
import com.melnonix.sttm.modern.extensions.context
import com.melnonix.sttm.modern.extensions.inflate
import com.melnonix.sttm.modern.extensions.map
import com.melnonix.sttm.modern.extensions.requireViewById
import com.melnonix.sttm.modern.extensions.setVisible
import com.melnonix.sttm.modern.model.statistic.MAX_ANG
import com.melnonix.sttm.modern.model.statistic.Statistic
import com.melnonix.sttm.modern.model.statistic.StatisticItem
import com.melnonix.sttm.modern.model.statistic.currentPage
import com.melnonix.sttm.modern.model.statistic.expectedDate
import com.melnonix.sttm.modern.model.statistic.items
import com.melnonix.sttm.modern.model.statistic.state
import com.melnonix.sttm.modern.model.statistic.unixtimestamp
import com.melnonix.sttm.modern.model.statistic.unixtimestampToDate
import com.melnonix.sttm.modern.view.StatisticItemView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This is shared by every holder in the file. The English locale keeps month abbreviations the
 * same on any device language.
 */
private val FORMATTER: SimpleDateFormat = SimpleDateFormat("dd MMM yy", Locale.ENGLISH)

class StatisticViewHolder(
    parent: ViewGroup,
    private val listener: Listener?
) : RecyclerView.ViewHolder(parent.inflate(R.layout.statistic_view_holder)) {

    interface Listener {
        fun onStartDateClicked()
        fun onStartAngClicked()
        fun onStatisticActionClicked()
        fun onTargetCompletionClicked()
    }

    private val startDateItem: StatisticItemView = requireViewById(R.id.start_date_item)
    private val startAngItem: StatisticItemView = requireViewById(R.id.start_ang_item)
    private val dailyAverageItem: StatisticItemView = requireViewById(R.id.daily_average_item)
    private val percentageCompleteItem: StatisticItemView = requireViewById(R.id.percentage_complete_item)
    private val currentAngItem: StatisticItemView = requireViewById(R.id.current_ang_item)
    private val expectedCompletionItem: StatisticItemView = requireViewById(R.id.expected_completion_item)

    private val targetCompletionDescription: TextView = requireViewById(R.id.expected_completion_description)
    private val actionTitle: TextView = requireViewById(R.id.action_title_text_view)
    private val action: TextView = requireViewById(R.id.action_text_view)
    private val statisticDescription: TextView = requireViewById(R.id.description)

    private val linkColor: Int = ContextCompat.getColor(context, R.color.current_ang_title_tint)

    // bind passes this list to map together with statistic.items, so reordering it changes which
    // item lands in which view.
    private val itemsViews: List<StatisticItemView> = listOf(
        startDateItem, startAngItem, dailyAverageItem, percentageCompleteItem, currentAngItem, expectedCompletionItem
    )

    init {
        // Only the start date and start ang items get click listeners here. The other item views
        // are display-only from this holder.
        startDateItem.listener = (object : StatisticItemView.OnStatisticItemClicked {
            override fun onStatisticItemClicked(statisticItem: StatisticItem<*>) {
                listener?.onStartDateClicked()
            }
        })
        startAngItem.listener = (object : StatisticItemView.OnStatisticItemClicked {
            override fun onStatisticItemClicked(statisticItem: StatisticItem<*>) {
                listener?.onStartAngClicked()
            }
        })
        action.setOnClickListener { listener?.onStatisticActionClicked() }
        // Without LinkMovementMethod, the ClickableSpan built in bind would be drawn but taps on
        // it would not reach onClick.
        targetCompletionDescription.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bind(statistic: Statistic) {
        map(statistic.items, itemsViews) { item, view ->
            view.setStatisticItem(item)
            view.updateUI()
        }

        val state = statistic.state
        actionTitle.setText(state.titleResId)
        action.setText(state.actionResId)

        statisticDescription.setVisible(statistic.activity.isEmpty())

        // This is cleared and hidden first, so a recycled holder shows no stale sentence when the
        // date or current page is missing below.
        targetCompletionDescription.text = null
        targetCompletionDescription.setVisible(false)

        // An explicit target date, stored as a unix timestamp, takes priority over the expected
        // date derived from the statistic.
        val expectedDate = statistic.targetDate?.unixtimestampToDate()
            ?: statistic.expectedDate
        val currentPage = statistic.currentPage

        if (expectedDate != null && currentPage != null) {
            val expectedDateString = FORMATTER.format(expectedDate)
            val currentDate = Date()
            // The difference in seconds is divided by 86,400 and rounded. For example, 302,400 s
            // (3.5 days) gives 4. A date in the past gives a negative value.
            val dayDiff = Math.round((expectedDate.unixtimestamp - currentDate.unixtimestamp).toFloat() / (24 * 60 * 60))
            val endPage = MAX_ANG
            val remainingPages = endPage - currentPage
            // Angs left to read per day to finish by the expected date
            val dailyAverage: Int = when {
                // For 100 remaining angs: a dayDiff of 4 gives 25, and 10 angs over 3 days
                // truncates to 3. A dayDiff of 0 or 1 asks for everything remaining, and a past
                // date gives 0.
                dayDiff == 1 || dayDiff == 0 -> remainingPages
                dayDiff < 0 -> 0
                else -> (remainingPages.toFloat() / dayDiff).toInt()
            }

            // A zero daily figure can come from a past date or no remaining angs. It selects the
            // wording that omits the per-day number.
            val expectedDesc = if (dailyAverage == 0) {
                context.getString(R.string.format_expected_completion_s, expectedDateString)
            } else {
                context.getString(R.string.format_expected_completion_s_d, expectedDateString, dailyAverage)
            }

            val spannable = SpannableString(expectedDesc)
            // Only the date inside the sentence becomes the link. It is found by searching for its
            // first occurrence in the formatted text.
            val startIndex = spannable.indexOf(expectedDateString)
            val endIndex = startIndex + expectedDateString.length

            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener?.onTargetCompletionClicked()
                }

                // This replaces the default link styling with linkColor and an underline, so the
                // date reads as tappable.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = true
                }
            }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            targetCompletionDescription.text = spannable
            targetCompletionDescription.setVisible(true)
        }
    }
}
