/*
 * Adapts an UnpaddedTextView to TextRepresentable by forwarding text, size and color to it, and
 * makes the view visible only while the text is neither null nor blank.
 */
package com.melnonix.sttm.modern.text.representable

import com.melnonix.sttm.modern.extensions.setVisible
import com.melnonix.sttm.view.UnpaddedTextView

class UnpaddedTextViewTextRepresentable(
  private val textView: UnpaddedTextView
) : TextRepresentable {

  override fun setText(text: CharSequence?) {
    textView.text = text
    textView.setVisible(!text.isNullOrBlank())
  }

  override fun setTextSize(size: Float) {
    textView.setTextSize(size)
  }

  override fun setTextColor(color: Int) {
    textView.setTextColor(color)
  }
}
