package com.melnonix.sttm.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.home.StartEmptyActivity;
import com.melnonix.sttm.search.advanced.SearchAdvancedActivity;
import com.melnonix.sttm.utils.settings.SettingsType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 1's Present entries and job 6: the presenting modes and the connection survive a restart; Stop Presenting on the start-empty screen. */
@RunWith(RobolectricTestRunner.class)
public class PresentTest {
    @Rule
    public final AppHost.Desktop desktop = new AppHost.Desktop();

    /** Present's entry tapped on the open menu, and the popup filled and sent as the user does. */
    private static void present(Activity activity, String entry, String pin) throws InterruptedException {
        activity.findViewById(R.id.btn_home_iv).performClick();
        AppHost.menu(activity, "Present", entry);
        AppHost.connect("ABCXYZ", pin);
        assertTrue(AppHost.await(() -> !AppHost.popup().isShowing(), 5000));
    }

    @Test
    public void controllerModeAndConnectionSurviveARestartAndStopOnTheStartScreen() throws Exception {
        Activity search = AppHost.startApp();
        present(search, "Bani Controller (Beta)", "1234");

        // A new process: the mode and the connection come back.
        AppHost.forgetSettings();
        Activity again = AppHost.launch(new Intent(search, SearchAdvancedActivity.class));
        assertEquals(View.VISIBLE, again.findViewById(R.id.synced_status_tv).getVisibility());
        assertNotNull(AppHost.withText(again.findViewById(R.id.activity_menu_ll), "Stop Presenting"));

        // The start-empty screen shows its menu at once; Stop Presenting there ends the mode.
        Activity start = AppHost.launch(new Intent(search, StartEmptyActivity.class));
        assertTrue(ShellUi.isOpen(start, R.id.drawer_layout_menu, Gravity.START));
        AppHost.menu(start, "Present", "Stop Presenting");
        assertNotNull(AppHost.withText(start.findViewById(R.id.activity_menu_ll), "Bani Controller (Beta)"));
        AppHost.forgetSettings();
        assertFalse(ShellUi.settings(SettingsType.CAST).isBaniControllerMode());
        // The connection popup offers the stored code.
        AppHost.menu(start, "Present", "Bani Controller (Beta)");
        assertEquals("ABC-XYZ", ((EditText) AppHost.popup().getContentView().findViewById(R.id.uniq_sync_code_et)).getText().toString());
    }

    @Test
    public void syncModeSurvivesARestartAndExcludesTheController() throws Exception {
        Activity search = AppHost.startApp();
        present(search, "Bani Sync (Beta)", null);
        AppHost.forgetSettings();
        assertTrue(ShellUi.settings(SettingsType.CAST).isBaniSyncMode());
        Activity again = AppHost.launch(new Intent(search, SearchAdvancedActivity.class));
        again.findViewById(R.id.btn_home_iv).performClick();
        AppHost.menu(again, "Present", "Bani Controller (Beta)");
        assertEquals("Stop the current session first: Bani Controller.", ShadowToast.getTextOfLatestToast());
    }
}
