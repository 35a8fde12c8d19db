package com.melnonix.sttm.reading;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonix.sttm.AppHost;

/** What the user sees and does on the reading screens: the pager's pages, their verse texts, presses and taps. */
final class Screen {
    private Screen() {
    }

    /** The shown page of the reader's pager. */
    static View currentPage(androidx.viewpager.widget.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() - pager.getScrollX() == 0 && child.getTop() + child.getTranslationY() == 0) return child;
        }
        return null;
    }

    /** The view of the pager's page at the position (a page the pager holds). */
    static View page(androidx.viewpager.widget.ViewPager pager, int position) {
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)
                pager.getAdapter().instantiateItem(pager, position);
        return fragment.getView();
    }

    /** The first verse text view of a page. */
    static com.melnonix.sttm.view.UnpaddedTextView verseText(View page) {
        RecyclerView list = page.findViewById(com.melnonix.sttm.R.id.shabad_rv);
        for (int i = 0; i < list.getChildCount(); i++) {
            View text = list.getChildAt(i).findViewById(com.melnonix.sttm.R.id.text_view);
            if (text != null) return (com.melnonix.sttm.view.UnpaddedTextView) text;
        }
        return null;
    }

    /**
     * A finger at the right end of a text line: down, held for holdMs (moving on the spot when held), up. Robolectric's
     * legacy text layout maps a touch only to a line's start or end, so a translation line (which ends inside its
     * touch span) is hit there; the Gurmukhi line ends outside its span: see tapGurmukhi.
     */
    static void press(com.melnonix.sttm.view.UnpaddedTextView view, int line, long holdMs) throws InterruptedException {
        android.text.Layout layout = view.getLayout();
        float x = layout.getLineRight(line) - 1 + view.getPaddingLeft();
        float y = layout.getLineTop(line) + view.getPaddingTop() + 1;
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        if (holdMs > 0) {
            // The touch listener times the press with the wall clock.
            Thread.sleep(holdMs);
            AppHost.frames(holdMs);
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
        AppHost.frames(50);
    }

    /** A tap on the Gurmukhi words: the touch span there gets the click the touch listener would give it. */
    static void tapGurmukhi(com.melnonix.sttm.view.UnpaddedTextView view) {
        android.text.Spanned text = (android.text.Spanned) view.getText();
        text.getSpans(1, 1, com.melnonix.sttm.modern.text.TextTouchSpan.class)[0].onTextClicked();
        AppHost.frames(50);
    }

    static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.frames(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
