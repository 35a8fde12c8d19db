/*
 * Target that shows text and accepts a text size and color.
 */
package com.melnonix.sttm.modern.text.representable

import androidx.annotation.ColorInt

interface TextRepresentable {

    fun setText(text: CharSequence?)

    fun setTextSize(size: Float)

    fun setTextColor(@ColorInt color: Int)
}
