package com.melnonix.sttm.userdata;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.Installation;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** What a user does on the user-data screens, and the stored data the tests start from and look at. */
final class UserUi {
    private UserUi() {
    }

    /** The app started as a user starts it (AppHost, signed out); then the given data (pairs of path, value) stored under the installation id. */
    static Activity start(Object... data) throws Exception {
        Activity search = AppHost.startApp();
        for (int i = 0; i < data.length; i += 2) put((String) data[i], data[i + 1]);
        AppHost.idle(300);
        return search;
    }

    /** The id the app keeps data under while nobody is signed in. */
    static String installationId() {
        return Installation.id(RuntimeEnvironment.getApplication());
    }

    /** Stores a value at USERS/<installation id>/<path>. */
    static void put(String path, Object value) {
        FirebaseDatabase.getInstance().getReference("USERS").child(installationId()).child(path).setValue(value);
    }

    /** A map of the pairs key1, value1, key2, value2 ... */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new TreeMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** What is stored under the installation id at the path. */
    static Object local(String path) {
        return AppHost.stored("USERS/" + installationId() + "/" + path);
    }

    /** The sorted keys stored under the installation id at the path, e.g. "[a, b]". */
    static String keys(String path) {
        return new java.util.TreeSet<>(((Map<?, ?>) local(path)).keySet()).toString();
    }

    /** Runs the main looper for a second of the app's clock, in steps, so chained callbacks all come through. */
    static void idle() {
        for (int i = 0; i < 10; i++) AppHost.idle(100);
    }

    /** The shown texts of each row, joined by " | ". */
    static List<String> rows(Activity activity, RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(String.join(" | ", AppHost.texts(AppHost.row(activity, list, i))));
        }
        return rows;
    }

    /** Long-presses the row and drags it up by the given number of row heights, then lets go (on the laid-out window). */
    static void dragUp(Activity activity, RecyclerView list, int position, float rowsUp) {
        list.scrollToPosition(position);
        AppHost.idle(100);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float x = at[0] + 20, y = at[1] + row.getHeight() / 2f, to = y - rowsUp * row.getHeight();
        long t = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        AppHost.idle(700);
        for (int i = 1; i <= 10; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 700 + i * 20, MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 10, 0));
            AppHost.idle(20);
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, to, 0));
        AppHost.idle(1000);
    }

    /** Answers the app's yes/no dialog (DoubleChoiceDialog): its right button ("yes") or its left one. */
    static void answer(Activity activity, boolean yes) {
        activity.getFragmentManager().executePendingTransactions();
        android.app.DialogFragment dialog = (android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("");
        dialog.getDialog().findViewById(yes ? R.id.btn_second_tv : R.id.btn_first_tv).performClick();
        AppHost.idle(100);
    }

    /** The AlertDialogs on screen now. */
    static List<AlertDialog> alerts() {
        List<AlertDialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) shown.add((AlertDialog) dialog);
        }
        return shown;
    }

    /** Answers the AlertDialog on top with its positive (yes) or negative button. */
    static void alert(boolean yes) {
        List<AlertDialog> shown = alerts();
        shown.get(shown.size() - 1).getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
    }

    /** Types the text into the screen's field. */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
