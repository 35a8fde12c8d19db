/*
 * Picks the highlight color stored for a translation on a marked verse. When the theme is
 * non-zero, it swaps that color for the one at the same position in the alternative highlighting
 * palette.
 */
@file:JvmName("FirebaseMarkedVerseModelExtension")

package com.melnonix.sttm.modern.extensions

import android.content.Context
import com.melnonix.sttm.R
import com.melnonix.sttm.firebase.FirebaseMarkedVerseModel
import com.melnonix.sttm.modern.model.Translation

private fun FirebaseMarkedVerseModel.colorForTranslation(translation: Translation): Int {
    return when (translation) {
        Translation.GURMUKHI -> gurmukhi
        Translation.TRANSLITERATION -> transliteration
        Translation.ENGLISH -> english
        // All four Punjabi variants share one stored color.
        Translation.PUNJABI, Translation.PUNJABI_TA, Translation.PUNJABI_FT, Translation.PUNJABI_MS -> punjabi
        Translation.SPANISH -> spanish
    }
}

fun FirebaseMarkedVerseModel.colorForTranslation(translation: Translation, context: Context, theme: Int): Int {
    var color = colorForTranslation(translation)
    if (theme != 0) {
        // Map the stored color to its counterpart in the alternative palette
        val indexOfColor = context.getColors(R.array.highlighting_colors).indexOf(color)
        // A color missing from the main palette is returned unchanged; the alternative array needs
        // at least as many entries as the main one for this lookup.
        if (indexOfColor != -1) {
            color = context.getColors(R.array.highlighting_colors_alt)[indexOfColor]
        }
    }
    return color
}
