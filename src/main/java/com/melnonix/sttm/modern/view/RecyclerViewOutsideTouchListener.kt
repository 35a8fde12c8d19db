/*
 * Reports a click when a touch on a RecyclerView starts on empty space, outside any child, and
 * ends with a release.
 */
package com.melnonix.sttm.modern.view

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewOutsideTouchListener(
  private val clickListener: View.OnClickListener
) : View.OnTouchListener {

  private var handling = false

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    if (v !is RecyclerView) {
      return false
    }

    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
      // Decided on down: only a press that lands on no child arms the click.
      handling = v.findChildViewUnder(event.x, event.y) == null
    } else if (event.actionMasked == MotionEvent.ACTION_UP && handling) {
      clickListener.onClick(v)
      return true
    }

    // Returning false leaves every other event to the RecyclerView's own handling.
    return false
  }
}
