// Stand-in for the "RelativePopupWindow" library (com.labo.kaji.relativepopupwindow), which no
// Maven registry serves: a PopupWindow shown at a position relative to an anchor view.
package com.labo.kaji.relativepopupwindow;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    /** Values of showOnAnchor's vertPos. */
    public @interface VerticalPosition {
        int CENTER = 0;
        int ABOVE = 1;
        int BELOW = 2;
        int ALIGN_TOP = 3;
        int ALIGN_BOTTOM = 4;
    }

    /** Values of showOnAnchor's horizPos. */
    public @interface HorizontalPosition {
        int CENTER = 0;
        int LEFT = 1;
        int RIGHT = 2;
        int ALIGN_LEFT = 3;
        int ALIGN_RIGHT = 4;
    }

    public RelativePopupWindow() {
        super();
    }

    public void showOnAnchor(View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        showOnAnchor(anchor, vertPos, horizPos, 0, 0, fitInScreen);
    }

    /**
     * Shows the popup placed by vertPos / horizPos against the anchor, then moved by x / y pixels.
     * With fitInScreen the popup is kept inside the visible display frame.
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

        int left;
        switch (horizPos) {
            case HorizontalPosition.LEFT: left = loc[0] - w; break;
            case HorizontalPosition.RIGHT: left = loc[0] + aw; break;
            case HorizontalPosition.ALIGN_LEFT: left = loc[0]; break;
            case HorizontalPosition.ALIGN_RIGHT: left = loc[0] + aw - w; break;
            default: left = loc[0] + (aw - w) / 2; break;
        }
        int top;
        switch (vertPos) {
            case VerticalPosition.ABOVE: top = loc[1] - h; break;
            case VerticalPosition.BELOW: top = loc[1] + ah; break;
            case VerticalPosition.ALIGN_TOP: top = loc[1]; break;
            case VerticalPosition.ALIGN_BOTTOM: top = loc[1] + ah - h; break;
            default: top = loc[1] + (ah - h) / 2; break;
        }
        left += x;
        top += y;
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
