// Stand-in for the "recycler-fast-scroll" library (com.pluscubed.recyclerfastscroll), which no
// Maven registry serves: a bar with a handle, placed along a RecyclerView's edge. The handle
// follows the list's scroll position, and dragging it scrolls the list.
package com.pluscubed.recyclerfastscroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerFastScroller extends FrameLayout {
    private final View bar;
    private final View handle;
    private RecyclerView recyclerView;
    private View.OnTouchListener handleTouchListener;
    private int handleNormalColor = Color.GRAY;
    private int handlePressedColor = Color.DKGRAY;
    private float grabOffset;

    public RecyclerFastScroller(Context context) {
        this(context, null);
    }

    @SuppressLint("ClickableViewAccessibility")
    public RecyclerFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int width = Math.round(8 * density);
        bar = new View(context);
        addView(bar, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.END));
        handle = new View(context);
        handle.setBackgroundColor(handleNormalColor);
        addView(handle, new LayoutParams(width, Math.round(48 * density), Gravity.END | Gravity.TOP));
        setVisibility(INVISIBLE);

        handle.setOnTouchListener((v, event) -> {
            if (handleTouchListener != null) {
                handleTouchListener.onTouch(v, event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    grabOffset = event.getY();
                    handle.setBackgroundColor(handlePressedColor);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int[] loc = new int[2];
                    getLocationOnScreen(loc);
                    scrollTo((event.getRawY() - loc[1] - grabOffset) / track());
                    break;
                default:
                    handle.setBackgroundColor(handleNormalColor);
                    break;
            }
            return true;
        });
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                update();
            }
        });
        recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> update());
    }

    private int range() {
        return recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
    }

    private float track() {
        return Math.max(1, getHeight() - handle.getHeight());
    }

    /** Moves the handle to the list's position; hidden while the list cannot scroll. */
    private void update() {
        int range = range();
        setVisibility(range > 0 ? VISIBLE : INVISIBLE);
        if (range > 0) {
            handle.setTranslationY(track() * recyclerView.computeVerticalScrollOffset() / range);
        }
    }

    /** Scrolls the list to fraction (0 = top, 1 = bottom) of its scroll range. */
    private void scrollTo(float fraction) {
        if (recyclerView == null) {
            return;
        }
        fraction = Math.max(0f, Math.min(1f, fraction));
        recyclerView.scrollBy(0, Math.round(fraction * range()) - recyclerView.computeVerticalScrollOffset());
    }

    /** Called with every touch event of the handle, before the handle drags the list. */
    public void setOnHandleTouchListener(View.OnTouchListener listener) {
        handleTouchListener = listener;
    }

    public void setBarColor(int color) {
        bar.setBackgroundColor(color);
    }

    public void setHandleNormalColor(int color) {
        handleNormalColor = color;
        handle.setBackgroundColor(color);
    }

    public int getHandlePressedColor() {
        return handlePressedColor;
    }

    public void setHandlePressedColor(int color) {
        handlePressedColor = color;
    }
}
