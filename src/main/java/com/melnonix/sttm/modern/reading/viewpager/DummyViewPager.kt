package com.melnonix.sttm.modern.reading.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.melnonix.sttm.modern.reading.viewpager.transforms.DefaultTransformer

/**
 * A ViewPager that pages horizontally, or vertically when continuous (vertical) scroll is on. In
 * vertical mode DefaultTransformer lays the pages out one below another and touch events reach the
 * pager with x and y swapped, so an upward swipe moves to the next page.
 */
class DummyViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    private var isVerticalScroll = false
    private var isReadMode = false

    fun setVerticalScroll(isVerticalScroll: Boolean) {
        this.isVerticalScroll = isVerticalScroll
        updateTransformer()
    }

    /**
     * In read mode the vertical pages only slide; otherwise the neighbouring pages also shrink and
     * fade.
     */
    fun setReadMode(isReadMode: Boolean) {
        this.isReadMode = isReadMode
        updateTransformer()
    }

    private fun updateTransformer() {
        if (isVerticalScroll) {
            setPageTransformer(true, DefaultTransformer(isReadMode))
            overScrollMode = View.OVER_SCROLL_NEVER
        } else {
            setPageTransformer(false, null)
            // Pages keep the translation the vertical transformer gave them.
            for (i in 0 until childCount) {
                getChildAt(i).apply {
                    translationX = 0f
                    translationY = 0f
                    scaleX = 1f
                    scaleY = 1f
                    alpha = 1f
                }
            }
            overScrollMode = View.OVER_SCROLL_IF_CONTENT_SCROLLS
        }
    }

    private fun swapXY(ev: MotionEvent): MotionEvent {
        val newX = ev.y / height * width
        val newY = ev.x / width * height
        ev.setLocation(newX, newY)
        return ev
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isVerticalScroll) return super.onInterceptTouchEvent(ev)
        val intercepted = super.onInterceptTouchEvent(swapXY(ev))
        // The children get the event with its own coordinates back.
        swapXY(ev)
        return intercepted
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isVerticalScroll) return super.onTouchEvent(ev)
        return super.onTouchEvent(swapXY(ev))
    }

    /**
     * In vertical mode a drag is left to the view under the finger while that view (a verse list)
     * can still scroll vertically in the drag's direction. The coordinates come swapped.
     */
    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (!isVerticalScroll) return super.canScroll(v, checkV, dx, x, y)
        val realX = (y.toFloat() / height * width).toInt()
        val realY = (x.toFloat() / width * height).toInt()
        return canScrollVertically(v, -Integer.signum(dx), realX, realY)
    }

    private fun canScrollVertically(v: View, direction: Int, x: Int, y: Int): Boolean {
        if (v is ViewGroup) {
            for (i in v.childCount - 1 downTo 0) {
                val child = v.getChildAt(i)
                val childX = x + v.scrollX - child.left
                val childY = y + v.scrollY - child.top
                if (child.visibility == View.VISIBLE
                    && childX >= 0 && childX < child.width && childY >= 0 && childY < child.height
                    && canScrollVertically(child, direction, childX, childY)) {
                    return true
                }
            }
        }
        return v !== this && v.canScrollVertically(direction)
    }
}
