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
        Activity search = Menu.startApp();
        Activity keertan = Menu.open(search, 1, 0);
        RecyclerView raags = keertan.findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("isrI rwgu", "rwgu Awsw"), AppHost.texts(raags));

        Screen.tapRow(raags, 1);
        Activity raag = Screen.next(keertan);
        assertTrue(AppHost.texts(raag.getWindow().getDecorView()).containsAll(
                Arrays.asList("rwgu Awsw", "pRym Bgiq kw rMgu cVY 2")));
        Screen.tapRow(raag.findViewById(R.id.recycler_view), 0);
        Activity reader = Screen.next(raag);
        assertTrue(reader instanceof ReadingPagesActivity);
        AppHost.settle(1500);
        // The index is read shabad by shabad; the reader opens at the tapped one (of 5 and 6).
        ViewPager pager = reader.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        String page = Screen.texts(Screen.currentPage(pager)).toString();
        assertTrue(page.contains("Bgiq"));

        // The other entries: their index's raags.
        assertEquals(Arrays.asList("ausqiq"), AppHost.texts(Menu.open(search, 1, 1).findViewById(R.id.recycler_view)));
        assertEquals(Arrays.asList("Remembrance"), AppHost.texts(Menu.open(search, 1, 2).findViewById(R.id.recycler_view)));
        assertEquals(Arrays.asList("vwr pihlI"), AppHost.texts(Menu.open(search, 1, 3).findViewById(R.id.recycler_view)));
    }
}
