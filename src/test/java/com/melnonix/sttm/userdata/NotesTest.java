/*
 * Robolectric test of the notes screen, seeded with three marked verses whose keys hold the
 * reader's index, shabad and verse. It checks the row order and text, the colour swatch, opening a
 * verse in the page reader, and a delete whose stored removal happens later than the row's
 * removal.
 */
package com.melnonix.sttm.userdata;

import static com.melnonix.sttm.userdata.UserUi.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;
import com.melnonix.sttm.modern.reading.model.PagesQuery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 3: the notes screen lists every marked verse (under the installation id while signed out). */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Test
    public void listsMarksOpensOneAndDeletesOne() throws Exception {
        // The second mark has a colour but no comment, and the third has a comment but no colour.
        Activity search = UserUi.start("MARKED_VERSES", map(
                "1_1_1_2", map("verseComment", "Read daily", "updatedTime", 1700000000, "Gurmukhi", 0xFFA5D6A7),
                "1_2_2_5", map("updatedTime", 1600000000, "Gurmukhi", 0xFF90CAF9),
                "1_1_1_3", map("verseComment", "Sing", "updatedTime", 1650000000)));
        search.findViewById(R.id.notes_text_view).performClick();
        Activity notes = AppHost.next(search);
        RecyclerView list = notes.findViewById(R.id.recycler_view);
        // The list fills asynchronously, so the test polls for up to 5000 ms for three rows.
        assertTrue(AppHost.await(() -> list.getAdapter().getItemCount() == 3, 5000));

        // Date (UTC), verse, comment and reference; a colour-only mark is listed too, with no comment line.
        assertEquals(Arrays.asList(
                "14 Nov 2023 | gur kI bwxI jig prgwsu ] | Read daily | Guru Nanak Dev Ji in Sri Raag - 1",
                "15 Apr 2022 | hir gux gwvih dws jn ] | Sing | Guru Nanak Dev Ji in Sri Raag - 1",
                "13 Sep 2020 | Awsw mnsw qij rhY ] | Guru Nanak Dev Ji in Raag Asa - 2"), UserUi.rows(notes, list));
        assertEquals(View.GONE, notes.findViewById(R.id.empty_view_tv).getVisibility());
        View colour = AppHost.row(notes, list, 0).findViewById(R.id.color_view);
        assertEquals(View.VISIBLE, colour.getVisibility());
        // The mark's "Gurmukhi" value is used as the swatch's ColorDrawable colour.
        assertEquals(0xFFA5D6A7, ((ColorDrawable) colour.getBackground()).getColor());
        // The second row's mark has no "Gurmukhi" value, so the swatch is hidden.
        assertEquals(View.GONE, AppHost.row(notes, list, 1).findViewById(R.id.color_view).getVisibility());

        // A tap opens the verse in the page reader: index 1, shabad 1, verse 2 from the mark's key.
        AppHost.row(notes, list, 0).findViewById(R.id.card).performClick();
        Intent reader = shadowOf(notes.getApplication()).getNextStartedActivity();
        assertEquals(ReadingPagesActivity.class.getName(), reader.getComponent().getClassName());
        PagesQuery query = reader.getParcelableExtra("EXTRA_QUERY");
        assertEquals(Arrays.asList(1, 1, 2), Arrays.asList(query.getIndex(), query.getShabadId(), query.getVerseId()));
        assertTrue(AppHost.launch(reader) instanceof ReadingPagesActivity);

        // Delete asks first; the row goes at once, the stored mark (comment and colour) 2 s later.
        AppHost.row(notes, list, 0).findViewById(R.id.delete_iv).performClick();
        UserUi.answer(notes, true);
        // The row is already gone while all three keys are still stored.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("[1_1_1_2, 1_1_1_3, 1_2_2_5]", UserUi.keys("MARKED_VERSES"));
        AppHost.idle(2000);
        assertEquals("[1_1_1_3, 1_2_2_5]", UserUi.keys("MARKED_VERSES"));
        // Extra settling shows that the list still holds two rows once storage has changed.
        AppHost.settle(500);
        assertEquals(2, UserUi.rows(notes, list).size());
    }
}
