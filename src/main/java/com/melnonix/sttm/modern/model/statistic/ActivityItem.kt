package com.melnonix.sttm.modern.model.statistic

/**
 * date is in Unix seconds, as written by updateCurrentPage.
 */
class ActivityItem(
    val page: Int = 0,
    val date: Long = 0
)
