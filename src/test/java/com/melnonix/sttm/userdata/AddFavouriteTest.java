package com.melnonix.sttm.userdata;

import static com.melnonix.sttm.userdata.UserUi.local;
import static com.melnonix.sttm.userdata.UserUi.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.favourites.AddToFavouritesActivity;
import com.yalantis.beamazingtoday.ui.widget.BatRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/** Job 2: adding a search result to a favourite group, signed out (stored under the installation id). */
@RunWith(RobolectricTestRunner.class)
public class AddFavouriteTest {

    private Activity search;
    private RecyclerView results;

    /** Clears the search field, then types the first letters with the app's Gurmukhi keyboard; returns the first result row once it shows the verse. */
    private View searchFor(String letters, String english) throws Exception {
        search.findViewById(R.id.clear_image_view).performClick();
        AppHost.touch(search.findViewById(R.id.search_gurmukhi_et), 0.5f);
        AppHost.typeGurmukhi(search.findViewById(R.id.punjabi_keyboard_view), letters);
        results = search.findViewById(R.id.recycler_view);
        assertTrue(AppHost.await(() -> results.getAdapter().getItemCount() > 0
                && AppHost.texts(AppHost.row(search, results, 0)).contains(english), 5000));
        return AppHost.row(search, results, 0);
    }

    private Activity openAddScreen(View row) throws Exception {
        row.findViewById(R.id.image_group_rl).performClick();
        Activity add = AppHost.next(search);
        assertTrue(add instanceof AddToFavouritesActivity);
        UserUi.idle();
        return add;
    }

    @Test
    public void pickAGroupOrTypeANewOneAndTheResultShowsAsFavourite() throws Exception {
        search = UserUi.start("FAVOURITE_GROUPS", map("Morning", map("k3", FavouritesTest.item(3, 0))));

        // Verse 1 is no favourite yet; the add screen lists the groups, a tap asks, "yes" adds it at the group's end.
        View row = searchFor("snsmv", "The true Name ever dwells in the mind.");
        assertEquals(View.GONE, row.findViewById(R.id.favourite_iv).getVisibility());
        Activity add = openAddScreen(row);
        BatRecyclerView groups = add.findViewById(R.id.favourite_group_brv);
        assertEquals(Arrays.asList("Morning"), UserUi.rows(add, groups.getView()));
        AppHost.row(add, groups.getView(), 0).performClick();
        UserUi.answer(add, true);
        UserUi.idle();
        assertTrue(add.isFinishing());
        Map<?, ?> morning = (Map<?, ?>) local("FAVOURITE_GROUPS/Morning");
        assertEquals(2, morning.size());
        assertTrue(morning.values().toString().contains("indexInGroup=1, verseId=1"));
        assertEquals(View.VISIBLE, AppHost.row(search, results, 0).findViewById(R.id.favourite_iv).getVisibility());

        // A favourite verse is not offered again.
        AppHost.row(search, results, 0).findViewById(R.id.image_group_rl).performClick();
        assertNull(AppHost.next(search));
        UserUi.idle();
        assertTrue(AppHost.texts(search.getWindow().getDecorView()).contains("This verse is already in your favourites"));

        // Verse 2: a new group typed in the list's add field holds it as its first verse.
        add = openAddScreen(searchFor("gkbjp", "The Guru's Word brings light to the world."));
        groups = add.findViewById(R.id.favourite_group_brv);
        EditText name = (EditText) ((ViewGroup) groups.getChildAt(0)).getChildAt(1);
        name.requestFocus();
        name.setText("Night");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle(100);
        assertEquals(Arrays.asList("Night", "Morning"), UserUi.rows(add, groups.getView()));
        assertTrue(local("FAVOURITE_GROUPS/Night").toString().contains("indexInGroup=0, verseId=2"));
        assertFalse(add.isFinishing());
        AppHost.idle(2000);
        assertTrue(add.isFinishing());
    }
}
