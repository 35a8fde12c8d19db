package com.melnonix.sttm.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.cast.model.ConnectionDataModel;
import com.melnonix.sttm.cast.remote.DesktopCastManager;
import com.melnonix.sttm.home.StartEmptyActivity;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.settings.SettingsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Job 1's Present entries and job 6: the presenting modes and the connection survive a restart; Stop Presenting on the start-empty screen. */
@RunWith(RobolectricTestRunner.class)
public class PresentTest {

    /** The desktop app's answers reach the menu through the listener it gave the cast manager. */
    private static DesktopCastManager.onDataReceive desktop() throws Exception {
        Field field = DesktopCastManager.class.getDeclaredField("listener");
        field.setAccessible(true);
        return (DesktopCastManager.onDataReceive) field.get(DesktopCastManager.getInstance());
    }

    @Test
    public void controllerModeAndConnectionSurviveARestartAndStopOnTheStartScreen() throws Exception {
        Activity search = ShellUi.start();
        search.findViewById(R.id.btn_home_iv).performClick();
        assertEquals(null, ShellUi.menu(search, "Present", "Bani Controller (Beta)"));
        PopupWindow popup = shadowOf(search.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        desktop().onRequestControlSuccess();
        AppHost.idle(100);
        assertFalse(popup.isShowing());
        assertNotNull(ShellUi.withText(search.findViewById(R.id.activity_menu_ll), "Stop Presenting"));
        assertEquals("com.melnonix.sttm.search.advanced.SearchAdvancedActivity", shadowOf(search.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // The connection the popup made (a desktop address and PIN) is stored with the mode.
        AppSettingsModel cast = ShellUi.settings(SettingsType.CAST);
        cast.setConnectionDataModel(new ConnectionDataModel("abc-def", 1234));
        AppSettingsManager.getInstance().saveSettings(cast, SettingsType.CAST);

        AppHost.forgetSettings();
        Activity again = AppHost.launch(new Intent(search, com.melnonix.sttm.search.advanced.SearchAdvancedActivity.class));
        assertEquals(View.VISIBLE, again.findViewById(R.id.synced_status_tv).getVisibility());
        assertNotNull(ShellUi.withText(again.findViewById(R.id.activity_menu_ll), "Stop Presenting"));
        assertEquals(1234, (int) ShellUi.settings(SettingsType.CAST).getConnectionDataModel().getPin());

        // The start-empty screen shows its menu at once; Stop Presenting there ends the mode.
        Activity start = AppHost.launch(new Intent(search, StartEmptyActivity.class));
        assertTrue(ShellUi.isOpen(start, R.id.drawer_layout_menu, android.view.Gravity.START));
        ShellUi.menu(start, "Present", "Stop Presenting");
        assertNotNull(ShellUi.withText(start.findViewById(R.id.activity_menu_ll), "Bani Controller (Beta)"));
        AppHost.forgetSettings();
        assertFalse(ShellUi.settings(SettingsType.CAST).isBaniControllerMode());
        // The connection popup offers the stored code.
        ShellUi.menu(start, "Present", "Bani Controller (Beta)");
        PopupWindow again2 = shadowOf(start.getApplication()).getLatestPopupWindow();
        assertEquals("abc-def", ((EditText) again2.getContentView().findViewById(R.id.uniq_sync_code_et)).getText().toString());
    }

    @Test
    public void syncModeSurvivesARestartAndExcludesTheController() throws Exception {
        Activity search = ShellUi.start();
        search.findViewById(R.id.btn_home_iv).performClick();
        ShellUi.menu(search, "Present", "Bani Sync (Beta)");
        desktop().onConnectSuccess();
        AppHost.idle(100);
        Intent reader = shadowOf(search.getApplication()).getNextStartedActivity();
        assertEquals("com.melnonix.sttm.modern.reading.ReadingPagesActivity", reader.getComponent().getClassName());
        AppHost.forgetSettings();
        assertTrue(ShellUi.settings(SettingsType.CAST).isBaniSyncMode());
        Activity again = AppHost.launch(new Intent(search, com.melnonix.sttm.search.advanced.SearchAdvancedActivity.class));
        again.findViewById(R.id.btn_home_iv).performClick();
        ShellUi.menu(again, "Present", "Bani Controller (Beta)");
        assertEquals("Stop the current session first: Bani Controller.", ShadowToast.getTextOfLatestToast());
        ShellUi.menu(again, "Present", "Bani Sync (Beta)");
        AppHost.forgetSettings();
        assertFalse(ShellUi.settings(SettingsType.CAST).isBaniSyncMode());
    }
}
