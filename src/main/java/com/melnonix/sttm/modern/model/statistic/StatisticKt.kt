/*
 * Derives display statistics and progress state from a Statistic and records reading progress into
 * it. Timestamps are stored as Unix seconds and converted through the helpers at the bottom.
 * updateCurrentPage writes currentAng, the daily activity and the start fields; items and
 * expectedDate read them back and project completion from the daily average.
 */
@file:JvmName("StatisticKt")

package com.melnonix.sttm.modern.model.statistic

import com.melnonix.sttm.modern.model.statistic.Statistic.State
import com.melnonix.sttm.modern.model.statistic.StatisticItem.Type
import com.melnonix.sttm.modern.read.sehajpaat.adapter.SehajPaatAdapter

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.math.max
import kotlin.math.roundToInt

const val MIN_ANG = 1

const val MAX_ANG = 1430

private const val DAILY_AVERAGE_FORMAT = "%d Ang"

private const val ANG_FORMAT = "%04d"

const val DAY_IN_SECONDS = 24 * 60 * 60

private const val START_DATE_POSITION = 0

private const val START_ANG_POSITION = 1

/**
 * Builds six rows in a fixed order; start date and start ang must stay at positions 0 and 1 for
 * isStartDateItem and isStartAngItem to match.
 */
val Statistic.items: List<StatisticItem<*>> get() {
    val items = mutableListOf<StatisticItem<*>>()
    val startDate = startDate?.unixtimestampToDate()
    val startAng = startAng
    // Falls back to the start ang when no current ang is stored and the start ang is positive.
    val currentAng = currentAng ?: startAng?.takeIf { it > 0 }
    var dailyAverage: Int? = null
    var percentageComplete: Float? = null
    var expectedCompletionDate: Date? = null
    items.add(StatisticItem.Date(Type.START_DATE, startDate))
    items.add(StatisticItem.Count(Type.START_ANG, startAng, format = ANG_FORMAT))
    val now = Date()
    if (startDate != null && startAng != null && currentAng != null) {
        // DAYS.convert truncates to whole days, so reading on the start day gives 0, raised to 1
        // to avoid dividing by zero.
        val daySinceStart = max(
            1L,
            (TimeUnit.DAYS.convert(now.time - startDate.time, TimeUnit.MILLISECONDS))
        )
        // Example: start ang 10, current ang 40, three days in gives 30 / 3 = 10 angs a day; the
        // floor of 1 keeps the next division safe.
        dailyAverage =
            max(1, ((currentAng - startAng).toFloat() / daySinceStart).roundToInt())
        percentageComplete = currentAng.toFloat() / MAX_ANG
        // Integer division: (1430 - 40) / 10 = 139 days added to now.
        val remainingDays = ((MAX_ANG - currentAng) / dailyAverage)
        expectedCompletionDate =
            Date(now.time + TimeUnit.MILLISECONDS.convert(
                remainingDays.toLong(),
                TimeUnit.DAYS
            ))
    }
    items.add(
        StatisticItem.Count(
            Type.DAILY_AVERAGE,
            dailyAverage.takeIf { it != 0 },
            format = DAILY_AVERAGE_FORMAT
        )
    )
    items.add(StatisticItem.Percent(Type.PERCENTAGE_COMPLETE, percentageComplete))
    items.add(StatisticItem.Count(Type.CURRENT_ANG, currentAng))
    items.add(StatisticItem.Date(Type.EXPECTED_COMPLETION, expectedCompletionDate))
    return items
}

/**
 * Position checks tie adapter clicks to the row order built by items.
 */
fun SehajPaatAdapter<*>.isStartDateItem(position: Int): Boolean = position == START_DATE_POSITION

fun SehajPaatAdapter<*>.isStartAngItem(position: Int): Boolean = position == START_ANG_POSITION

/**
 * Repeats the projection in items and returns only the completion date, or null while any input is
 * missing.
 */
val Statistic.expectedDate get() = Date().let { now ->
    val startDate = startDate?.unixtimestampToDate()
    val startAng = startAng
    val currentAng = currentAng ?: startAng?.takeIf { it > 0 }

    if (startDate != null && startAng != null && currentAng != null) {
        val daySinceStart =
            max(1L, (TimeUnit.DAYS.convert(now.time - startDate.time, TimeUnit.MILLISECONDS)))
        val dailyAverage = max(1, ((currentAng - startAng).toFloat() / daySinceStart).roundToInt())
        val remainingDays = ((MAX_ANG - currentAng) / dailyAverage)
        val expectedDate = Date()
        expectedDate.time =
            now.time + TimeUnit.MILLISECONDS.convert(remainingDays.toLong(), TimeUnit.DAYS)
        expectedDate
    } else {
        null
    }
}

val Statistic.activityItems: List<ActivityItem> get() = activity.sortedByDescending { it.date }

val Statistic.currentPage: Int? get() = currentAng ?: startAng

/**
 * BLANK only when neither a current nor a start ang exists.
 */
val Statistic.state: State get() =
    if (currentPage == null) State.BLANK else State.IN_PROGRESS

/**
 * Resets currentAng to startAng when there is no start or the start lies beyond it, then returns
 * the same object for chaining.
 */
fun Statistic.validate(): Statistic {
    val startAng = startAng
    val currentAng = currentAng
    if (currentAng != null) {
        if (startAng == null || startAng > currentAng) {
            this.currentAng = startAng
        }
    }
    return this
}

fun Statistic.reset() {
    startDate = null
    startAng = null
    currentAng = null
    targetDate = null
    activity.clear()
}

fun Statistic.updateCurrentPage(page: Int) {
    val currentAng = currentAng
    val startAng = startAng
    // Advances when nothing is recorded yet, the page passes the current ang, or it passes the
    // start ang.
    if (currentAng == null || page > currentAng || (startAng != null && page > startAng)) {
        this.currentAng = page
        val today = Calendar.getInstance()
        val activityDate = Calendar.getInstance()
        // First recorded activity that falls on today's date
        val activityToday = activity.firstOrNull { activityItem ->
            activityDate.timeInMillis = activityItem.date.secondsToMilliseconds()
            activityDate[Calendar.DAY_OF_YEAR] == today[Calendar.DAY_OF_YEAR] &&
                activityDate[Calendar.YEAR] == today[Calendar.YEAR]
        }
        // Replaces today's entry keeping its original timestamp, else appends one stamped now, so
        // this path adds at most one entry per calendar day.
        activityToday?.let { item ->
            activity[activity.indexOf(item)] = ActivityItem(page, item.date)
        } ?: run {
            activity.add(ActivityItem(page, Date().unixtimestamp))
        }
    }
    // On first use the start ang and start date are taken from this call.
    if (startAng == null) {
        this.startAng = this.currentAng
    }
    if (startDate == null) {
        startDate = Date().unixtimestamp
    }
}

// Unix timestamp in seconds
val Date.unixtimestamp: Long
    get() = time / 1000

fun Long.unixtimestampToDate(): Date = Date(secondsToMilliseconds())

fun Long.secondsToMilliseconds(): Long = this * 1000
