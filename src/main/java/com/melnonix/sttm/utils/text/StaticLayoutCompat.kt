/*
 * Builds a StaticLayout for a range of text from one fixed set of parameters, choosing the API by
 * SDK level at run time so callers need no branch of their own.
 */
package com.melnonix.sttm.utils.text

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

object StaticLayoutCompat {

    /**
     * StaticLayout.Builder where it exists (API 23+); below that the constructor, which has no
     * maxLines.
     */
    fun create(
        source: CharSequence, start: Int, end: Int, paint: TextPaint, width: Int,
        alignment: Layout.Alignment, spacingMult: Float, spacingAdd: Float, includePad: Boolean,
        ellipsize: TextUtils.TruncateAt?, ellipsizedWidth: Int, maxLines: Int
    ): StaticLayout {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Builder.setLineSpacing takes the added spacing first and the multiplier second, the
            // reverse of the constructor's order.
            StaticLayout.Builder.obtain(source, start, end, paint, width)
                .setAlignment(alignment)
                .setLineSpacing(spacingAdd, spacingMult)
                .setIncludePad(includePad)
                .setEllipsize(ellipsize)
                .setEllipsizedWidth(ellipsizedWidth)
                .setMaxLines(maxLines)
                .build()
        } else {
            // maxLines is dropped on this path, so on these versions the layout keeps every line
            // of the text.
            @Suppress("DEPRECATION")
            StaticLayout(source, start, end, paint, width, alignment, spacingMult, spacingAdd, includePad, ellipsize, ellipsizedWidth)
        }
    }
}
