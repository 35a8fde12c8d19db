/*
 * A FrameLayout whose touch interception can be decided from outside by a listener. When no
 * listener is set, the normal FrameLayout interception runs, and a true result sends the gesture
 * to this layout instead of its children.
 */
package com.melnonix.sttm.modern.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class InterceptedFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnInterceptTouchListener {
        fun onInterceptTouchEvent(ev: MotionEvent): Boolean
    }

    var interceptTouchListener: OnInterceptTouchListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent) =
            interceptTouchListener?.onInterceptTouchEvent(ev) ?: super.onInterceptTouchEvent(ev)
}
