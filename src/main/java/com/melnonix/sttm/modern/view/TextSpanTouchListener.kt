/*
 * Interprets touches on an UnpaddedTextView as clicks or long presses on the TextTouchSpan under
 * the finger. ACTION_DOWN records the start time. Each later event maps the touch point to a
 * character offset and finds a span there. A move held past the threshold reports a long press
 * once with false; on release a long hold reports it with true, and a short hold reports a click.
 * The outer listener hears a release off any span only if no long press was reported earlier in
 * the gesture.
 */
package com.melnonix.sttm.modern.view

import android.text.SpannedString
import android.view.MotionEvent
import android.view.View
import com.melnonix.sttm.modern.text.TextTouchSpan
import com.melnonix.sttm.view.UnpaddedTextView

class TextSpanTouchListener(
    private val listener: OnTouchListener? = null
) : View.OnTouchListener {
    private var upTime = 0L
    private var downTime = 0L
    /**
     * Set when a long press has been reported in the current gesture; reset on each ACTION_DOWN.
     */
    private var isHandled = false

    interface OnTouchListener {
        fun onTouched()
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val textView = v as? UnpaddedTextView ?: return false
        val action = event.actionMasked
        val widget = textView
        val buffer = textView.text
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis()
            isHandled = false
            // Returning true claims the gesture, so the following move and up events reach this
            // listener.
            return true
        } else if (action == MotionEvent.ACTION_MOVE) {
            upTime = System.currentTimeMillis()
        }

        if (action == MotionEvent.ACTION_UP) {
            upTime = System.currentTimeMillis()
        }
        val spanned = SpannedString(buffer)

        var x = event.x.toInt()
        var y = event.y.toInt()

        // The point is shifted into layout coordinates; for example, x 50 with paddingLeft 10 and
        // scrollX 0 becomes 40.
        x -= widget.paddingLeft
        y -= widget.paddingTop

        x += widget.scrollX
        y += widget.scrollY

        val layout = widget.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        val link = spanned.getSpans(
            off, off,
            TextTouchSpan::class.java
        )

        val span = link.firstOrNull()

        if (span != null) {
            if (MotionEvent.ACTION_UP == action) {
                // Recomputed at release, so a long press already reported during a move is
                // reported again here with true.
                isHandled = upTime - downTime >= PRESS_DURATION
                if (isHandled) {
                    span.onTextLongPressed(true)
                } else {
                    span.onTextClicked()
                }
            } else if (MotionEvent.ACTION_MOVE == action) {
                if (!isHandled) {
                    isHandled = upTime - downTime >= PRESS_DURATION
                    if (isHandled) {
                        span.onTextLongPressed(false)
                    }
                }
            }
        } else if (MotionEvent.ACTION_UP == action) {
            // A long press that started over a span still suppresses onTouched when the finger is
            // released off the span.
            if (!isHandled) {
                listener?.onTouched()
            }
        }

        return true
    }
}

/**
 * Milliseconds, compared against differences of System.currentTimeMillis.
 */
private const val PRESS_DURATION = 250L
