/*
 * Opens the end-side display-options drawer and checks its rows as the user sees them. rows and
 * row idle 200 ms first so the list reflects the last click. row returns null when no row has that
 * label, which the tests use to show that a child option is hidden. One test checks the search
 * screen's list and that a switch is stored for that screen's type only. The other, on the reading
 * screen, checks that a child option appears only while its parent is on and is cleared when the
 * parent goes off.
 */
package com.melnonix.sttm.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.settings.SettingsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** Job 3: the display-options side menu; child options follow their parent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class SideMenuTest {

    private static List<String> rows(Activity activity) {
        AppHost.idle(200);
        return AppHost.texts(activity.findViewById(R.id.right_side_container));
    }

    /**
     * The cast assumes every labelled row is a CompoundButton; a label with no row gives null.
     */
    private static CompoundButton row(Activity activity, String label) {
        AppHost.idle(200);
        return (CompoundButton) AppHost.withText(activity.findViewById(R.id.right_side_container), label);
    }

    /**
     * After ShellUi.isOpen confirms the drawer is open, returns the same activity so calls can be
     * chained.
     */
    private static Activity options(Activity activity) {
        activity.findViewById(R.id.btn_settings_more).performClick();
        assertTrue(ShellUi.isOpen(activity, R.id.drawer_layout, Gravity.END));
        return activity;
    }

    @Test
    public void switchesByGroupSavedForTheScreensTypeOnly() throws Exception {
        Activity search = options(AppHost.startApp());
        // Search hides Assist, Wrap Gurbani, Bisraams and the three teekas.
        assertEquals(Arrays.asList("Display options", "Gurbani View", "Larivaar", "Raag and Writer", "Transliteration",
                "English", "Translations", "English", "Punjabi", "Spanish"), rows(search));
        // Larivaar starts off; clicking it stores true for the search type while the view type
        // stays false.
        CompoundButton larivaar = row(search, "Larivaar");
        assertFalse(larivaar.isChecked());
        larivaar.performClick();
        assertTrue(ShellUi.settings(SettingsType.SEARCH).isLarivaar());
        assertFalse(ShellUi.settings(SettingsType.VIEW).isLarivaar());
        assertTrue(row(search, "Larivaar").isChecked());
        assertNull(row(search, "- Assist"));
        // The close button shuts the drawer.
        View header = (View) AppHost.withText(search.findViewById(R.id.right_side_container), "Display options").getParent();
        header.findViewById(R.id.closeButton).performClick();
        assertFalse(ShellUi.isOpen(search, R.id.drawer_layout, Gravity.END));
    }

    @Test
    public void childOptionsFollowTheirParent() throws Exception {
        Activity search = AppHost.startApp();
        search.findViewById(R.id.btn_home_iv).performClick();
        AppHost.menu(search, "Read", "Read Guru Granth Sahib");
        Activity reading = options(AppHost.next(search));
        List<String> rows = rows(reading);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList("Wrap Gurbani", "Bisraams", "- Padh Arath", "- Bhai Manmohan Singh", "- Fareedkot Teeka")));
        assertFalse(rows.contains("- Assist"));

        // Larivaar on shows "- Assist". Checking Assist, then turning Larivaar off, hides the row
        // and clears the stored flag, so turning Larivaar on again shows Assist unchecked.
        row(reading, "Larivaar").performClick();
        row(reading, "- Assist").performClick();
        assertTrue(ShellUi.settings(SettingsType.READ).isLarivaarAssist());
        row(reading, "Larivaar").performClick();
        assertNull(row(reading, "- Assist"));
        assertFalse(ShellUi.settings(SettingsType.READ).isLarivaarAssist());
        row(reading, "Larivaar").performClick();
        assertFalse(row(reading, "- Assist").isChecked());

        // Punjabi starts checked: the first click turns it off and hides "- Padh Arath", and the
        // second brings Punjabi back with Padh Arath cleared.
        row(reading, "- Padh Arath").performClick();
        assertTrue(row(reading, "- Padh Arath").isChecked());
        row(reading, "Punjabi").performClick();
        assertFalse(rows(reading).contains("- Padh Arath"));
        row(reading, "Punjabi").performClick();
        assertFalse(row(reading, "- Padh Arath").isChecked());
        assertTrue(row(reading, "Punjabi").isChecked());
    }
}
