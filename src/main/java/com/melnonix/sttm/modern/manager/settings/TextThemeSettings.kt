/*
 * Holds one optional hex colour string for each of six text colour slots, where null means the
 * slot has no custom value. The companion object builds defaults from a table of colour resources,
 * indexed by theme row and slot column. Each resource is resolved through the given Context and
 * turned into a string by hexColorString. defaultForTheme fills the six constructor parameters in
 * the same order as the table's columns, so the column index and the field order must stay
 * aligned.
 */
package com.melnonix.sttm.modern.manager.settings

import android.content.Context

import androidx.core.content.ContextCompat

import com.melnonix.sttm.R
import com.melnonix.sttm.modern.extensions.hexColorString

data class TextThemeSettings(
    var highlight: String? = null,
    var punjabiTA: String? = null,
    var punjabiMS: String? = null,
    var punjabiFT: String? = null,
    var gurbaniBisraam: String? = null,
    var gurbaniBisraamSoft: String? = null
) {

    companion object {

        // Rows are the white, sepia and night themes; columns are the six text colour slots.
        private val defaultColorResIds = arrayOf(
            arrayOf(
                R.color.white_text_theme_highlight,
                R.color.white_text_theme_punjabi_ta,
                R.color.white_text_theme_punjabi_ms,
                R.color.white_text_theme_punjabi_ft,
                R.color.white_text_theme_gurbani_bisram,
                R.color.white_text_theme_gurbani_bisram_soft
            ),
            arrayOf(
                R.color.sepia_text_theme_highlight,
                R.color.sepia_text_theme_punjabi_ta,
                R.color.sepia_text_theme_punjabi_ms,
                R.color.sepia_text_theme_punjabi_ft,
                R.color.sepia_text_theme_gurbani_bisram,
                R.color.sepia_text_theme_gurbani_bisram_soft
            ),
            arrayOf(
                R.color.night_text_theme_highlight,
                R.color.night_text_theme_punjabi_ta,
                R.color.night_text_theme_punjabi_ms,
                R.color.night_text_theme_punjabi_ft,
                R.color.night_text_theme_gurbani_bisram,
                R.color.night_text_theme_gurbani_bisram_soft
            )
        )

        /**
         * theme selects the row: 0 is white, 1 is sepia and 2 is night. Any other value makes the
         * array lookup throw ArrayIndexOutOfBoundsException.
         */
        fun defaultForTheme(theme: Int, context: Context): TextThemeSettings {
            // Column n goes to constructor parameter n, so column 4 becomes gurbaniBisraam and
            // column 5 becomes gurbaniBisraamSoft.
            return TextThemeSettings(
                defaultColorForTheme(context, theme, 0),
                defaultColorForTheme(context, theme, 1),
                defaultColorForTheme(context, theme, 2),
                defaultColorForTheme(context, theme, 3),
                defaultColorForTheme(context, theme, 4),
                defaultColorForTheme(context, theme, 5)
            )
        }

        /**
         * color must lie in 0..5. For example, theme 1 with color 2 resolves
         * sepia_text_theme_punjabi_ms through the resources of the given context.
         */
        fun defaultColorForTheme(context: Context, theme: Int, color: Int): String {
            return ContextCompat.getColor(
                    context,
                    defaultColorResIds[theme][color]
                ).hexColorString
        }
    }

}
