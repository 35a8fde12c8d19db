/*
 * Starts the app's launcher activity under Robolectric from the command line. It can install the
 * OBB store first. Then, for each run, it prints the resumed activity's texts, writes a PNG of its
 * screen under target and finishes the activity.
 */
package com.melnonix.sttm;

import android.app.Activity;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start command of the README (not a test: surefire runs it only when named):
 * mvn -B test -Dtest=StartApp [-Drobolectric.graphicsMode=NATIVE] [-Dstart.obb=false] [-Dstart.runs=2]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Any value other than the exact string false installs the store, and so does an unset
        // property.
        if (!"false".equals(System.getProperty("start.obb"))) {
            System.out.println("store: " + AppHost.installObb(context, 1));
        }
        // Integer.getInteger falls back to 1 when start.runs is unset or not a number; a value of
        // 0 or less skips the loop.
        int runs = Integer.getInteger("start.runs", 1);
        for (int run = 1; run <= runs; run++) {
            Activity activity = AppHost.start(AppHost.launcherIntent(context), 3000);
            System.out.println("start " + run + ": resumed " + activity.getClass().getName());
            for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
                System.out.println("  | " + text.replace('\n', ' '));
            }
            File png = new File("target/start-" + run + "-" + activity.getClass().getSimpleName() + ".png");
            AppHost.writePng(activity, png);
            System.out.println("  screen: " + png);
            activity.finish();
        }
    }
}
