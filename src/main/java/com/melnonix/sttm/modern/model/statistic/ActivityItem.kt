/*
 * Mutable record of a page reached and its Unix-seconds timestamp.
 */
package com.melnonix.sttm.modern.model.statistic

class ActivityItem(
    var page: Int = 0,
    var date: Long = 0
)
