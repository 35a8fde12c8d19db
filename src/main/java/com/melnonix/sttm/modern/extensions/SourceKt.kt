/*
 * Turns a Source into a one-space SpannableString that carries an ImageSpan icon chosen by its
 * sourceId. When isEnabled is set, the favourite drawable is used instead of the plain one.
 */
package com.melnonix.sttm.modern.extensions

import android.content.Context
import android.text.SpannableString
import android.text.style.ImageSpan
import com.melnonix.sttm.R
import com.melnonix.sttm.database.model.Source

/**
 * Returns a [SpannableString] showing the icon of this source.
 */
fun Source.spannable(context: Context, isEnabled: Boolean): SpannableString =
    SpannableString(" ").apply {
        // Any sourceId other than A, B, D, N, S or G throws IllegalArgumentException, so callers
        // must pass only those. The icon is aligned to the text baseline.
        setSpan(
            ImageSpan(
                context,
                when (sourceId) {
                    "A" -> if (isEnabled) R.drawable.sahib_2_favorite else R.drawable.ic_sahib_2
                    "B" -> if (isEnabled) R.drawable.sahib_1_favorite else R.drawable.ic_sahib_1
                    "D" -> if (isEnabled) R.drawable.sahib_3_favorite else R.drawable.ic_sahib_3
                    "N" -> if (isEnabled) R.drawable.sahib_favorite else R.drawable.ic_sahib
                    "S" -> if (isEnabled) R.drawable.sahib_4_favorite else R.drawable.ic_sahib_4
                    "G" -> if (isEnabled) R.drawable.grand_guru_favorite else R.drawable.ic_grand_guru
                    else -> throw IllegalArgumentException()
                },
                ImageSpan.ALIGN_BASELINE
            )
        )
    }
