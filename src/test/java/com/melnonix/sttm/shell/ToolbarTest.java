/*
 * Checks each toolbar button on the search screen and the limits on text size. The first test
 * opens and closes the options drawer and the settings top sheet, follows Help, Sort, Share and
 * Profile, and signs a user in through FirebaseAuth to make the profile button appear. The second
 * test pinches with ShellUi.pinch, which changes only the search type's size, then uses the top
 * sheet's -/+ buttons, which write one size to every type. Both limits, 8 and 48, are reached from
 * both directions.
 */
package com.melnonix.sttm.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.user.MaterialUserProfileActivity;
import com.melnonix.sttm.utils.settings.SettingsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the toolbar's buttons and pinch zoom; the text-size limits of zoom and of the text settings' -/+ buttons. */
@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {

    @Test
    public void toolbarButtons() throws Exception {
        Activity search = AppHost.startApp();
        // Options: the display-options drawer; Back closes it.
        search.findViewById(R.id.btn_settings_more).performClick();
        assertTrue(ShellUi.isOpen(search, R.id.drawer_layout, Gravity.END));
        assertNotNull(AppHost.withText(search.findViewById(R.id.right_side_container), "Display options"));
        // Back closes the open drawer instead of leaving the screen.
        search.onBackPressed();
        assertFalse(ShellUi.isOpen(search, R.id.drawer_layout, Gravity.END));
        assertFalse(search.isFinishing());

        // Text: the settings top sheet; a tap on the cover closes it.
        View sheet = search.findViewById(R.id.top_sheet_settings_fl);
        assertEquals(View.GONE, sheet.getVisibility());
        search.findViewById(R.id.btn_settings).performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        assertNotNull(AppHost.withText(sheet, "Keep screen awake"));
        // ShellUi.animate steps the sheet's and the cover's animations for a second before the
        // sheet's visibility is read.
        search.findViewById(R.id.coverView).performClick();
        ShellUi.animate(1000, sheet, search.findViewById(R.id.coverView));
        assertEquals(View.GONE, sheet.getVisibility());

        // Help: a chooser for the help page.
        search.findViewById(R.id.btn_help).performClick();
        // Help starts a chooser; its wrapped EXTRA_INTENT holds the help page's address.
        Intent chooser = shadowOf(search.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://support.example/help", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());

        // Sort: not on search, offered by History.
        assertEquals(View.GONE, search.findViewById(R.id.btn_sort_iv).getVisibility());
        // Sort is hidden here, so History is opened from the menu to see the button shown.
        search.findViewById(R.id.btn_home_iv).performClick();
        assertTrue(ShellUi.isOpen(search, R.id.drawer_layout_menu, Gravity.START));
        AppHost.menu(search, "Search", "History");
        Activity history = AppHost.next(search);
        assertEquals(View.VISIBLE, history.findViewById(R.id.btn_sort_iv).getVisibility());

        // Share: not on search (the shabad reader's share: SearchJobsTest.shabadReader).
        assertEquals(View.GONE, search.findViewById(R.id.btn_share_iv).getVisibility());

        // Profile: only while signed in; opens the profile as a back screen.
        assertEquals(View.GONE, search.findViewById(R.id.btn_profile).getVisibility());
        // Signing up a new user with a unique address from nanoTime signs the app in; after
        // idling, the profile button shows.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("reader" + System.nanoTime() + "@example.org", "secret12");
        AppHost.idle(200);
        assertEquals(View.VISIBLE, search.findViewById(R.id.btn_profile).getVisibility());
        search.findViewById(R.id.btn_profile).performClick();
        Intent profile = shadowOf(search.getApplication()).getNextStartedActivity();
        assertEquals(MaterialUserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // The profile is started with KEY_BACK_ACTIVITY set to true; the default of false makes a
        // missing extra fail the check.
        assertTrue(profile.getBooleanExtra("KEY_BACK_ACTIVITY", false));
    }

    @Test
    public void textSizeStaysWithin8And48() throws Exception {
        Activity search = AppHost.startApp();
        // The defaults are 16 for search and, below, 20 for view.
        assertEquals(16, ShellUi.settings(SettingsType.SEARCH).getTextSize(), 0);
        // Pinch zoom changes the size of the screen's own settings type only, within 8..48.
        ShellUi.pinch(search, 300, 600);
        float zoomed = ShellUi.settings(SettingsType.SEARCH).getTextSize();
        assertTrue(String.valueOf(zoomed), zoomed > 24 && zoomed < 40);
        assertEquals(20, ShellUi.settings(SettingsType.VIEW).getTextSize(), 0);
        // A fourfold spread would take the size far past 48, so it stops at 48. Two pinches from
        // 900 to 200 px, each about a 4.5-fold shrink, then take it down to the floor of 8.
        ShellUi.pinch(search, 200, 800);
        assertEquals(48, ShellUi.settings(SettingsType.SEARCH).getTextSize(), 0);
        ShellUi.pinch(search, 900, 200);
        ShellUi.pinch(search, 900, 200);
        assertEquals(8, ShellUi.settings(SettingsType.SEARCH).getTextSize(), 0);
        // From 8, a spread from 400 to 500 px (1.25 times) must land between 8 and 12, for example
        // 10.
        ShellUi.pinch(search, 400, 500);
        float ten = ShellUi.settings(SettingsType.SEARCH).getTextSize();
        assertTrue(String.valueOf(ten), ten > 8 && ten < 12);

        // The text settings' -/+ buttons (in the top sheet) move every type by 4 and stop at 8 and 48.
        search.findViewById(R.id.btn_settings).performClick();
        TextView sample = search.findViewById(R.id.text_size_tv);
        // Minus sets every type to 8, the floor; the sample text then shows 8 sp, which is 8 times
        // scaledDensity in pixels.
        ShellUi.tap(search.findViewById(R.id.minus_btn));
        for (String type : SettingsType.values) assertEquals(type, 8, ShellUi.settings(type).getTextSize(), 0);
        assertEquals(8 * search.getResources().getDisplayMetrics().scaledDensity, sample.getTextSize(), 0.01);
        // A second minus at 8 leaves 8.
        ShellUi.tap(search.findViewById(R.id.minus_btn));
        assertEquals(8, ShellUi.settings(SettingsType.VIEW).getTextSize(), 0);
        // Plus sets 12 for all types; ten more taps would reach 52, so every type stops at 48.
        ShellUi.tap(search.findViewById(R.id.plus_btn));
        for (String type : SettingsType.values) assertEquals(type, 12, ShellUi.settings(type).getTextSize(), 0);
        for (int i = 0; i < 10; i++) ShellUi.tap(search.findViewById(R.id.plus_btn));
        for (String type : SettingsType.values) assertEquals(type, 48, ShellUi.settings(type).getTextSize(), 0);
    }
}
