@file:JvmName("SpannableExtension")

package com.melnonix.sttm.modern.extensions

import android.text.Spannable

/**
 * Spans [start]..[end], by default the whole text.
 */
@JvmOverloads
fun Spannable.setSpan(what: Any, start: Int = 0, end: Int = length, flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
    setSpan(what, start, end, flags)
}
