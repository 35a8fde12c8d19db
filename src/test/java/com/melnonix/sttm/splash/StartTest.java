/*
 * Robolectric tests of the app's start path. A launch unpacks data.db and external.db and ends on
 * the advanced search screen. Without an expansion file the splash screen stays and shows a toast.
 * A later launch unpacks again only when the installed expansion file's version is higher than the
 * recorded one. The database files and the recorded version carry over between launches within one
 * test, and later steps rely on the state that earlier launches left.
 */
package com.melnonix.sttm.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.search.advanced.SearchAdvancedActivity;
import com.melnonix.sttm.utils.obb.ObbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric's application context, used to find the database files and read the recorded
     * expansion version.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void launcherExtractsTheDatabasesAndOpensSearch() throws Exception {
        Activity activity = AppHost.startApp();

        assertTrue(activity instanceof SearchAdvancedActivity);
        assertTrue(context.getDatabasePath("data.db").length() > 0);
        assertTrue(context.getDatabasePath("external.db").length() > 0);
        assertEquals(1, ObbManager.getCurrentExpansionFileVersion(context));
    }

    @Test
    public void withoutExpansionFileTheSplashStays() throws Exception {
        // Unlike startApp, this launch is expected to find no expansion file, so loading fails and
        // no activity after the splash is reached.
        Activity activity = AppHost.start(AppHost.launcherIntent(context), 600);

        assertTrue(activity instanceof SplashActivity);
        assertEquals("Cannot load database!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyANewerExpansionFileReplacesTheDatabases() throws Exception {
        AppHost.startApp();
        File data = context.getDatabasePath("data.db");
        // Stores the size of the file as unpacked, so the test can tell when a later launch
        // unpacks it again.
        long size = data.length();

        // Same version, databases present: the splash goes straight on and leaves them.
        try (FileOutputStream out = new FileOutputStream(data)) {
            // Shrinks data.db to one byte, so the length check below shows whether the
            // same-version launch rewrote it.
            out.write(1);
        }
        assertTrue(AppHost.start(AppHost.launcherIntent(context), 600) instanceof SearchAdvancedActivity);
        assertEquals(1, data.length());

        // Version 2 is higher than the recorded 1, so the next launch unpacks again, restoring the
        // original size, and records 2.
        AppHost.installObb(context, 2);
        assertTrue(AppHost.start(AppHost.launcherIntent(context), 600) instanceof SearchAdvancedActivity);
        assertEquals(size, data.length());
        assertEquals(2, ObbManager.getCurrentExpansionFileVersion(context));
    }
}
