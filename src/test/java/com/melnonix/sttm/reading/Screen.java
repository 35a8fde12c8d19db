package com.melnonix.sttm.reading;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.view.UnpaddedTextView;

import java.util.ArrayList;
import java.util.List;

/** What the user sees: shown texts (also of the reader's own text views), and taps on list rows. */
final class Screen {
    private Screen() {
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof UnpaddedTextView ? ((UnpaddedTextView) view).getText() : null;
        if (text != null && text.length() > 0) texts.add(text.toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The screen the app asked for last, started and drawn. */
    static android.app.Activity next(android.app.Activity from) throws Exception {
        android.app.Activity next = AppHost.next(from);
        AppHost.frames(300);
        return next;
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

    /** The value stored in the (stand-in) Firebase database at the path, as the app would read it once. */
    static Object stored(String path) {
        Object[] value = new Object[1];
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(
                new com.google.firebase.database.ValueEventListener() {
                    @Override
                    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                        value[0] = snapshot.getValue();
                    }

                    @Override
                    public void onCancelled(com.google.firebase.database.DatabaseError error) {
                    }
                });
        AppHost.frames(20);
        return value[0];
    }}
