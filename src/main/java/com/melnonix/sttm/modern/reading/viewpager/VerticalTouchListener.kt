package com.melnonix.sttm.modern.reading.viewpager

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.melnonix.sttm.modern.reading.ReadingPageFragment

/**
 * Touch listener of a page's verse list. A touch that ends without moving is reported as
 * onClick then onTouch, a drag as onMove. With vertical (continuous) scroll on, a drag that
 * reaches the top or bottom of the list goes on moving the pager, so the reader scrolls straight
 * into the previous or next page.
 */
class VerticalTouchListener(
    private val viewPager: DummyViewPager,
    private var isVerticalScroll: Boolean,
    private val callback: ReadingPageFragment.OnTouchRecyclerView
) : View.OnTouchListener {

    private val touchSlop = ViewConfiguration.get(viewPager.context).scaledTouchSlop
    private var isDown = false
    private var isMoved = false
    private var downX = 0f
    private var downY = 0f
    private var lastY = 0f

    fun setVerticalScroll(isVerticalScroll: Boolean) {
        this.isVerticalScroll = isVerticalScroll
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> start(event)
            MotionEvent.ACTION_MOVE -> {
                // The list sees a gesture without its DOWN when it took it over from a row: a drag.
                if (!isDown) {
                    start(event)
                    isMoved = true
                }
                if (Math.abs(event.rawX - downX) > touchSlop || Math.abs(event.rawY - downY) > touchSlop) {
                    isMoved = true
                }
                val dy = event.rawY - lastY
                lastY = event.rawY
                if (isVerticalScroll && dy != 0f && viewPager.height > 0) {
                    if (viewPager.isFakeDragging) {
                        viewPager.fakeDragBy(dy * viewPager.width / viewPager.height)
                        return true
                    }
                    val direction = if (dy < 0) 1 else -1
                    if (isMoved && !v.canScrollVertically(direction) && viewPager.beginFakeDrag()) {
                        return true
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (viewPager.isFakeDragging) {
                    viewPager.endFakeDrag()
                }
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    if (isMoved) {
                        callback.onMove()
                    } else {
                        callback.onClick()
                        callback.onTouch()
                    }
                }
                isDown = false
            }
        }
        return false
    }

    private fun start(event: MotionEvent) {
        isDown = true
        isMoved = false
        downX = event.rawX
        downY = event.rawY
        lastY = event.rawY
    }
}
