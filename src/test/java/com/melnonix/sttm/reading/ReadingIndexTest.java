/*
 * Drives the Read menu's reading indexes: the Guru Granth Sahib screen's raag list and Ang box, a
 * raag's shabad list opening the reader, the Nitnem shabad list, the Dasam Granth Ang jump and the
 * Bani list. One launcher activity stays open for the whole test and every menu entry is opened
 * from it. The granth screen also stays open under its reader and is reused for the raag tap. Each
 * reader check comes after AppHost.settle(1500), so that the pager's pages are in place before
 * they are counted.
 */
package com.melnonix.sttm.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Job 1: the reading indexes of the Read menu, the Ang jump, a raag's shabads and the reader. */
@RunWith(RobolectricTestRunner.class)
public class ReadingIndexTest {

    @Test
    public void readMenuListsRaagsJumpsToAngsAndOpensShabads() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.menu(search, "Read", "Read Guru Granth Sahib");
        Activity granth = AppHost.next(search);
        RecyclerView raags = granth.findViewById(R.id.recyclerview);
        assertEquals(3, raags.getAdapter().getItemCount());
        assertTrue(AppHost.texts(raags).containsAll(Arrays.asList("isrI rwgu", "rwgu Awsw", "rwgu gauVI")));

        // The Ang box takes 1..1430 only; an empty box cannot be searched.
        EditText ang = granth.findViewById(R.id.ang_edit_text);
        View searchButton = granth.findViewById(R.id.search_button);
        // Out-of-range values are refused as they are typed: 0 leaves the box empty, and with it
        // empty the search button is off; 1431 is cleared the same way.
        ang.setText("0");
        assertEquals("", ang.getText().toString());
        assertFalse(searchButton.isEnabled());
        ang.setText("1431");
        assertEquals("", ang.getText().toString());
        ang.setText("2");
        assertTrue(searchButton.isEnabled());
        // Ang 2 gives a pager of two pages, positioned on the second one at index 1.
        searchButton.performClick();
        Activity reader = AppHost.next(granth);
        AppHost.settle(1500);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        // A raag lists its shabads; a shabad opens on its Ang.
        Screen.tapRow(raags, 1);
        // The granth screen is still under the first reader, so its raag list can be tapped again;
        // row 1 is its second raag.
        Activity raag = AppHost.next(granth);
        // The texts are gathered from the root view of the raag screen, so the heading is found as
        // well as the list rows.
        List<String> texts = AppHost.texts(raag.findViewById(R.id.helper_back_rl).getRootView());
        assertTrue(texts.contains("rwgu Awsw"));
        assertTrue(texts.contains("Awsw mnsw qij rhY 2"));
        Screen.tapRow(raag.findViewById(R.id.recycler_view), 0);
        reader = AppHost.next(raag);
        assertTrue(reader instanceof ReadingPagesActivity);
        AppHost.settle(1500);
        assertEquals(1, ((ViewPager) reader.findViewById(R.id.view_pager)).getCurrentItem());

        // Nitnem opens its shabad list straight away.
        AppHost.menu(search, "Read", "Read Nitnem");
        Activity nitnem = AppHost.next(search);
        RecyclerView shabads = nitnem.findViewById(R.id.recycler_view);
        assertEquals(2, shabads.getAdapter().getItemCount());
        // The Gurmukhi heading is searched for across the whole decor view rather than only in the
        // list.
        assertTrue(AppHost.texts(nitnem.getWindow().getDecorView()).contains("inqnym"));

        // Dasam Granth: its raag and the Ang box; a Bani: no Ang box.
        AppHost.menu(search, "Read", "Read Dasam Granth");
        Activity dasam = AppHost.next(search);
        assertTrue(AppHost.texts(dasam.findViewById(R.id.recyclerview)).contains("dsm gRMQ"));
        ang = dasam.findViewById(R.id.ang_edit_text);
        ang.setText("1");
        dasam.findViewById(R.id.search_button).performClick();
        reader = AppHost.next(dasam);
        AppHost.settle(1500);
        // Dasam Granth at Ang 1 gives a single page, while Guru Granth Sahib at Ang 2 gave two.
        assertEquals(1, ((ViewPager) reader.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertTrue(AppHost.texts(reader.findViewById(R.id.view_pager)).toString().contains("Akwl"));

        AppHost.menu(search, "Read", "Read a Bani");
        Activity bani = AppHost.next(search);
        // The Bani screen hides its Ang input frame entirely (GONE), so only its list is left.
        assertEquals(View.GONE, bani.findViewById(R.id.search_input_frame).getVisibility());
        assertTrue(AppHost.texts(bani.findViewById(R.id.recyclerview)).contains("inqnym"));
    }
}
