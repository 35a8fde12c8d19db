package com.melnonix.sttm.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.firebase.database.FirebaseDatabase;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

/** What a user does on the search area's screens: keys of the in-app keyboard, rows of lists, menu entries. */
final class SearchUi {
    private SearchUi() {
    }

    /**
     * The app started from its launcher intent, on the search screen, with an empty user store. Robolectric creates
     * no content provider of the manifest, so Picasso's, which a device creates at start, is set up first; and it
     * clears the platform media router between tests while androidx's media router keeps it, so that one is dropped;
     * and a test that ends right after a ButterKnife click leaves ButterKnife's clicks off (its re-enabling runnable
     * is dropped with the looper's queue), so they are turned on again.
     */
    static Activity start() throws Exception {
        FirebaseDatabase.resetForTests();
        Field router = androidx.mediarouter.media.MediaRouter.class.getDeclaredField("sGlobal");
        router.setAccessible(true);
        router.set(null, null);
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        Robolectric.setupContentProvider(PicassoProvider.class);
        return AppHost.startApp();
    }

    /** A finger down and up on the view. */
    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Presses the keys of the in-app Gurmukhi keyboard that type the given text. */
    static void type(View keyboard, String text) {
        for (char c : text.toCharArray()) {
            keyboard.findViewWithTag(String.valueOf(c)).performClick();
        }
    }

    /** Lets the app's background work (AsyncTasks, threads) finish while the main looper runs. */
    static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            AppHost.idle(100);
        }
    }

    /** Lays the activity out on a phone-sized screen. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The row shown at the given position of a list of the activity. */
    static View row(Activity activity, RecyclerView list, int position) {
        layout(activity);
        list.scrollToPosition(position);
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static List<String> texts(View view) {
        return AppHost.texts(view);
    }

    /** The intent of the activity the app asked to start last, taken off the queue. */
    static Intent started(Activity from) {
        return shadowOf(from.getApplication()).getNextStartedActivity();
    }

    /** The popup window shown last. */
    static android.widget.PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens item `item` of the side menu and taps its entry `subItem` once it has appeared (entries take taps from their first animation frame). */
    static void menu(Activity activity, int item, int subItem) {
        View root = activity.getWindow().getDecorView();
        find(root, item, -1).performClick();
        View entry = find(root, item, subItem);
        for (int i = 0; i < 30 && !entry.hasOnClickListeners(); i++) {
            AppHost.idle(100);
        }
        entry.performClick();
    }

    private static View find(View view, int item, int subItem) {
        Object itemTag = view.getTag(R.string.item_tag);
        Object subTag = view.getTag(R.string.sub_item_tag);
        if (itemTag != null && Integer.parseInt(itemTag.toString()) == item
                && (subItem < 0 ? subTag == null : subTag != null && Integer.parseInt(subTag.toString()) == subItem)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), item, subItem);
                if (found != null) return found;
            }
        }
        return null;
    }
}
