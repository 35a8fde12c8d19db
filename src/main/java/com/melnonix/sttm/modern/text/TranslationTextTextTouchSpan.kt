/*
 * Passes taps and long presses on a span of verse text to the listener, along with the verse and
 * translation the span was built with. The released flag from a long press is forwarded unchanged.
 */
package com.melnonix.sttm.modern.text

import com.melnonix.sttm.database.model.SuperModel
import com.melnonix.sttm.modern.model.OnVerseClickListener
import com.melnonix.sttm.modern.model.Translation

class TranslationTextTextTouchSpan(
    private val verse: SuperModel,
    private val translation: Translation,
    private val listener: OnVerseClickListener?
) : TextTouchSpan {
    override fun onTextClicked() {
        listener!!.onVerseTextClicked(verse, translation)
    }

    override fun onTextLongPressed(released: Boolean) {
        listener!!.onVerseTextLongPressed(verse, translation, released)
    }
}
