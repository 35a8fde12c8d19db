/*
 * Arranges the display options into titled sections, and the vararg sets which options each group
 * holds and in what order. ENGLISH appears in both TRANSLITERATION and TRANSLATIONS, so code that
 * handles an option also needs its group to know which setting is meant.
 */
package com.melnonix.sttm.modern.sidemenu.model

import androidx.annotation.StringRes
import com.melnonix.sttm.R

enum class DisplayOptionsGroup(
    @StringRes val titleResId: Int,
    vararg val options: DisplayOption
) {
    GURBANI_VIEW(
        R.string.gurbani_view,
        DisplayOption.LARIVAAR,
        DisplayOption.ASSIST,
        DisplayOption.WRAP_GURBANI,
        DisplayOption.BISRAAMS,
        DisplayOption.RAAG_AND_WRITER
    ),
    TRANSLITERATION(
        R.string.transliteration,
        DisplayOption.ENGLISH
    ),
    TRANSLATIONS(
        R.string.translations,
        DisplayOption.ENGLISH,
        DisplayOption.PUNJABI,
        DisplayOption.PUNJABI_TA,
        DisplayOption.PUNJABI_MS,
        DisplayOption.PUNJABI_FT,
        DisplayOption.SPANISH
    );
}
