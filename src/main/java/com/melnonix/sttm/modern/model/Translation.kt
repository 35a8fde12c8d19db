/*
 * Lists the translation kinds, each bound to a string resource whose text names it.
 */
package com.melnonix.sttm.modern.model

import android.content.Context

import androidx.annotation.StringRes

import com.melnonix.sttm.R

enum class Translation(@StringRes private val resId: Int) {

    GURMUKHI(R.string.gurmukhi),
    TRANSLITERATION(R.string.transliteration),
    ENGLISH(R.string.english),
    PUNJABI(R.string.punjabi),
    PUNJABI_TA(R.string.punjabi_ta),
    PUNJABI_MS(R.string.punjabi_ms),
    PUNJABI_FT(R.string.punjabi_ft),
    SPANISH(R.string.spanish);

    /**
     * Resolves the label through the given Context, so it follows the device locale.
     */
    fun getType(context: Context): String = context.getString(resId)
}
