// Stand-in for the "RelativePopupWindow" library (com.labo.kaji.relativepopupwindow), which no
// Maven registry serves: a PopupWindow shown at a position relative to an anchor view.
package com.labo.kaji.relativepopupwindow;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow() {
        super();
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen);
    }

    /**
     * Shows the popup centred on the anchor (vertPos 0) or centred above it (vertPos 1), then moved
     * by x / y pixels; horizPos 0 centres it horizontally. With fitInScreen the popup is kept inside
     * the visible display frame.
     */
    public void showOnAnchor(View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        View content = getContentView();
        content.measure(spec(getWidth(), frame.width()), spec(getHeight(), frame.height()));
        int w = content.getMeasuredWidth();
        int h = content.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationOnScreen(loc);
        int aw = anchor.getWidth();
        int ah = anchor.getHeight();

        int left = loc[0] + (aw - w) / 2 + x;
        int top = (vertPos == 1 ? loc[1] - h : loc[1] + (ah - h) / 2) + y;
        if (fitInScreen) {
            left = Math.max(frame.left, Math.min(left, frame.right - w));
            top = Math.max(frame.top, Math.min(top, frame.bottom - h));
        }
        showAtLocation(anchor, Gravity.NO_GRAVITY, left, top);
    }

    private static int spec(int size, int max) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        }
        if (size == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
        }
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }
}
