/*
 * Robolectric test of the bookmarks screen, seeded while signed out with two verse bookmarks and
 * one book-page bookmark. It checks the merged order and the row text, opens one of each kind, and
 * deletes all three. A verse key is split on underscores into reader query fields, and a page key
 * into a book id and a page id.
 */
package com.melnonix.sttm.userdata;

import static com.melnonix.sttm.userdata.UserUi.local;
import static com.melnonix.sttm.userdata.UserUi.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;
import com.melnonix.sttm.modern.reading.model.PagesQuery;
import com.melnonix.sttm.resources.book.BookPageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 4: verse and book-page bookmarks (under the installation id while signed out). */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    @Test
    public void newestFirstReferencesParsedOpenAndDeleteToEmpty() throws Exception {
        // createdUnixTime is in seconds, and a fractional value is accepted; the expected order is
        // 1710000000, then 1700000000.5, then 1600000000.
        Activity search = UserUi.start(
                "BOOKMARK_VERSES", map(
                        "1_1_1_2", map("reference", "SRI GURU GRANTH SAHIB JI - 1 \nSRI RAAG", "createdUnixTime", 1700000000.5),
                        "1_2_2_5", map("reference", "Free text", "createdUnixTime", 1600000000)),
                "BOOKMARK_PAGES", map("nitnem_2", map("reference", "Nitnem Steek, page 2", "createdUnixTime", 1710000000)));
        search.findViewById(R.id.bookmarks_text_view).performClick();
        Activity bookmarks = AppHost.next(search);
        UserUi.idle();
        RecyclerView list = bookmarks.findViewById(R.id.recycler_view);

        // Newest first across both kinds. Verse: page and source cut out of the reference (words capitalised);
        // a reference without " - <page> " is shown whole. Page: "<reference>\nResource", page from the key.
        assertEquals(Arrays.asList(
                "2 | Nitnem Steek, page 2\nResource | 09 Mar 2024",
                "1 | Sri Guru Granth Sahib Ji\nSri Raag | 14 Nov 2023",
                "Free text | 13 Sep 2020"), UserUi.rows(bookmarks, list));
        assertEquals(View.GONE, bookmarks.findViewById(R.id.empty_text_view).getVisibility());

        AppHost.row(bookmarks, list, 0).performClick();
        Intent page = shadowOf(bookmarks.getApplication()).getNextStartedActivity();
        assertEquals(BookPageViewActivity.class.getName(), page.getComponent().getClassName());
        // Key "nitnem_2" splits into book "nitnem" and page "2".
        assertEquals("nitnem 2", page.getStringExtra("EXTRA_BOOK_ID") + " " + page.getStringExtra("EXTRA_PAGE_ID"));
        assertEquals(BookPageViewActivity.class, AppHost.launch(page).getClass());
        AppHost.row(bookmarks, list, 1).performClick();
        Intent verse = shadowOf(bookmarks.getApplication()).getNextStartedActivity();
        PagesQuery query = verse.getParcelableExtra("EXTRA_QUERY");
        // Key "1_1_1_2" gives index 1, shabad 1 and verse 2; its fourth part is not checked here.
        assertEquals(Arrays.asList(1, 1, 2), Arrays.asList(query.getIndex(), query.getShabadId(), query.getVerseId()));
        assertEquals(ReadingPagesActivity.class, AppHost.launch(verse).getClass());

        // Delete each after its question; the last one leaves the empty text.
        for (int left = 2; left >= 0; left--) {
            AppHost.row(bookmarks, list, 0).findViewById(R.id.deleteButton).performClick();
            UserUi.answer(bookmarks, true);
            UserUi.idle();
            assertEquals(left, list.getAdapter().getItemCount());
        }
        // A kind with no entries left is removed from storage entirely.
        assertNull(local("BOOKMARK_VERSES"));
        assertNull(local("BOOKMARK_PAGES"));
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.empty_text_view).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
