package com.melnonix.sttm.modern.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

/**
 * A Span that controls the font of text. Unlike loading a file and styling an entire
 * textview with that font, this allows you to apply a font to just portions of a span.
 */
class FontSpan(private val font: Typeface) : TypefaceSpan(null as String?) {
    /**
     * Drawing and measuring both get the same typeface, so measured widths match the drawn glyphs.
     */
    override fun updateDrawState(ds: TextPaint) {
        updateTypeface(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        updateTypeface(paint)
    }

    private fun updateTypeface(paint: TextPaint) {
        paint.typeface = font
    }
}
