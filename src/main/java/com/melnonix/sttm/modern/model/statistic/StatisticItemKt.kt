/*
 * Shared day, English short-month, two-digit-year formatter for statistic date rows.
 */
@file:JvmName("StatisticItemKt")

package com.melnonix.sttm.modern.model.statistic

import java.text.SimpleDateFormat
import java.util.Locale

internal val FORMATTER = SimpleDateFormat("dd MMM yy", Locale.ENGLISH)
