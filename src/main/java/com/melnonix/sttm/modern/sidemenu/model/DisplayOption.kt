/*
 * Lists the display options a user can toggle, each with a string resource for its title and an
 * optional parent. ASSIST has LARIVAAR as its parent, and the three Punjabi teeka options have
 * PUNJABI.
 */
package com.melnonix.sttm.modern.sidemenu.model

import androidx.annotation.StringRes
import com.melnonix.sttm.R

enum class DisplayOption(@StringRes val titleResId: Int, val parent: DisplayOption? = null) {
    LARIVAAR(R.string.larivaar),
    ASSIST(R.string.assist, LARIVAAR),
    WRAP_GURBANI(R.string.wrap_gurbani),
    BISRAAMS(R.string.bisraams),
    RAAG_AND_WRITER(R.string.raag_and_writer),
    ENGLISH(R.string.english),
    PUNJABI(R.string.punjabi),
    PUNJABI_TA(R.string.padh_arath, PUNJABI),
    PUNJABI_MS(R.string.b_manmohan_singh, PUNJABI),
    PUNJABI_FT(R.string.fareedkot_teeka, PUNJABI),
    SPANISH(R.string.spanish);
}
