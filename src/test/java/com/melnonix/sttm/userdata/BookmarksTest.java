package com.melnonix.sttm.userdata;

import static com.melnonix.sttm.userdata.UserUi.map;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void bookmarks() throws Exception {
        Activity search = UserUi.start(
                "BOOKMARK_VERSES", map("1_1_1_2", map("reference", "SRI GURU GRANTH SAHIB JI - 1 \nSRI RAAG", "createdUnixTime", 1700000000.5),
                        "1_2_2_5", map("reference", "Free text", "createdUnixTime", 1600000000)),
                "BOOKMARK_PAGES", map("nitnem_2", map("reference", "Nitnem Steek, page 2", "createdUnixTime", 1710000000)));
        search.findViewById(R.id.bookmarks_text_view).performClick();
        Activity bookmarks = AppHost.next(search);
        UserUi.settle(500);
        RecyclerView list = bookmarks.findViewById(R.id.recycler_view);
        System.out.println("A " + UserUi.rows(bookmarks, list) + bookmarks.findViewById(R.id.empty_text_view).getVisibility());
        UserUi.row(bookmarks, list, 0).performClick();
        System.out.println("B " + shadowOf(bookmarks.getApplication()).peekNextStartedActivity().getExtras());
        shadowOf(bookmarks.getApplication()).getNextStartedActivity();
        UserUi.row(bookmarks, list, 1).performClick();
        System.out.println("C " + shadowOf(bookmarks.getApplication()).peekNextStartedActivity().getExtras());
        Activity reader = AppHost.next(bookmarks);
        System.out.println("C2 " + reader);
        for (int i = 0; i < 3; i++) {
            UserUi.row(bookmarks, list, 0).findViewById(R.id.deleteButton).performClick();
            UserUi.answer(bookmarks, true);
            UserUi.settle(300);
            System.out.println("D " + UserUi.rows(bookmarks, list) + UserUi.stored("USERS/" + UserUi.installationId()));
        }
        UserUi.layout(bookmarks);
        System.out.println("E " + bookmarks.findViewById(R.id.empty_text_view).getVisibility() + " " + list.getVisibility());
    }
}
