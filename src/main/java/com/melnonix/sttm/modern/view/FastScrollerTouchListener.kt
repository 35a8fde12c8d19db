/*
 * Touch listener that holds on to a vertical drag by stopping parents from intercepting, but hands
 * a horizontal drag back to them until vertical movement has begun.
 */
package com.melnonix.sttm.modern.view

import android.view.MotionEvent
import android.view.View

class FastScrollerTouchListener : View.OnTouchListener {

  private var x: Float = 0f
  private var y: Float = 0f
  private var isScrollStarted = false

  override fun onTouch(view: View, event: MotionEvent): Boolean {
    val action = event.actionMasked
    val x = event.x
    val y = event.y

    when (action) {
      MotionEvent.ACTION_DOWN -> {
        this.x = x
        this.y = y
        isScrollStarted = false
        view.parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_MOVE -> {
        // Deltas are measured from the previous event, not from the down point.
        val dx = Math.abs(this.x - x)
        val dy = Math.abs(this.y - y)

        this.x = x
        this.y = y

        // Once any move is more vertical than horizontal the scroll latches, and later horizontal
        // moves no longer release the parent; a first move with dx 12 and dy 3 releases it.
        if (dy > dx) {
          isScrollStarted = true
          view.parent.requestDisallowInterceptTouchEvent(true)
        } else if (!isScrollStarted) {
          view.parent.requestDisallowInterceptTouchEvent(false)
        }
      }
      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL -> {
        view.parent.requestDisallowInterceptTouchEvent(false)
      }
    }
    return true
  }
}
