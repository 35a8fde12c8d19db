/*
 * A ViewPager whose swipe paging can be switched off at runtime.
 */
package com.melnonix.sttm.modern.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ConfigurableViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    var isPagingEnabled = true

    /**
     * With paging disabled the pager never intercepts, so its children receive the whole gesture
     * instead of it becoming a page swipe.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        if (isPagingEnabled) super.onInterceptTouchEvent(ev) else false
}
