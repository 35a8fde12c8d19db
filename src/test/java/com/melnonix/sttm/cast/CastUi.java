package com.melnonix.sttm.casting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.search.advanced.SearchAdvancedActivity;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What a user does on the cast and media screens. */
final class CastUi {
    private CastUi() {
    }

    /**
     * The app started from its launcher intent, on the search screen, with the catalogue of the seed. Robolectric
     * creates no content provider of the manifest, so Picasso's is set up first; androidx's media router keeps the
     * platform router that Robolectric clears between tests, so it is dropped; the settings that the app's
     * singleton keeps from the previous test are dropped too (Robolectric gives each test empty preferences).
     */
    static Activity start() throws Exception {
        FirebaseDatabase.resetForTests();
        Field settings = AppSettingsManager.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((Map<?, ?>) settings.get(AppSettingsManager.getInstance())).clear();
        Field router = androidx.mediarouter.media.MediaRouter.class.getDeclaredField("sGlobal");
        router.setAccessible(true);
        router.set(null, null);
        Robolectric.setupContentProvider(PicassoProvider.class);
        Activity activity = AppHost.startApp();
        // A slow first extraction can outlast the start's quiet time: follow the splash on to the search screen.
        long end = System.currentTimeMillis() + 20000;
        while (!(activity instanceof SearchAdvancedActivity) && System.currentTimeMillis() < end) {
            settle(100);
            Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
            if (next != null) activity = AppHost.launch(next);
        }
        return activity;
    }

    /** Lets background work (threads, sockets) go on while the main looper runs, until the condition holds. */
    static boolean await(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
            AppHost.idle(50);
        }
        return true;
    }

    static void settle(long ms) throws InterruptedException {
        await(() -> false, ms);
    }

    /** Opens item `item` of the side menu and taps its entry `subItem`. */
    static void menu(Activity activity, int item, int subItem) {
        View root = activity.getWindow().getDecorView();
        find(root, item, -1).performClick();
        for (int i = 0; i < 30; i++) AppHost.idle(50);
        find(root, item, subItem).performClick();
        AppHost.idle(100);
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

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types into the field key by key, as the keyboard does. */
    static void type(EditText field, String text) {
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
    }

    /** Fills the shown connection popup and taps connect. */
    static void connect(String code, String pin) {
        View popup = popup().getContentView();
        type(popup.findViewById(R.id.uniq_sync_code_et), code);
        if (pin != null) type(popup.findViewById(R.id.pin_et), pin);
        popup.findViewById(R.id.connect_iv).performClick();
    }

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
    static void typeGurmukhi(View keyboard, String text) {
        for (char c : text.toCharArray()) keyboard.findViewWithTag(String.valueOf(c)).performClick();
    }
}
