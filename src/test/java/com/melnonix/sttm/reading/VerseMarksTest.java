/*
 * Drives the app through Robolectric from the search screen into the Guru Granth Sahib reader at
 * ang 1, then works the long-press menu of the first verse. It copies the page, copies one line,
 * appends a line, bookmarks the verse, colours it and adds and removes a comment. Each step is
 * checked against the clipboard, the stored data under the user's paths and the background spans
 * of the verse text. The helper looks up the current page's verse text again on every call, so
 * each menu acts on what is shown at that moment.
 */
package com.melnonix.sttm.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;
import com.melnonix.sttm.view.UnpaddedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Job 3: the long-press menu of a verse, marks, and the comment popup. */
@RunWith(RobolectricTestRunner.class)
public class VerseMarksTest {

    @Test
    public void longPressCopiesBookmarksColoursAndComments() throws Exception {
        // The reader is reached as a user reaches it: the Read menu, the Guru Granth Sahib entry,
        // "1" typed as the ang, then the search button; each screen is taken with AppHost.next on
        // the one before.
        Activity search = AppHost.startApp();
        AppHost.menu(search, "Read", "Read Guru Granth Sahib");
        Activity granth = AppHost.next(search);
        ((EditText) granth.findViewById(R.id.ang_edit_text)).setText("1");
        granth.findViewById(R.id.search_button).performClick();
        Activity reader = AppHost.next(granth);
        AppHost.settle(1500);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        // The bookmark path and the marks path both end in this one verse key, and the marks map
        // is read again after colouring, commenting and removing the comment.
        String key = "1_1_1_1";
        String marks = "USERS/" + ((BaseActivity) reader).getUserUid() + "/MARKED_VERSES/" + key;

        // Copy the page, copy a line, append a line.
        View popup = longPressFirstVerse(pager);
        popup.findViewById(R.id.item_copy).performClick();
        // Copy takes the whole page, so the clip starts with the first verse and also holds a
        // later verse; the single-line copy that follows must not hold that later verse.
        String page = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(page.startsWith("ਸਚ ਨਾਮੁ ਸਦਾ ਮਨ ਵਸੈ ॥"));
        assertTrue(page.contains("ਹਰਿ ਗੁਣ ਗਾਵਹਿ ਦਾਸ ਜਨ ॥"));
        longPressFirstVerse(pager).findViewById(R.id.item_copy_line).performClick();
        String line = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(line.startsWith("ਸਚ ਨਾਮੁ ਸਦਾ ਮਨ ਵਸੈ ॥"));
        assertFalse(line.contains("ਹਰਿ"));
        longPressFirstVerse(pager).findViewById(R.id.item_append_line).performClick();
        // Append joins the text already on the clipboard and the new line with a blank line
        // between them, so appending a line to a clip of that same line X gives X + "\n\n" + X.
        assertEquals(line + "\n\n" + line, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // Bookmark the verse: the dialog's Yes stores it under the verse key.
        longPressFirstVerse(pager).findViewById(R.id.item_bookmark).performClick();
        AppHost.frames(100);
        // btn_second_tv is the Yes of the confirmation dialog; frames run after the click before
        // the store is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_second_tv).performClick();
        AppHost.frames(100);
        assertNotNull(AppHost.stored("USERS/" + ((BaseActivity) reader).getUserUid() + "/BOOKMARK_VERSES/" + key));

        // Colour the verse: the mark is stored and shown as a background colour.
        longPressFirstVerse(pager).findViewById(R.id.item_note).performClick();
        ViewGroup colours = AppHost.popup().getContentView().findViewById(R.id.colors_ll);
        colours.getChildAt(0).performClick();
        AppHost.frames(300);
        // Picking the first colour adds an "English" entry to the verse's stored marks map.
        assertNotNull(((Map<?, ?>) AppHost.stored(marks)).get("English"));
        UnpaddedTextView text = Screen.verseText(Screen.currentPage(pager));
        // Any background span anywhere in the verse text counts as the colour being shown.
        assertTrue(((Spanned) text.getText()).getSpans(0, text.getText().length(), BackgroundColorSpan.class).length > 0);

        // A comment: the verse gets a marker; tapping it shows the comment, which can be removed.
        longPressFirstVerse(pager).findViewById(R.id.item_note).performClick();
        View colourPopup = AppHost.popup().getContentView();
        ((EditText) colourPopup.findViewById(R.id.comment_et)).setText("Read daily");
        // The comment text is taken from comment_et when add_comment_tv is clicked, so the text is
        // set before the click.
        colourPopup.findViewById(R.id.add_comment_tv).performClick();
        AppHost.frames(300);
        assertEquals("Read daily", ((Map<?, ?>) AppHost.stored(marks)).get("verseComment"));
        text = Screen.verseText(Screen.currentPage(pager));
        // The comment marker is reached by tapping the Gurmukhi part of the freshly looked-up
        // verse text.
        Screen.tapGurmukhi(text);
        View commentPopup = AppHost.popup().getContentView();
        assertEquals("Read daily", ((TextView) commentPopup.findViewById(R.id.comment_tv)).getText().toString());
        commentPopup.findViewById(R.id.remove_tv).performClick();
        AppHost.frames(300);
        assertNull(((Map<?, ?>) AppHost.stored(marks)).get("verseComment"));
        // Removing the comment clears only verseComment; the colour entry must survive in the same
        // map.
        assertNotNull(((Map<?, ?>) AppHost.stored(marks)).get("English"));
    }

    /** Long press on the first verse's last translation line; returns the shown popup's content. */
    private static View longPressFirstVerse(ViewPager pager) throws InterruptedException {
        UnpaddedTextView text = Screen.verseText(Screen.currentPage(pager));
        Screen.press(text, text.getLayout().getLineCount() - 1, 300);
        return AppHost.popup().getContentView();
    }
}
