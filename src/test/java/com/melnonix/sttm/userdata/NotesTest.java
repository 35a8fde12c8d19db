package com.melnonix.sttm.userdata;

import static com.melnonix.sttm.userdata.UserUi.map;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.resources.FirebaseDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void notes() throws Exception {
        Activity search = UserUi.start("MARKED_VERSES", map(
                "1_1_1_2", map("verseComment", "Read daily", "updatedTime", 1700000000, "Gurmukhi", 0xFFA5D6A7),
                "1_2_2_5", map("updatedTime", 1600000000, "Gurmukhi", 0xFF90CAF9),
                "1_1_1_3", map("verseComment", "Sing", "updatedTime", 1650000000)));
        search.findViewById(R.id.notes_text_view).performClick();
        Activity notes = AppHost.next(search);
        UserUi.settle(800);
        RecyclerView list = notes.findViewById(R.id.recycler_view);
        System.out.println("A " + UserUi.rows(notes, list) + notes.findViewById(R.id.empty_view_tv).getVisibility());
        UserUi.row(notes, list, 0).findViewById(R.id.card).performClick();
        Activity reader = AppHost.next(notes);
        UserUi.settle(800);
        System.out.println("B " + reader + AppHost.texts(reader.getWindow().getDecorView()));
        UserUi.row(notes, list, 0).findViewById(R.id.delete_iv).performClick();
        UserUi.answer(notes, true);
        UserUi.settle(300);
        System.out.println("C " + UserUi.rows(notes, list) + UserUi.stored("USERS/" + UserUi.installationId() + "/MARKED_VERSES"));
        AppHost.idle(2000);
        UserUi.settle(800);
        System.out.println("D " + UserUi.rows(notes, list) + UserUi.stored("USERS/" + UserUi.installationId() + "/MARKED_VERSES"));
        FirebaseDataManager.removeMarkedVerse(UserUi.installationId(), "1_2_2_5", null);
        FirebaseDataManager.removeMarkedVerse(UserUi.installationId(), "1_1_1_3", null);
        UserUi.settle(800);
        UserUi.layout(notes);
        System.out.println("E " + list.getChildCount() + " " + list.getAdapter().getItemCount() + notes.findViewById(R.id.empty_view_tv).getVisibility());
    }
}
