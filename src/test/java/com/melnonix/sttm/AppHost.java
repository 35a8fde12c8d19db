package com.melnonix.sttm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.google.firebase.database.FirebaseDatabase;
import com.melnonix.sttm.splash.SplashActivity;
import com.melnonix.sttm.utils.AppSettingsManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the start command and the tests: the store's expansion file in the OBB folder, the
 * launcher intent from the manifest, and every activity the app asks to start, started in turn.
 */
public final class AppHost {
    /** The expansion file the build packs from src/main/sql (build/sample-obb.py). */
    public static final File BUILT_OBB = new File(System.getProperty("obb.file", "target/main.1.com.melnonix.sttm.obb"));

    private AppHost() {
    }

    public static File installObb(Context context, int version) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (context.getObbDir() == null) ShadowEnvironment.addExternalDir("sdcard");
        File dir = context.getObbDir();
        dir.mkdirs();
        File[] old = dir.listFiles();
        for (File file : old == null ? new File[0] : old) file.delete(); // the store keeps one main file per app
        File target = new File(dir, "main." + version + "." + context.getPackageName() + ".obb");
        Files.copy(BUILT_OBB.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target;
    }

    public static Intent launcherIntent(Context context) {
        // A device has a screen brightness setting; Robolectric's settings start empty.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Starts the activity of the intent, then each one it asks for, until nothing new is asked for within quietMs. */
    public static Activity start(Intent intent, long quietMs) throws Exception {
        return follow(launch(intent), quietMs, null);
    }

    /** Runs the app in steps of 20 ms of real time (its own clock 100 ms), starting what it asks for, until quietMs pass
     * with nothing new asked for and, when leave is given, the current activity is no longer of that class (20 s at most). */
    private static Activity follow(Activity current, long quietMs, Class<?> leave) throws Exception {
        for (long quiet = 0, waited = 0; quiet < quietMs || (leave != null && leave.isInstance(current) && waited < 20000); quiet += 20, waited += 20) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(current.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current = launch(next);
                quiet = 0;
            }
        }
        return current;
    }

    /** The app started as a user starts it: the expansion file in place, the launcher intent, on to the search screen. */
    public static Activity startApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        freshProcess(context);
        installObb(context, 1);
        return follow(launch(launcherIntent(context)), 600, SplashActivity.class);
    }

    /**
     * What a new process gives a device's app and one Robolectric JVM does not: the manifest's content providers
     * created, and no state left in static fields by an earlier start (the user store, androidx's media router,
     * ButterKnife's click gate, whose re-opening runnable goes with the looper's queue).
     */
    static void freshProcess(Context context) throws Exception {
        FirebaseDatabase.resetForTests();
        forgetSettings();
        setStatic(androidx.mediarouter.media.MediaRouter.class, "sGlobal", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /** What a new process loses: the settings held in memory (the stored ones stay). */
    public static void forgetSettings() throws Exception {
        ((Map<?, ?>) getStatic(AppSettingsManager.class, "settings", AppSettingsManager.getInstance())).clear();
    }

    private static Object getStatic(Class<?> type, String name, Object owner) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Starts the activity that the app asked for last, as the system would; null when it asked for none. */
    public static Activity next(Activity from) throws Exception {
        idle(100);
        Intent intent = started(from);
        return intent == null ? null : launch(intent);
    }

    /** The intent of the activity the app asked to start last, taken off the queue. */
    public static Intent started(Activity from) {
        return shadowOf(from.getApplication()).getNextStartedActivity();
    }

    /** Lets the main looper run for the given time of the app's clock. */
    public static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Lets the app's clock run in frame steps, so that what one frame asks for (a layout) is done in the next. */
    public static void frames(long ms) {
        for (long t = 0; t < ms; t += 20) idle(20);
    }

    /** Lets background work (threads, sockets) go on while the main looper runs (twice as fast), until the condition holds. */
    public static boolean await(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
            frames(40);
        }
        return true;
    }

    /** Lets background work go on for ms of real time while the main looper runs. */
    public static void settle(long ms) throws InterruptedException {
        await(() -> false, ms);
    }

    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // Frames come as the clock runs (idle), as on a device: the splash's endless progress animation
        // would otherwise keep each idle() busy for ever.
        ShadowChoreographer.setPaused(true);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts of the shown TextViews, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    public static void writePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) layout(activity);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lays the activity out on a phone-sized screen. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The row shown at the given position of a list of the activity. */
    public static View row(Activity activity, RecyclerView list, int position) {
        layout(activity);
        list.scrollToPosition(position);
        layout(activity);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** A finger down and up on the view. */
    public static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Presses the keys of the in-app Gurmukhi keyboard that type the given text. */
    public static void typeGurmukhi(View keyboard, String text) {
        for (char c : text.toCharArray()) keyboard.findViewWithTag(String.valueOf(c)).performClick();
    }

    /** The popup window shown last. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Opens item `item` of the side menu (unless it is open) and taps its entry `subItem` once the entry takes taps
     * (from the item's first animation frame).
     */
    public static void menu(Activity activity, int item, int subItem) {
        View root = activity.getWindow().getDecorView();
        View entry = menuEntry(root, item, -1), sub = null;
        for (int i = 0; i < 30 && (sub == null || !sub.hasOnClickListeners()); i++) {
            if (!"SELECTED".equals(entry.getTag(R.string.selected_tag))) entry.performClick();
            frames(100);
            sub = menuEntry(root, item, subItem);
        }
        sub.performClick();
        frames(100);
    }

    private static View menuEntry(View view, int item, int subItem) {
        Object itemTag = view.getTag(R.string.item_tag);
        Object subTag = view.getTag(R.string.sub_item_tag);
        if (itemTag != null && Integer.parseInt(itemTag.toString()) == item
                && (subItem < 0 ? subTag == null : subTag != null && Integer.parseInt(subTag.toString()) == subItem)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = menuEntry(group.getChildAt(i), item, subItem);
                if (found != null) return found;
            }
        }
        return null;
    }
}
