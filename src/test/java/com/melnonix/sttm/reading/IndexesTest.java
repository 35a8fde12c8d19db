/*
 * Walks the Research menu's Amrit Keertan index from its raag list to one raag's shabads and into
 * the reader, then checks that the reader pages through the index's shabads and opens on the
 * tapped one. Every menu entry is opened from the same launcher activity, and each later step acts
 * on the screen the previous tap started. The loop at the end checks that each of the other
 * Research entries lists exactly its one raag.
 */
package com.melnonix.sttm.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Job 4: the Research indexes, a raag's shabads, and the reader. */
@RunWith(RobolectricTestRunner.class)
public class IndexesTest {

    @Test
    public void researchIndexesListRaagsShabadsAndOpenTheReader() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.menu(search, "Research", "Amrit Keertan");
        Activity keertan = AppHost.next(search);
        RecyclerView raags = keertan.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("isrI rwgu", "rwgu Awsw"), AppHost.texts(raags));

        // Row 1 is the second raag in the list asserted above; tapRow scrolls to it first so that
        // its view holder exists before the click.
        Screen.tapRow(raags, 1);
        Activity raag = AppHost.next(keertan);
        assertTrue(AppHost.texts(raag.getWindow().getDecorView()).containsAll(
                Arrays.asList("rwgu Awsw", "pRym Bgiq kw rMgu cVY 2")));
        Screen.tapRow(raag.findViewById(R.id.recycler_view), 0);
        Activity reader = AppHost.next(raag);
        assertTrue(reader instanceof ReadingPagesActivity);
        AppHost.settle(1500);
        // The index is read shabad by shabad; the reader opens at the tapped one (of 5 and 6).
        ViewPager pager = reader.findViewById(R.id.view_pager);
        // Two pages with the current item at 1 means the first shabad row of the raag opens on the
        // second of the reader's two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        String page = AppHost.texts(Screen.currentPage(pager)).toString();
        assertTrue(page.contains("Bgiq"));

        // The other entries: their index's raags.
        String[][] entries = {{"Bhai Gurdaas", "ausqiq"}, {"Bhai Nand Lal", "Remembrance"}, {"Hukamnamas", "vwr pihlI"}};
        // Each entry pairs a menu label with the single row its index must list; comparing against
        // a one-element list makes the check exact, so an extra raag fails it.
        for (String[] entry : entries) {
            AppHost.menu(search, "Research", entry[0]);
            assertEquals(Arrays.asList(entry[1]), AppHost.texts(AppHost.next(search).findViewById(R.id.recycler_view)));
        }
    }
}
