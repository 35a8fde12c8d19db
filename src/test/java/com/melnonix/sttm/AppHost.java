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

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.cast.remote.DesktopCastManager;
import com.melnonix.sttm.desktop.DesktopServer;
import com.melnonix.sttm.splash.SplashActivity;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.view.UnpaddedTextView;

import org.junit.rules.ExternalResource;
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

    /**
     * The app started as a user starts it after a new install (signed out): the expansion file in place, the launcher
     * intent, on to the search screen.
     */
    public static Activity startApp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseAuth.getInstance().signOut();
        freshProcess(context);
        installObb(context, 1);
        return follow(launch(launcherIntent(context)), 600, SplashActivity.class);
    }

    /**
     * What a new process gives a device's app and one Robolectric JVM does not: the manifest's content providers
     * created, and no state left in static fields by an earlier start (the user store, androidx's media router,
     * ButterKnife's click gate, whose re-opening runnable goes with the looper's queue). The application then listens
     * for the settings on the fresh user store, as App.onCreate does in a new process.
     */
    static void freshProcess(Context context) throws Exception {
        setStatic(FirebaseDatabase.class, "instance", null);
        forgetSettings();
        setStatic(androidx.mediarouter.media.MediaRouter.class, "sGlobal", null);
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers == null ? new ProviderInfo[0] : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
        AppSettingsManager.getInstance().setAppContext(context);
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

    /** Starts the activity that the app asked for last, as the system would, and lets it draw; null when it asked for none. */
    public static Activity next(Activity from) throws Exception {
        idle(100);
        Intent intent = started(from);
        if (intent == null) return null;
        Activity next = launch(intent);
        frames(300);
        return next;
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

    /** The texts of the shown text views (also of the reader's own UnpaddedTextView), in layout order. */
    public static List<String> texts(View view) {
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

    /** A finger pressing the view at fraction fx of its width (half its height) and lifting. */
    public static void touch(View view, float fx) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() * fx, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0));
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
     * Opens main-menu item `item` (a tap on its header, unless it is open) and taps its entry `label` once the entry
     * takes taps (from the item's first animation frame). What the entry asks to start stays queued for next/started.
     */
    public static void menu(Activity activity, String item, String label) {
        View header = withText(activity.findViewById(R.id.activity_menu_ll), item);
        while (header.getId() != R.id.main_menu_item_root_view) header = (View) header.getParent();
        View entry = null;
        for (int i = 0; i < 30 && (entry == null || !entry.hasOnClickListeners()); i++) {
            if (!"SELECTED".equals(header.getTag(R.string.selected_tag))) header.performClick();
            frames(100);
            View text = withText(header.findViewById(R.id.main_menu_item_content_ll), label);
            entry = text == null ? null : (View) text.getParent();
        }
        entry.performClick();
        frames(300);
    }

    /** The first shown view with exactly this text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * What is stored in the (stand-in) Firebase database at the path, as the app would read it once: null when nothing
     * is, the path itself when no answer came.
     */
    public static Object stored(String path) {
        Object[] value = {path};
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        for (int i = 0; i < 20 && value[0] == path; i++) idle(10);
        return value[0];
    }

    /** Fills the shown connection popup of Present (the desktop's code, the PIN unless null) key by key and taps connect. */
    public static void connect(String code, String pin) {
        View popup = popup().getContentView();
        for (char c : code.toCharArray()) ((TextView) popup.findViewById(R.id.uniq_sync_code_et)).append(String.valueOf(c));
        for (char c : pin == null ? new char[0] : pin.toCharArray()) ((TextView) popup.findViewById(R.id.pin_et)).append(String.valueOf(c));
        popup.findViewById(R.id.connect_iv).performClick();
    }

    /** The desktop program (stubs/desktop) for one test, code ABC-XYZ and PIN 1234: started before with the app pointed at it; after, the app lets go of it and it stops. */
    public static final class Desktop extends ExternalResource {
        public DesktopServer server;

        @Override
        protected void before() throws IOException {
            server = new DesktopServer("ABC-XYZ", 1234);
            DesktopCastManager.SOCKET_URL = server.url();
        }

        @Override
        protected void after() {
            DesktopCastManager.getInstance().disconnect();
            server.close();
        }
    }
}
