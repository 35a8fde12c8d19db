/*
 * Models one displayable statistic row: a Type carries the icon, colours, text sizes and
 * clickability, while each subclass turns its typed value into the title string. Callers read
 * title, which falls back to a dash whenever the value, or for numeric rows the format, is null.
 * Count and Percent apply a String.format pattern; Date uses the shared FORMATTER.
 */
package com.melnonix.sttm.modern.model.statistic

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.melnonix.sttm.R

sealed class StatisticItem<Value : Any>(
    val type: Type,
    var value: Value?,
    var format: String? = null
) {

    /**
     * Per-row styling; only START_DATE and START_ANG are clickable, and unspecified colours and
     * sizes fall back to the gray tint and default sizes.
     */
    enum class Type(
        @DrawableRes val icon: Int,
        @ColorRes val iconBackgroundColor: Int,
        @StringRes val description: Int,
        val clickable: Boolean = false,
        @ColorRes val titleTextColor: Int = R.color.gray_text_tint,
        @DimenRes val titleTextSize: Int = R.dimen.text_size_large,
        @ColorRes val descriptionTextColor: Int = R.color.gray_text_tint,
        @DimenRes val descriptionTextSize: Int = R.dimen.text_size_very_small,
    ) {

        START_DATE(
            R.drawable.vec_calendar,
            R.color.start_date_tint,
            R.string.your_start_date,
            clickable = true,
            descriptionTextColor = R.color.current_ang_title_tint,
            descriptionTextSize = R.dimen.text_size_small
        ),
        START_ANG(
            R.drawable.vec_hashtag,
            R.color.start_ang_tint,
            R.string.your_start_ang,
            clickable = true,
            descriptionTextColor = R.color.current_ang_title_tint,
            descriptionTextSize = R.dimen.text_size_small
        ),
        DAILY_AVERAGE(R.drawable.vec_graph, R.color.daily_average_tint, R.string.daily_average),
        PERCENTAGE_COMPLETE(
            R.drawable.vec_percent,
            R.color.percentage_complete_tint,
            R.string.percentage_complete
        ),
        CURRENT_ANG(
            R.drawable.ic_gurbani,
            R.color.current_ang_tint,
            R.string.current_ang,
            clickable = false,
            titleTextColor = R.color.current_ang_title_tint
        ),
        EXPECTED_COMPLETION(
            R.drawable.vec_event,
            R.color.expected_completion_tint,
            R.string.expected_completion
        )
    }

    /**
     * Recomputed on each read, so changing value or format changes the next title.
     */
    val title: String
        get() = getValueTitle() ?: "-"

    protected abstract fun getValueTitle(): String?

    class Count(
        type: Type,
        value: Int?,
        format: String = "%d"
    ) : StatisticItem<Int>(type, value, format) {
        // Formats with the pattern, e.g. value 7 with "%04d" gives "0007".
        override fun getValueTitle(): String? {
            return value?.let { value ->
                format?.let { format ->
                    String.format(format, value)
                }
            }
        }
    }

    class Date(
        type: Type,
        value: java.util.Date?
    ) : StatisticItem<java.util.Date>(type, value, null) {
        override fun getValueTitle(): String? {
            // Uses the single FORMATTER instance: day, abbreviated English month, two-digit year.
            return value?.let { value -> FORMATTER.format(value) }
        }
    }

    class Percent(
        type: Type,
        value: Float?,
        format: String = "%d%%"
    ) : StatisticItem<Float>(type, value, format) {
        /**
         * Scales the fraction to a whole percent, truncating: 0.456 becomes 45 and prints as
         * "45%"; values are not clamped, so 1.2 prints "120%".
         */
        override fun getValueTitle(): String? {
            return value?.let { value ->
                format?.let { format ->
                    String.format(
                        format,
                        (value * 100).toInt()
                    )
                }
            }
        }
    }
}
