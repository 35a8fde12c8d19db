package com.melnonix.sttm.shell;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;

/** The user's part for the shell tests: taps, pinches and drawing; the settings of a type. */
final class ShellUi {
    private ShellUi() {
    }

    static AppSettingsModel settings(String type) {
        return AppSettingsManager.getInstance().getSettings(type);
    }

    /** A tap, and the frame after it (ButterKnife's click handlers take one tap per frame). */
    static void tap(View view) {
        view.performClick();
        AppHost.idle(50);
    }

    /** Lets the views finish their slides and animations (the view system runs them while drawing). */
    static void draw(View root, long ms) {
        for (long t = 0; t < ms; t += 50) {
            AppHost.idle(50);
            if (root.getWidth() > 0) root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** Frames of these views' animations for ms (a drawn frame runs them with the frame's time). */
    static void animate(long ms, View... views) {
        for (long t = 0; t <= ms; t += 50) {
            for (View view : views) {
                if (view.getAnimation() != null) view.getAnimation().getTransformation(SystemClock.uptimeMillis(), new android.view.animation.Transformation());
            }
            AppHost.idle(50);
        }
    }

    static boolean isOpen(Activity activity, int drawerId, int gravity) {
        DrawerLayout drawer = activity.findViewById(drawerId);
        draw(activity.getWindow().getDecorView(), 1000);
        return drawer.isDrawerOpen(gravity);
    }

    /** Two fingers on the window moving from `from` px apart to `to` px apart. */
    static void pinch(Activity activity, float from, float to) {
        long down = SystemClock.uptimeMillis();
        float cx = 160, cy = 240;
        activity.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 1, cx - from / 2, cy, 0));
        activity.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx - from / 2, cy, cx + from / 2));
        for (int step = 1; step <= 10; step++) {
            float half = (from + (to - from) * step / 10) / 2;
            activity.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, 2, cx - half, cy, cx + half));
        }
        activity.dispatchTouchEvent(event(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx - to / 2, cy, cx + to / 2));
        activity.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 1, cx - to / 2, cy, 0));
        AppHost.idle(100);
    }

    private static MotionEvent event(long down, int action, int count, float x0, float y, float x1) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, count, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
