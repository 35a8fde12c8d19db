/*
 * Robolectric tests of the user jobs around search: Gurmukhi search with the in-app keyboard,
 * language and transliteration search, the shabad reader and its copy, share and favourite
 * actions, and the dictionary popup of a result. They also cover the home panel shortcuts and
 * recent list, the history screen and the dictionary screen. Every test starts the app with
 * AppHost.startApp, so none shares screen state with another. Rows are read only after the app has
 * settled, and screens opened by a click are taken with AppHost.next or AppHost.started. LINE_1
 * and LINE_2 are English lines of the test data that the searches are expected to find.
 */
package com.melnonix.sttm.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.bookmarks.BookmarksActivity;
import com.melnonix.sttm.dictionaries.DictionariesActivity;
import com.melnonix.sttm.favourites.AddToFavouritesActivity;
import com.melnonix.sttm.favourites.MaterialFavouritesActivity;
import com.melnonix.sttm.modern.read.sehajpaat.SehajPaatActivity;
import com.melnonix.sttm.notes.NotesActivity;
import com.melnonix.sttm.search.history.HistoryActivity;
import com.melnonix.sttm.search.shabadverses.ShabadVersesPagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    private static final String LINE_1 = "The true Name ever dwells in the mind.";
    private static final String LINE_2 = "The Guru's Word brings light to the world.";

    @Test
    public void gurmukhiSearchWithTheInAppKeyboard() throws Exception {
        Activity search = AppHost.startApp();
        EditText field = search.findViewById(R.id.search_gurmukhi_et);
        View keyboard = search.findViewById(R.id.punjabi_keyboard_view);
        RecyclerView list = search.findViewById(R.id.recycler_view);
        // Touching the Gurmukhi field halfway across is what brings up the in-app keyboard,
        // checked right after.
        AppHost.touch(field, 0.5f);
        assertEquals(View.VISIBLE, keyboard.getVisibility());

        AppHost.typeGurmukhi(keyboard, "snsmv");
        AppHost.settle(1500);
        assertTrue(AppHost.texts(AppHost.row(search, list, 0)).contains(LINE_1));

        search.findViewById(R.id.clear_image_view).performClick();
        AppHost.idle(100);
        assertEquals("", field.getText().toString());
        // The clear button empties both the field and the result list.
        assertEquals(0, list.getChildCount());
        // Two letters do not search by themselves; the search button does.
        AppHost.typeGurmukhi(keyboard, "gk");
        AppHost.settle(1000);
        // Typing alone leaves the adapter empty at two letters; only the search button below fills
        // it.
        assertEquals(0, list.getAdapter().getItemCount());
        search.findViewById(R.id.search_btn_iv).performClick();
        AppHost.settle(1000);
        assertTrue(AppHost.texts(AppHost.row(search, list, 0)).contains(LINE_2));
        // Running the search with the button also hides the in-app keyboard.
        assertEquals(View.GONE, keyboard.getVisibility());

        View panel = search.findViewById(R.id.lang_content_ll);
        // The filter button toggles the language panel: the first click shows it and the second,
        // after idling, hides it again.
        search.findViewById(R.id.search_filter_btn_iv).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        AppHost.idle(100);
        search.findViewById(R.id.search_filter_btn_iv).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void languageAndTransliterationSearch() throws Exception {
        Activity search = AppHost.startApp();
        RecyclerView list = search.findViewById(R.id.recycler_view);
        EditText field = search.findViewById(R.id.search_et);
        TextView hint = search.findViewById(R.id.search_hint_text_view);
        search.findViewById(R.id.search_filter_btn_iv).performClick();
        Spinner language = search.findViewById(R.id.lang_spinner);
        Spinner filter = search.findViewById(R.id.filter_spinner);
        // Choosing language index 1 swaps the Gurmukhi field for the Latin field and sets the hint
        // to first letters from the start.
        language.setSelection(1);
        AppHost.idle(100);
        assertEquals(View.VISIBLE, field.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_gurmukhi_et).getVisibility());
        assertEquals("Search: First Letters From Start", hint.getText().toString());

        field.setText("ttn");
        AppHost.settle(1500);
        assertTrue(AppHost.texts(AppHost.row(search, list, 0)).contains(LINE_1));

        // Filter index 2 switches the hint to matching all words, and the next text is searched
        // with that rule.
        filter.setSelection(2);
        AppHost.idle(100);
        assertEquals("Search: Match All Words", hint.getText().toString());
        field.setText("Word light");
        AppHost.settle(1500);
        assertTrue(AppHost.texts(AppHost.row(search, list, 0)).contains(LINE_2));

        // Language index 3 with filter index 0 is the pairing checked here; both are set before
        // the idle so the search sees both.
        language.setSelection(3);
        filter.setSelection(0);
        AppHost.idle(100);
        field.setText("gkbj");
        AppHost.settle(1500);
        assertTrue(AppHost.texts(AppHost.row(search, list, 0)).contains(LINE_2));
    }

    @Test
    public void shabadReader() throws Exception {
        Activity search = AppHost.startApp();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        AppHost.touch(search.findViewById(R.id.search_gurmukhi_et), 0.5f);
        AppHost.typeGurmukhi(search.findViewById(R.id.punjabi_keyboard_view), "gkbjp");
        AppHost.settle(1500);
        AppHost.row(search, results, 0).performClick();
        // The cast is needed for getAdapter, which gives the pager's fragments and so their verse
        // lists.
        ShabadVersesPagerActivity reader = (ShabadVersesPagerActivity) AppHost.next(search);
        AppHost.settle(1500);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        assertEquals(0, pager.getCurrentItem());
        RecyclerView verses = reader.getAdapter().getFragment(0).getView().findViewById(R.id.recycler_view);
        // Page 0 holds the four verses of the shabad, with LINE_2 in row 1.
        assertEquals(4, verses.getAdapter().getItemCount());
        assertTrue(AppHost.texts(AppHost.row(reader, verses, 1)).contains(LINE_2));

        // The pager is moved to page 1 to check the next shabad, then back to page 0, so the long
        // presses below hit the rows of verses.
        pager.setCurrentItem(1);
        AppHost.settle(1000);
        RecyclerView next = reader.getAdapter().getFragment(1).getView().findViewById(R.id.recycler_view);
        assertTrue(AppHost.texts(AppHost.row(reader, next, 0)).contains("Giving up hope and craving, one stays free."));
        pager.setCurrentItem(0);
        AppHost.settle(500);

        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        // With nothing copied yet, an appended line becomes the clip.
        AppHost.row(reader, verses, 1).performLongClick();
        AppHost.popup().getContentView().findViewById(R.id.item_append_line).performClick();
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(LINE_2));
        AppHost.row(reader, verses, 1).performLongClick();
        AppHost.popup().getContentView().findViewById(R.id.item_copy).performClick();
        String shabad = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Copy takes the whole shabad, first line through its closing line, and this text is kept
        // to compare with the share intent.
        assertTrue(shabad.contains(LINE_1) && shabad.contains("Says Nanak, that one finds every comfort."));
        AppHost.row(reader, verses, 1).performLongClick();
        AppHost.popup().getContentView().findViewById(R.id.item_copy_line).performClick();
        String line = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(line.contains(LINE_2) && !line.contains(LINE_1));
        AppHost.row(reader, verses, 2).performLongClick();
        AppHost.popup().getContentView().findViewById(R.id.item_append_line).performClick();
        String appended = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Row 2 is appended after the single line copied before it, joined by a blank line.
        assertTrue(appended.startsWith(line + "\n\n") && appended.contains("The humble servants sing the Lord's virtues."));

        assertEquals(View.VISIBLE, reader.findViewById(R.id.btn_share_iv).getVisibility());
        reader.findViewById(R.id.btn_share_iv).performClick();
        Intent share = AppHost.started(reader);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The share intent is plain text that carries exactly the shabad text produced by Copy.
        assertEquals(shabad, share.getStringExtra(Intent.EXTRA_TEXT));

        reader.findViewById(R.id.favourite_image_view).performClick();
        Intent favourite = AppHost.started(reader);
        assertEquals(AddToFavouritesActivity.class.getName(), favourite.getComponent().getClassName());
        // The favourite screen is expected to receive the value 2 in EXTRA_INTENT, with -1 as the
        // fallback if the extra is missing.
        assertEquals(2, favourite.getIntExtra("EXTRA_INTENT", -1));
    }

    @Test
    public void dictionaryOfAResultOnLongPress() throws Exception {
        Activity search = AppHost.startApp();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        AppHost.touch(search.findViewById(R.id.search_gurmukhi_et), 0.5f);
        AppHost.typeGurmukhi(search.findViewById(R.id.punjabi_keyboard_view), "snsmv");
        AppHost.settle(1500);
        // The long press is taken, so lifting the finger afterwards opens no reader over the meanings.
        assertTrue(AppHost.row(search, results, 0).performLongClick());
        AppHost.settle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView words = dialog.findViewById(R.id.dictionary_rv);
        // sc nwmu sdw mn vsY: three of the words are in the main dictionary.
        assertEquals(3, words.getAdapter().getItemCount());
        // Layout runs before the texts are collected, since a RecyclerView creates its rows only
        // when it is laid out.
        AppHost.layout(search);
        List<String> texts = AppHost.texts(dialog.getWindow().getDecorView());
        // The collected texts are the failure message, so a miss shows everything the dialog held.
        assertTrue(texts.toString(), texts.contains("nwmu") && texts.contains(" - nwm, pRBU dw nwm"));
    }

    @Test
    public void homePanel() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.settle(1000);
        TextView randomLine = search.findViewById(R.id.english_text_view);
        // The random card must show some English line once the app has settled.
        assertFalse(randomLine.getText().toString().isEmpty());

        int[] shortcuts = {R.id.favourites_text_view, R.id.bookmarks_image_view, R.id.notes_text_view,
                R.id.sehaj_paat_title_text_view, R.id.all_history_text_view};
        Class<?>[] screens = {MaterialFavouritesActivity.class, BookmarksActivity.class, NotesActivity.class,
                SehajPaatActivity.class, HistoryActivity.class};
        // shortcuts and screens are parallel arrays: the view at index i must open the activity at
        // index i, so both keep the same length and order.
        for (int i = 0; i < shortcuts.length; i++) {
            search.findViewById(shortcuts[i]).performClick();
            assertEquals(screens[i].getName(), AppHost.started(search).getComponent().getClassName());
        }

        // Each view of the random card opens a shabad, which goes into the history.
        int last = -1;
        for (int i = 0; i < 6; i++) {
            search.findViewById(R.id.view_button).performClick();
            Intent intent = AppHost.started(search);
            assertTrue(intent.hasExtra("com.melnonix.sttm.SHABAD_ID"));
            last = intent.getIntExtra("com.melnonix.sttm.VERSE_ID", -1);
            // Launching the started intent runs the reader, which is what records the shabad in
            // the history.
            AppHost.launch(intent);
            AppHost.settle(1100);
        }
        RecyclerView recent = search.findViewById(R.id.history_recycler_view);
        // Six opens are expected to leave five rows in the home panel's recent list.
        assertEquals(5, recent.getAdapter().getItemCount());
        AppHost.row(search, recent, 0).performClick();
        // The first recent row reopens the last verse read, so the list is newest first.
        assertEquals(last, AppHost.started(search).getIntExtra("com.melnonix.sttm.VERSE_ID", -1));
    }

    /** Opens the first result of a first-letters search, as the user does, and comes back to the home panel. */
    private static void open(Activity search, String firstLetters) throws Exception {
        AppHost.touch(search.findViewById(R.id.search_gurmukhi_et), 0.5f);
        AppHost.typeGurmukhi(search.findViewById(R.id.punjabi_keyboard_view), firstLetters);
        AppHost.settle(1500);
        AppHost.row(search, search.findViewById(R.id.recycler_view), 0).performClick();
        AppHost.next(search);
        AppHost.settle(1500);
        search.findViewById(R.id.clear_image_view).performClick();
        search.onBackPressed();
    }

    @Test
    public void historyScreen() throws Exception {
        Activity search = AppHost.startApp();
        open(search, "gkbjp");
        open(search, "Amqr");
        search.findViewById(R.id.all_history_text_view).performClick();
        Activity history = AppHost.next(search);
        AppHost.settle(500);
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // The history rows carry today's date in "dd MMM yyyy" for the default locale, so the
        // expected text is built at run time.
        String today = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(new Date());
        // Oldest first, then newest first after the sort button.
        assertEquals(Arrays.asList(today, "gur kI bwxI jig prgwsu ]", "Guru Nanak Dev Ji in Sri Raag - 1"),
                AppHost.texts(AppHost.row(history, list, 0)));
        assertTrue(AppHost.texts(AppHost.row(history, list, 1)).contains("Awsw mnsw qij rhY ]"));
        // The sort button reverses the order, so the shabad opened second moves to row 0.
        history.findViewById(R.id.btn_sort_iv).performClick();
        AppHost.idle(100);
        assertTrue(AppHost.texts(AppHost.row(history, list, 0)).contains("Awsw mnsw qij rhY ]"));

        AppHost.row(history, list, 0).performClick();
        // The top row after sorting reopens verse id 5.
        assertEquals(5, AppHost.started(history).getIntExtra("com.melnonix.sttm.VERSE_ID", -1));

        AppHost.row(history, list, 0).findViewById(R.id.delete_iv).performClick();
        AppHost.idle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The delete dialog shows its texts in this order, with Yes as the second button.
        assertEquals(Arrays.asList("Delete", "Are you sure you want to delete this entry from your history?", "No", "Yes"),
                AppHost.texts(dialog.getWindow().getDecorView()));
        dialog.findViewById(R.id.btn_second_tv).performClick();
        AppHost.settle(500);
        // Only the entry opened first remains.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.texts(AppHost.row(history, list, 0)).contains("gur kI bwxI jig prgwsu ]"));

        history.findViewById(R.id.clear_history_tv).performClick();
        AppHost.idle(100);
        // Clear history asks the same kind of confirmation; its Yes empties the list and shows the
        // empty view and the cleared message.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_second_tv).performClick();
        AppHost.settle(500);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.empty_text_view).getVisibility());
        assertTrue(AppHost.texts(history.getWindow().getDecorView()).contains("History cleared"));
    }

    @Test
    public void dictionaryScreen() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.menu(search, "Research", "Dictionary");
        Intent intent = AppHost.started(search);
        assertEquals(DictionariesActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the started intent with a controller so that its state can be
        // saved and restored later in the test.
        ActivityController<DictionariesActivity> controller = Robolectric.buildActivity(DictionariesActivity.class, intent).setup();
        Activity dictionaries = controller.get();
        AppHost.settle(500);
        RecyclerView list = dictionaries.findViewById(R.id.search_result_rv);
        // An empty field lists every entry of the three dictionaries.
        assertEquals(9, list.getAdapter().getItemCount());
        View keyboard = dictionaries.findViewById(R.id.punjabi_keyboard_view);
        AppHost.touch(dictionaries.findViewById(R.id.search_gurmukhi_et), 0.5f);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        AppHost.typeGurmukhi(keyboard, "p");
        AppHost.settle(300);
        // A single letter still leaves all 9 rows; the next letter narrows them to 2.
        assertEquals(9, list.getAdapter().getItemCount());
        // Gurmukhi looks at the words and their Gurmukhi meanings of each table, in table order.
        AppHost.typeGurmukhi(keyboard, "R");
        AppHost.settle(300);
        // Each row reads word, Gurmukhi meaning, English meaning, and the match may be in the word
        // or the Gurmukhi meaning.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("nwmu", "nwm, pRBU dw nwm", "name; the Divine Name"), AppHost.texts(AppHost.row(dictionaries, list, 0)));
        assertEquals(Arrays.asList("hir", "pRmwqmw", "the Lord"), AppHost.texts(AppHost.row(dictionaries, list, 1)));
        dictionaries.findViewById(R.id.search_iv).performClick();
        AppHost.idle(100);
        // The search icon hides the in-app keyboard.
        assertEquals(View.GONE, keyboard.getVisibility());

        dictionaries.findViewById(R.id.lang_filter_iv).performClick();
        AppHost.idle(100);
        // The language filter dialog's English choice swaps the Gurmukhi field for the Latin one.
        ShadowDialog.getLatestDialog().findViewById(R.id.english_rb).performClick();
        AppHost.settle(700);
        EditText english = dictionaries.findViewById(R.id.search_et);
        assertEquals(View.VISIBLE, english.getVisibility());
        assertEquals(View.GONE, dictionaries.findViewById(R.id.search_gurmukhi_et).getVisibility());
        // English looks at the English meanings of each of the three dictionary tables, in table order.
        english.setText("the");
        AppHost.settle(300);
        assertEquals(Arrays.asList("name; the Divine Name", "the Guru, the teacher", "the Lord"), meanings(dictionaries, list));

        // Turning the device: the screen is built again from its saved state.
        Bundle state = new Bundle();
        // Saving state and then pausing, stopping and destroying the activity stands in for a
        // rotation; setup(state) rebuilds it from that Bundle.
        controller.saveInstanceState(state).pause().stop().destroy();
        dictionaries = Robolectric.buildActivity(DictionariesActivity.class, intent).setup(state).get();
        AppHost.settle(300);
        english = dictionaries.findViewById(R.id.search_et);
        list = dictionaries.findViewById(R.id.search_result_rv);
        assertEquals(View.VISIBLE, english.getVisibility());
        assertEquals("the", english.getText().toString());
        // The rebuilt screen keeps the English field, its text and its three results.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** The meaning (the last text) of each row of the dictionary list. */
    private static List<String> meanings(Activity dictionaries, RecyclerView list) {
        List<String> meanings = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            List<String> texts = AppHost.texts(AppHost.row(dictionaries, list, i));
            // The meaning is taken as the last text of each row; a row of word, Gurmukhi meaning
            // and English meaning yields index 2.
            meanings.add(texts.get(texts.size() - 1));
        }
        return meanings;
    }
}
