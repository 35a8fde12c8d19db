/*
 * Robolectric tests of the favourites screen, with three signed-out groups seeded in @Before. The
 * list is flat: a header row for each group, then its verse rows, then either an empty footer or a
 * "Show all"/"Show less" toggle. Groups are ordered by name and verses by indexInGroup, with three
 * verses shown until the group is expanded. The tests check which screen actions write to storage
 * and which change only the view, reading storage through UserUi.local and UserUi.keys.
 */
package com.melnonix.sttm.userdata;

import static com.melnonix.sttm.userdata.UserUi.local;
import static com.melnonix.sttm.userdata.UserUi.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.favourites.ShabadCopyActivity;
import com.melnonix.sttm.search.shabadverses.ShabadVersesPagerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/** Job 1: the favourites screen, signed out (the groups live under the installation id). */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    /**
     * The texts shown for verses 1 to 7, in order, as the row assertions use them.
     */
    static final String V1 = "sc nwmu sdw mn vsY ]", V2 = "gur kI bwxI jig prgwsu ]", V3 = "hir gux gwvih dws jn ]",
            V4 = "nwnk sB suK pwvY soie ]", V5 = "Awsw mnsw qij rhY ]", V6 = "pRym Bgiq kw rMgu cVY ]", V7 = "swD sMig mnu sIqlu hoie ]";

    private Activity favourites;
    private RecyclerView list;

    @Before
    public void openFavourites() throws Exception {
        // In Morning, verse 2 has index 0, verse 3 index 1, verse 4 index 2 and verse 1 index 3,
        // so verse 1 stays hidden until "Show all".
        Activity search = UserUi.start("FAVOURITE_GROUPS", map(
                "Morning", map("k1", item(1, 3), "k2", item(2, 0), "k3", item(3, 1), "k4", item(4, 2)),
                "Evening", map("k5", item(5, 1), "k6", item(6, 0)),
                "Amrit", map("k7", item(7, 0))));
        search.findViewById(R.id.favourites_text_view).performClick();
        favourites = AppHost.next(search);
        AppHost.settle(300);
        list = favourites.findViewById(R.id.shabad_group_rv);
    }

    /**
     * Builds one stored favourite entry; AccountTest and AddFavouriteTest use it too.
     */
    static Map<String, Object> item(int verseId, int index) {
        return map("verseId", verseId, "indexInGroup", index);
    }

    private View row(int position) {
        return AppHost.row(favourites, list, position);
    }

    @Test
    public void groupsByNameItemsByIndexThreeUntilShowAllAndOpenInReader() throws Exception {
        assertEquals(View.GONE, favourites.findViewById(R.id.empty_view_tv).getVisibility());
        // Rows 0 to 2 are Amrit, rows 3 to 6 Evening (verse 6 at index 0 first), and rows 7 to 11
        // Morning with its toggle, 12 rows in all.
        assertEquals(Arrays.asList("Amrit", V7, "", "Evening", V6, V5, "", "Morning", V2, V3, V4, "Show all"),
                UserUi.rows(favourites, list));

        row(11).findViewById(R.id.see_more_tv).performClick();
        // Expanding adds verse 1 at row 11 and moves the toggle to row 12; collapsing returns the
        // count to 12.
        assertEquals(Arrays.asList("Morning", V2, V3, V4, V1, "Show less"), UserUi.rows(favourites, list).subList(7, 13));
        row(12).findViewById(R.id.see_more_tv).performClick();
        assertEquals(12, list.getAdapter().getItemCount());

        // Row 9 is verse 3, whose English text is awaited in the reader.
        row(9).findViewById(R.id.gurmukhi_text_tv).performClick();
        AppHost.settle(300);
        Activity reader = AppHost.next(favourites);
        assertTrue(reader instanceof ShabadVersesPagerActivity);
        assertTrue(AppHost.await(() -> AppHost.texts(reader.getWindow().getDecorView())
                .contains("The humble servants sing the Lord's virtues."), 5000));
    }

    @Test
    public void moveUpDragRenameCopyRemoveAndDelete() throws Exception {
        // Up twice: the moved verse and the one above swap their stored indices each time.
        row(10).findViewById(R.id.up_shabad_iv).performClick();
        UserUi.idle();
        row(9).findViewById(R.id.up_shabad_iv).performClick();
        UserUi.idle();
        assertEquals(Arrays.asList(V4, V2, V3), UserUi.rows(favourites, list).subList(8, 11));
        assertEquals(map("k1", item(1, 3), "k2", item(2, 1), "k3", item(3, 2), "k4", item(4, 0)).toString(),
                local("FAVOURITE_GROUPS/Morning").toString());

        // A drag moves the row on screen only.
        UserUi.dragUp(favourites, list, 9, 1.25f);
        assertEquals(Arrays.asList(V2, V4, V3), UserUi.rows(favourites, list).subList(8, 11));
        assertEquals(0L, ((Map<?, ?>) local("FAVOURITE_GROUPS/Morning/k4")).get("indexInGroup"));

        // Rename: an empty name is refused, a new one moves the group's verses under it.
        row(3).findViewById(R.id.edit_group_iv).performClick();
        EditText name = row(3).findViewById(R.id.group_name_tv);
        name.setText("");
        row(3).findViewById(R.id.apply_changes_iv).performClick();
        UserUi.idle();
        // The empty name was refused, so Evening is still stored.
        assertTrue(((Map<?, ?>) local("FAVOURITE_GROUPS")).containsKey("Evening"));
        name.setText("Night");
        row(3).findViewById(R.id.apply_changes_iv).performClick();
        UserUi.idle();
        assertEquals("[Amrit, Morning, Night]", UserUi.keys("FAVOURITE_GROUPS"));
        // Night now sorts after Morning, whose three visible verses keep the order from the moves
        // and whose toggle returns to "Show all".
        assertEquals(Arrays.asList("Amrit", V7, "", "Morning", V4, V2, V3, "Show all", "Night", V6, V5, ""),
                UserUi.rows(favourites, list));

        // Copy verse 6 into Amrit.
        row(9).findViewById(R.id.copy_shabad_iv).performClick();
        Activity copy = AppHost.next(favourites);
        assertTrue(copy instanceof ShabadCopyActivity);
        UserUi.idle();
        RecyclerView groups = copy.findViewById(R.id.group_rv);
        assertEquals(Arrays.asList("Amrit", "Morning", "Night"), UserUi.rows(copy, groups));
        AppHost.row(copy, groups, 0).performClick();
        UserUi.idle();
        assertTrue(copy.isFinishing());
        assertTrue(local("FAVOURITE_GROUPS/Amrit").toString().contains("verseId=6"));

        // Remove verse 7 from Amrit, then delete the group Night.
        row(1).findViewById(R.id.remove_shabad_iv).performClick();
        UserUi.answer(favourites, true);
        UserUi.idle();
        assertEquals(Arrays.asList("Amrit", ""), UserUi.rows(favourites, list).subList(0, 2));
        assertEquals(1, ((Map<?, ?>) local("FAVOURITE_GROUPS/Amrit")).size());
        row(10).findViewById(R.id.remove_group_iv).performClick();
        UserUi.answer(favourites, true);
        UserUi.idle();
        assertEquals("[Amrit, Morning]", UserUi.keys("FAVOURITE_GROUPS"));
        assertEquals(Arrays.asList("Amrit", V6, "", "Morning", V4, V2, V3, "Show all"), UserUi.rows(favourites, list));

        // Leaving an edited name for elsewhere keeps it, as the approve icon does.
        row(3).findViewById(R.id.edit_group_iv).performClick();
        name = row(3).findViewById(R.id.group_name_tv);
        name.setText("Day");
        // Losing focus commits the edited name, so Morning is stored as Day.
        name.clearFocus();
        UserUi.idle();
        assertEquals("[Amrit, Day]", UserUi.keys("FAVOURITE_GROUPS"));
    }
}
