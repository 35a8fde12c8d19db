// Stand-in for the "swipe-reveal-layout" library (com.chauthai.swipereveallayout), which no Maven
// registry serves. Holds two children: the first is the hidden panel, placed at the right edge;
// the last is the main view on top of it. Swiping the main view left (or open()) slides it aside
// by the panel's width to reveal the panel; swiping right (or close()) covers it again.
package com.chauthai.swipereveallayout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * The stub always places the panel at the right edge and reveals it by a left swipe. It ignores
 * the layout attributes the library reads, such as the drag edge and the mode. It has none of the
 * library's drag locking or isOpened, and it moves the main view with plain touch handling rather
 * than the library's drag helper.
 */
public class SwipeRevealLayout extends FrameLayout {
    /**
     * The library's SwipeListener also has onSlide, with the slide offset, which this stub's
     * interface leaves out and never calls.
     */
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);
    }

    /** A SwipeListener whose methods do nothing; override the ones needed. */
    public static class SimpleSwipeListener implements SwipeListener {
        @Override
        public void onClosed(SwipeRevealLayout view) {
        }

        @Override
        public void onOpened(SwipeRevealLayout view) {
        }
    }

    private SwipeListener swipeListener;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downTranslation;
    private final int touchSlop;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    public void open(boolean animation) {
        setOpened(true, animation);
    }

    public void close(boolean animation) {
        setOpened(false, animation);
    }

    private View mainView() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int panelWidth() {
        return getChildCount() > 1 ? getChildAt(0).getWidth() : 0;
    }

    /** The listener hears only changes of state, so a listener may call open or close again. */
    private void setOpened(boolean open, boolean animation) {
        boolean changed = opened != open;
        opened = open;
        View main = mainView();
        if (main != null) {
            float target = open ? -panelWidth() : 0;
            main.animate().cancel();
            if (animation && isLaidOut()) {
                main.animate().translationX(target).setDuration(200).start();
            } else {
                main.setTranslationX(target);
            }
        }
        if (changed && swipeListener != null) {
            if (open) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View panel = getChildAt(0);
            int width = getWidth() - getPaddingRight();
            panel.layout(width - panel.getWidth(), panel.getTop(), width, panel.getBottom());
        }
        View main = mainView();
        if (main != null && !dragging) {
            main.setTranslationX(opened ? -panelWidth() : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (mainView() == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTranslation = mainView().getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                if (dx > touchSlop && dx > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                dragging = false;
                break;
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        if (main == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downTranslation = main.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                dragging = true;
                float x = downTranslation + event.getX() - downX;
                main.setTranslationX(Math.max(-panelWidth(), Math.min(0, x)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Past half the panel's width it opens, otherwise it closes.
                setOpened(main.getTranslationX() < -panelWidth() / 2f, true);
                return true;
            default:
                return true;
        }
    }
}
