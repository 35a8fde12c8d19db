/*
 * Robolectric tests of the rules behind search results. They cover how the typed text chooses the
 * kind of search, first letters from the start versus anywhere, how verses are grouped by the wrap
 * setting, the order of the home panel history and which dictionary table a word's meaning is
 * shown from. The search helper clears the field, types with the in-app keyboard and returns the
 * English line of the first result, or null when there is none. The open and recent helpers build
 * on it to fill and read the history.
 */
package com.melnonix.sttm.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.search.shabadverses.ShabadVersesPagerActivity;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.view.UnpaddedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    private static final String LINE_1 = "The true Name ever dwells in the mind.";

    /** Types into the Gurmukhi field with the in-app keyboard and returns the English line of the first result, or null. */
    private static String search(Activity search, String text) throws Exception {
        // Clearing first makes every call start from an empty field, so the same words typed twice
        // are searched twice.
        search.findViewById(R.id.clear_image_view).performClick();
        AppHost.idle(100);
        AppHost.touch(search.findViewById(R.id.search_gurmukhi_et), 0.5f);
        AppHost.typeGurmukhi(search.findViewById(R.id.punjabi_keyboard_view), text);
        AppHost.settle(1200);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // An empty list gives null, which the reversed exact phrase relies on.
        if (list.getAdapter().getItemCount() == 0) return null;
        List<String> texts = AppHost.texts(AppHost.row(search, list, 0));
        // The English line is the second-to-last text of a row; for a row of four texts that is
        // index 2.
        return texts.get(texts.size() - 2);
    }

    @Test
    public void filterTypeFollowsTheTypedText() throws Exception {
        Activity search = AppHost.startApp();
        // First letters, main letters (a space, no vowel sign), all words (vowel signs), exact phrase (quotes).
        assertEquals(LINE_1, search(search, "snsmv"));
        assertEquals(LINE_1, search(search, "sc nm"));
        assertEquals(LINE_1, search(search, "mn sdw"));
        // The same words typed again after clearing are searched again.
        assertEquals(LINE_1, search(search, "mn sdw"));
        assertEquals(LINE_1, search(search, "\"sdw mn\""));
        // In quotes the words must appear in that order, so the reversed phrase finds nothing.
        assertNull(search(search, "\"mn sdw\""));
    }

    @Test
    public void firstLettersFromTheStartAndAnywhere() throws Exception {
        Activity search = AppHost.startApp();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Lines starting with the letters come first (at most 100), then lines holding them further on.
        search(search, "sm");
        // Two letters do not start a search on their own.
        assertEquals(0, list.getAdapter().getItemCount());
        search.findViewById(R.id.search_btn_iv).performClick();
        AppHost.settle(1200);
        assertTrue(AppHost.texts(AppHost.row(search, list, 0)).contains("Meeting the holy congregation, love arises."));
        // Matches from the start fill rows 0 to 99, at most 100, so row 100 is the first line
        // holding the letters further on.
        assertTrue(AppHost.texts(AppHost.row(search, list, 100)).contains(LINE_1));
        assertEquals(LINE_1, search(search, "nsmv"));

        // The filter spinner of a language search decides between the two.
        search.findViewById(R.id.search_filter_btn_iv).performClick();
        ((Spinner) search.findViewById(R.id.lang_spinner)).setSelection(1);
        AppHost.idle(100);
        EditText field = search.findViewById(R.id.search_et);
        field.setText("neditm");
        AppHost.settle(1200);
        // With the default filter this text finds nothing; filter index 1 then lets the next text
        // find LINE_1.
        assertEquals(0, list.getAdapter().getItemCount());
        ((Spinner) search.findViewById(R.id.filter_spinner)).setSelection(1);
        AppHost.idle(100);
        field.setText("nedit");
        AppHost.settle(1200);
        assertTrue(AppHost.texts(AppHost.row(search, list, 0)).contains(LINE_1));
    }

    @Test
    public void versesAreGroupedAsTheSettingsSay() throws Exception {
        Activity search = AppHost.startApp();
        search(search, "snsmv");
        AppHost.row(search, search.findViewById(R.id.recycler_view), 0).performClick();
        ShabadVersesPagerActivity reader = (ShabadVersesPagerActivity) AppHost.next(search);
        AppHost.settle(1500);
        RecyclerView verses = reader.getAdapter().getFragment(0).getView().findViewById(R.id.recycler_view);
        assertEquals(4, verses.getAdapter().getItemCount());

        AppSettingsModel settings = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS");
        // The finally puts the wrap setting back even when an assertion fails, since the settings
        // come from the shared getInstance manager.
        try {
            settings.setWrapGurbani(true);
            AppSettingsManager.getInstance().saveSettings(settings, "VIEW_SETTINGS");
            AppHost.idle(100);
            // Wrapped: the whole shabad in one row, which offers no copy menu.
            assertEquals(1, verses.getAdapter().getItemCount());
            View row = AppHost.row(reader, verses, 0);
            assertTrue(AppHost.texts(row).toString().contains("Says Nanak, that one finds every comfort."));
            // A long press on the wrapped row shows no new popup, so the latest popup is still the
            // same object as before.
            PopupWindow before = AppHost.popup();
            row.performLongClick();
            assertSame(before, AppHost.popup());
        } finally {
            settings.setWrapGurbani(false);
            AppSettingsManager.getInstance().saveSettings(settings, "VIEW_SETTINGS");
        }
        AppHost.idle(100);
        // After unwrapping, the list goes back to four verse rows.
        assertEquals(4, verses.getAdapter().getItemCount());
    }

    /** Opens the first result of a first-letters search; the reader writes it into the history. */
    private static void open(Activity search, String firstLetters) throws Exception {
        search(search, firstLetters);
        AppHost.row(search, search.findViewById(R.id.recycler_view), 0).performClick();
        AppHost.next(search);
        AppHost.settle(1100);
    }

    /**
     * Clearing and pressing back returns to the home panel; the Gurmukhi text of each recent row
     * is read in list order.
     */
    private static List<String> recent(Activity search) {
        search.findViewById(R.id.clear_image_view).performClick();
        search.onBackPressed();
        AppHost.idle(100);
        RecyclerView list = search.findViewById(R.id.history_recycler_view);
        List<String> lines = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            lines.add(((UnpaddedTextView) AppHost.row(search, list, i).findViewById(R.id.text_view)).getText().toString());
        }
        return lines;
    }

    @Test
    public void historyNewestFirstOnTheHomePanel() throws Exception {
        Activity search = AppHost.startApp();
        open(search, "gkbjp");
        open(search, "Amqr");
        open(search, "snsmv");
        // The shabad opened last is on top.
        assertEquals(Arrays.asList("sc nwmu sdw mn vsY ]", "Awsw mnsw qij rhY ]", "gur kI bwxI jig prgwsu ]"), recent(search));
        // A verse read again moves to the top, once.
        open(search, "gkbjp");
        // Reading a verse again moves it to the top and does not add a second row for it.
        assertEquals(Arrays.asList("gur kI bwxI jig prgwsu ]", "sc nwmu sdw mn vsY ]", "Awsw mnsw qij rhY ]"), recent(search));
    }

    @Test
    public void dictionaryOfAVerseByTable() throws Exception {
        Activity search = AppHost.startApp();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        // hir gux gwvih dws jn: two words of the third table, shown as helper meanings.
        search(search, "hggdj");
        AppHost.row(search, results, 0).performLongClick();
        AppHost.settle(800);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView words = dialog.findViewById(R.id.dictionary_rv);
        assertEquals(2, words.getAdapter().getItemCount());
        AppHost.layout(search);
        View row = words.getChildAt(0);
        // A word from the third table shows its helper meaning and hides the main one.
        assertEquals(View.VISIBLE, row.findViewById(R.id.helper_dictionary_tv).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.main_dictionary_tv).getVisibility());
        // The dialog is closed so the next long press opens a fresh one.
        dialog.dismiss();

        // Awsw mnsw qij rhY: no word in any table.
        search(search, "Amqr");
        AppHost.row(search, results, 0).performLongClick();
        AppHost.settle(800);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(0, ((RecyclerView) dialog.findViewById(R.id.dictionary_rv)).getAdapter().getItemCount());
        // A verse with no word in any table gives an empty list and shows the empty text.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.empty_tv).getVisibility());
    }
}
