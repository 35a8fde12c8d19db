/*
 * Callback contract for verse text taps, long presses with a released flag, and comment taps.
 */
package com.melnonix.sttm.modern.model

import com.melnonix.sttm.database.model.SuperModel

interface OnVerseClickListener {
    fun onVerseTextClicked(verse: SuperModel, translation: Translation)
    fun onVerseTextLongPressed(verse: SuperModel, translation: Translation, released: Boolean)
    fun onVerseCommentClicked(verse: SuperModel)
}
