/*
 * Watches events offered for interception and turns taps and long presses into clicks on the given
 * view, while always declining to intercept so children still receive the gesture.
 */
package com.melnonix.sttm.modern.view

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.melnonix.sttm.modern.widget.InterceptedFrameLayout

class SingleTapInterceptListener(view: View) : InterceptedFrameLayout.OnInterceptTouchListener {

  private val detector = GestureDetector(view.context, ClicksGestureListener(view))

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    detector.onTouchEvent(ev)
    return false
  }
}
