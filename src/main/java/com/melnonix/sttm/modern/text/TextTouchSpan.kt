/*
 * A text span that responds to taps and long presses.
 */
package com.melnonix.sttm.modern.text

import android.text.style.UpdateAppearance

interface TextTouchSpan : UpdateAppearance {
    fun onTextClicked()

    fun onTextLongPressed(released: Boolean)
}
