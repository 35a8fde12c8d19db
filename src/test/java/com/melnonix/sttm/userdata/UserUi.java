package com.melnonix.sttm.userdata;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.Installation;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** What a user does on the user-data screens, and the stored data the tests start from. */
final class UserUi {
    private UserUi() {
    }

    /**
     * The app started by a user: a fresh database holding the given data under the installation id (pairs of
     * path, value), signed out unless an account signs in first. Picasso's provider and the media router's
     * process-wide state are set up as a fresh process has them.
     */
    static Activity start(Object... data) throws Exception {
        FirebaseDatabase.resetForTests();
        for (int i = 0; i < data.length; i += 2) put((String) data[i], data[i + 1]);
        java.lang.reflect.Field router = androidx.mediarouter.media.MediaRouter.class.getDeclaredField("sGlobal");
        router.setAccessible(true);
        router.set(null, null);
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class);
        java.lang.reflect.Field settings = com.melnonix.sttm.utils.AppSettingsManager.class.getDeclaredField("settings");
        settings.setAccessible(true);
        ((Map<?, ?>) settings.get(com.melnonix.sttm.utils.AppSettingsManager.getInstance())).clear();
        Activity search = AppHost.startApp();
        AppHost.idle(300);
        return search;
    }

    /** The id the app stores data under while nobody is signed in. */
    static String installationId() {
        return Installation.id(RuntimeEnvironment.getApplication());
    }

    /** Writes a value at USERS/<installation id>/<path>; with pairs "k1", v1, "k2", v2 ... it writes a map. */
    static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference("USERS").child(installationId()).child(path).setValue(value);
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new TreeMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** Reads what is stored at the path (root-relative), as maps, strings and numbers. */
    static Object stored(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        AppHost.idle(10);
        return value[0];
    }

    /** Runs the main looper for a second of the app's clock, in steps, so chained callbacks all come through. */
    static void idle() {
        for (int i = 0; i < 10; i++) AppHost.idle(100);
    }

    /** Waits for the app's background work (AsyncTasks, threads) while the main looper runs. */
    static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            AppHost.idle(100);
        }
    }

    /** Lays the screen out on a phone-sized window. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The list's row at the given position, laid out. */
    static View row(Activity activity, RecyclerView list, int position) {
        layout(activity);
        list.scrollToPosition(position);
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The texts of all rows of the list, one string a row. */
    static List<String> rows(Activity activity, RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(String.join(" | ", AppHost.texts(row(activity, list, i))));
        }
        return rows;
    }

    /** Answers the app's open yes/no dialog (DoubleChoiceDialog) with its right button ("yes"), or left when yes is false. */
    static void answer(Activity activity, boolean yes) {
        activity.getFragmentManager().executePendingTransactions();
        android.app.DialogFragment dialog = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("");
        dialog.getDialog().findViewById(yes ? R.id.btn_second_tv : R.id.btn_first_tv).performClick();
        AppHost.idle(100);
    }

    /** Taps an entry of the main menu as a user does: the item opens, then its sub-item is tapped. */
    static void menu(Activity activity, int item, int sub) {
        View root = activity.getWindow().getDecorView();
        View entry = find(root, item, -1);
        System.out.println("before " + entry.getTag(R.string.selected_tag));
        View p = find(root, item, sub); StringBuilder chain = new StringBuilder();
        while (p != null && p != entry) { chain.append(p.getClass().getSimpleName()).append(p.getVisibility()).append(" "); p = p.getParent() instanceof View ? (View) p.getParent() : null; }
        System.out.println("chain " + chain + (p == entry));
        if (!"SELECTED".equals(entry.getTag(R.string.selected_tag))) {
            entry.performClick();
            View sv = find(root, item, sub);
            System.out.println("scale " + android.animation.ValueAnimator.getDurationScale() + " " + sv.getVisibility() + " " + android.os.SystemClock.uptimeMillis());
            for (int k = 0; k < 15; k++) { AppHost.idle(100); System.out.print(sv.getVisibility() + "/" + sv.getAlpha() + " "); }
            System.out.println(android.os.SystemClock.uptimeMillis());
        }
        View v = find(root, item, sub);
        System.out.println("menu " + entry.getTag(R.string.selected_tag) + " " + ((ViewGroup) find(root, item, 0).getParent()).getChildCount() + " " + entry + " " + v + " " + v.hasOnClickListeners() + " " + v.getVisibility() + entry.hasOnClickListeners());
        v.performClick();
        AppHost.idle(100);
    }

    private static View find(View view, int item, int sub) {
        Object i = view.getTag(R.string.item_tag), s = view.getTag(R.string.sub_item_tag);
        if (i != null && Integer.valueOf(i.toString()) == item
                && (sub < 0 ? s == null : s != null && Integer.valueOf(s.toString()) == sub)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int c = 0; c < group.getChildCount(); c++) {
                View found = find(group.getChildAt(c), item, sub);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types the text into the field, as the keyboard does. */
    static void type(Activity activity, int id, String text) {
        ((android.widget.EditText) activity.findViewById(id)).setText(text);
    }

    /** Answers the shown AlertDialog with its positive (yes) or negative button. */
    static void alert(boolean yes) {
        androidx.appcompat.app.AlertDialog dialog = null;
        for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (shown instanceof androidx.appcompat.app.AlertDialog && shown.isShowing()) dialog = (androidx.appcompat.app.AlertDialog) shown;
        }
        dialog.getButton(yes ? android.content.DialogInterface.BUTTON_POSITIVE : android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle(100);
    }
}
