/*
 * Touch listener that feeds a view's events to a gesture detector while keeping the parent from
 * intercepting them.
 */
package com.melnonix.sttm.modern.view

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class DisallowedTouchListener(
  context: Context,
  listener: GestureDetector.OnGestureListener
) : GestureDetector(context, listener), View.OnTouchListener {

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    v.parent.requestDisallowInterceptTouchEvent(true)
    val handled = onTouchEvent(event)
    // After a release the detector did not handle, the parent may intercept again.
    if (event.actionMasked == MotionEvent.ACTION_UP && !handled) {
      v.parent.requestDisallowInterceptTouchEvent(false)
    }
    // Always consuming keeps the rest of the event stream coming to this listener.
    return true
  }
}
