/*
 * Adapts a plain TextView to TextRepresentable by forwarding each call to it, and makes the view
 * visible only while the text is neither null nor blank.
 */
package com.melnonix.sttm.modern.text.representable

import android.widget.TextView
import androidx.annotation.ColorInt
import com.melnonix.sttm.modern.extensions.setVisible

class TextViewTextRepresentable(
  private val textView: TextView
) : TextRepresentable {

  override fun setText(text: CharSequence?) {
    textView.text = text
    textView.setVisible(!text.isNullOrBlank())
  }

  override fun setTextSize(size: Float) {
    textView.textSize = size
  }

  override fun setTextColor(@ColorInt color: Int) {
    textView.setTextColor(color)
  }
}
