/*
 * Gesture callbacks that turn a detected single tap into the view's performClick and a long press
 * into performLongClick, while declining scroll, fling and down.
 */
package com.melnonix.sttm.modern.view

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class ClicksGestureListener(
  val view: View
) : GestureDetector.OnGestureListener {

  override fun onShowPress(e: MotionEvent) {
  }

  override fun onSingleTapUp(e: MotionEvent): Boolean =
    view.performClick()

  override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
    false

  override fun onLongPress(e: MotionEvent) {
    view.performLongClick()
  }

  override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean =
    false

  /**
   * Reporting the down as unhandled does not stop GestureDetector from tracking the tap or long
   * press.
   */
  override fun onDown(e: MotionEvent): Boolean =
    false
}
