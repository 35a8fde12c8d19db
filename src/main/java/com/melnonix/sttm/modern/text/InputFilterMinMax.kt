package com.melnonix.sttm.modern.text

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the resulting text is a whole number from min to max, so with
 * (1, 1430) "0" and "1431" are rejected. An edit that empties the field is always allowed.
 */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int,
                        dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        // A refused edit keeps the text it would have replaced.
        val value = result.toIntOrNull() ?: return dest.subSequence(dstart, dend)
        return if (value in min..max) null else dest.subSequence(dstart, dend)
    }
}
