/*
 * Drives the app from its search screen through AppHost and ShellUi, and checks what the main menu
 * and the root screen do. The first test opens the start-side drawer with the home button, then
 * taps each SCREENS row and checks the intent it started. Web rows must be ACTION_VIEW intents
 * carrying that data; the others must name the app's activity class, carry any int extra, and
 * launch without finishing at once. The other tests check the two-press exit on Back and the
 * donate dialog and login prompt, where loginDialog finds the showing DialogFragment.
 */
package com.melnonix.sttm.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Intent;
import android.view.Gravity;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.PreferenceCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Job 1 (main menu, Back at the root) and job 7 (donate popup, login prompt). */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /** Item, entry, the screen it opens (or the link it views), the extra it passes. */
    private static final String[][] SCREENS = {
            {"Search", "Search Gurbani", "search.advanced.SearchAdvancedActivity", ""},
            {"Search", "Random Shabad", "search.shabadverses.ShabadVersesPagerActivity", ""},
            {"Search", "Favorites", "favourites.MaterialFavouritesActivity", ""},
            {"Search", "History", "search.history.HistoryActivity", ""},
            {"Research", "Amrit Keertan", "indexes.IndexesActivity", "index=0"},
            {"Research", "Bhai Gurdaas", "indexes.IndexesActivity", "index=1"},
            {"Research", "Bhai Nand Lal", "indexes.IndexesActivity", "index=3"},
            {"Research", "Hukamnamas", "indexes.IndexesActivity", "index=2"},
            {"Research", "Dictionary", "dictionaries.DictionariesActivity", ""},
            {"Research", "Media", "media.MaterialMediaActivity", ""},
            {"Read", "Sehaj Paat", "modern.read.sehajpaat.SehajPaatActivity", ""},
            {"Read", "Read Guru Granth Sahib", "reading.ReadingActivity", "index=0"},
            {"Read", "Read Nitnem", "reading.ReadingDetailsActivity", "INDEX_ID=6"},
            {"Read", "Read Dasam Granth", "reading.ReadingActivity", "index=1"},
            {"Read", "Read a Bani", "reading.ReadingActivity", "index=2"},
            {"Read", "Bookmarks", "bookmarks.BookmarksActivity", ""},
            {"Read", "Notes", "notes.NotesActivity", ""},
            {"Settings", "Settings", "settings.MaterialSettingsActivity", ""},
            {"Settings", "Log In", "auth.MainAuthActivity", ""},
            {"About", "About", "info.MaterialAboutActivity", ""},
            {"About", "Media", "https://www.youtube.com/exampleorg", ""},
            {"About", "Inspiration", "https://www.instagram.com/exampleorg/", ""},
            {"About", "Help", "https://www.exampleorg.example/help", ""},
    };

    @Test
    public void homeOpensTheMenuWhoseEntriesOpenTheirScreens() throws Exception {
        // ShellUi.isOpen draws the window for a second before reading the drawer, so the drawer's
        // slide has finished when its state is checked.
        Activity search = AppHost.startApp();
        assertFalse(ShellUi.isOpen(search, R.id.drawer_layout_menu, Gravity.START));
        search.findViewById(R.id.btn_home_iv).performClick();
        assertTrue(ShellUi.isOpen(search, R.id.drawer_layout_menu, Gravity.START));
        for (String[] entry : SCREENS) {
            AppHost.menu(search, entry[0], entry[1]);
            // The test treats the result of AppHost.started as the intent the entry just started,
            // and null as nothing started.
            Intent intent = AppHost.started(search);
            String what = entry[0] + " > " + entry[1];
            assertNotNull(what, intent);
            // Rows whose target begins with https: are links opened in a viewer and carry no
            // component, so continue skips the class, extra and launch checks.
            if (entry[2].startsWith("https:")) {
                assertEquals(what, Intent.ACTION_VIEW, intent.getAction());
                assertEquals(what, entry[2], intent.getDataString());
                continue;
            }
            assertEquals(what, "com.melnonix.sttm." + entry[2], intent.getComponent().getClassName());
            // An extra such as index=3 splits into the key "index" and the value 3; getIntExtra
            // with default -1 makes the check fail if the key is absent.
            if (!entry[3].isEmpty()) {
                String[] extra = entry[3].split("=");
                assertEquals(what, Integer.parseInt(extra[1]), intent.getIntExtra(extra[0], -1));
            }
            // Launching proves the screen accepts the intent without finishing itself at once; the
            // screen is finished before the next row is tried.
            Activity screen = AppHost.launch(intent);
            assertFalse(what, screen.isFinishing());
            screen.finish();
        }
    }

    @Test
    public void backAtTheRootAsksTwiceWithinASecond() throws Exception {
        Activity search = AppHost.startApp();
        // The first press at the root only shows the toast and leaves the activity running.
        search.onBackPressed();
        assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
        // Idling 1100 ms, past the one-second window, makes the next press count as a new first
        // press, so it warns again and the activity stays. Only the press right after it, inside
        // the window, finishes the activity.
        AppHost.idle(1100);
        search.onBackPressed();
        assertFalse(search.isFinishing());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    @Test
    public void donatePopupAndLoginPrompt() throws Exception {
        Activity search = AppHost.startApp();
        search.findViewById(R.id.btn_home_iv).performClick();
        // Donate opens a dialog instead of starting a screen, so nothing has been started.
        AppHost.menu(search, "About", "Donate");
        assertNull(AppHost.started(search));
        Dialog donate = ShadowDialog.getLatestDialog();
        assertTrue(donate.isShowing());
        donate.findViewById(R.id.cancel_btn).performClick();
        assertFalse(donate.isShowing());
        AppHost.menu(search, "About", "Donate");
        // Open on a fresh Donate dialog starts a view intent, closes the dialog and stores
        // show_popup as false. Reading with a default of true means the check fails if nothing was
        // stored.
        ShadowDialog.getLatestDialog().findViewById(R.id.open_btn).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(search.getApplication()).getNextStartedActivity().getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(PreferenceCache.getBoolean(search, "show_popup", true));

        // Profile while signed out: the login prompt; "No" stays, "Yes" leads to the sign-in screen.
        AppHost.menu(search, "Settings", "Profile");
        assertNull(AppHost.started(search));
        // No must leave the app where it is: after a short idle, no activity has been started.
        AppHost.withText(loginDialog(search).getWindow().getDecorView(), "No").performClick();
        AppHost.idle(100);
        assertNull(shadowOf(search.getApplication()).getNextStartedActivity());
        AppHost.menu(search, "Settings", "Profile");
        Dialog login = loginDialog(search);
        assertNotNull(AppHost.withText(login.getWindow().getDecorView(), "You need to sign in to use this feature. Sign in now?"));
        AppHost.withText(login.getWindow().getDecorView(), "Yes").performClick();
        // Yes leads to the sign-in activity; AppHost.next gives the started activity, and its
        // class name is compared as text.
        assertEquals("com.melnonix.sttm.auth.MainAuthActivity", AppHost.next(search).getClass().getName());
    }

    /**
     * Waits 100 ms for the prompt to be shown, then returns the dialog of the first DialogFragment
     * whose dialog is showing, or null when none is.
     */
    private static Dialog loginDialog(Activity activity) {
        AppHost.idle(100);
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    /**
     * Forwards to JUnit's assertNull, which the static imports above leave out.
     */
    private static void assertNull(Object o) {
        org.junit.Assert.assertNull(o);
    }
}
