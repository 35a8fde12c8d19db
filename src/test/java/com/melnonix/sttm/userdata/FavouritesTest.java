package com.melnonix.sttm.userdata;

import static com.melnonix.sttm.userdata.UserUi.map;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @Before
    public void signedOut() {
        FirebaseDatabase.resetForTests();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void favourites() throws Exception {
        Activity search = UserUi.start("FAVOURITE_GROUPS", map(
                "Morning", map("k1", map("verseId", 1, "indexInGroup", 3), "k2", map("verseId", 2, "indexInGroup", 0),
                        "k3", map("verseId", 3, "indexInGroup", 1), "k4", map("verseId", 4, "indexInGroup", 2)),
                "Evening", map("k5", map("verseId", 5, "indexInGroup", 0), "k6", map("verseId", 6, "indexInGroup", 1))));
        search.findViewById(R.id.favourites_text_view).performClick();
        Activity fav = AppHost.next(search);
        UserUi.settle(500);
        RecyclerView list = fav.findViewById(R.id.shabad_group_rv);
        System.out.println("A " + UserUi.rows(fav, list));
        UserUi.row(fav, list, 8).findViewById(R.id.see_more_tv).performClick();
        System.out.println("B " + UserUi.rows(fav, list));
        UserUi.row(fav, list, 9).findViewById(R.id.see_more_tv).performClick();
        // move up v4 twice
        UserUi.row(fav, list, 7).findViewById(R.id.up_shabad_iv).performClick();
        AppHost.idle(1000);
        System.out.println("C " + UserUi.rows(fav, list) + UserUi.stored("USERS/" + UserUi.installationId() + "/FAVOURITE_GROUPS/Morning"));
        UserUi.row(fav, list, 6).findViewById(R.id.up_shabad_iv).performClick();
        AppHost.idle(1000);
        System.out.println("D " + UserUi.rows(fav, list) + UserUi.stored("USERS/" + UserUi.installationId() + "/FAVOURITE_GROUPS/Morning"));
        // drag row 6 up
        android.view.View dragged = UserUi.row(fav, list, 6);
        UserUi.layout(fav);
        float x = dragged.getLeft() + 20, y = dragged.getTop() + dragged.getHeight() / 2f;
        System.out.println("drag from " + y + " h " + dragged.getHeight() + " " + list.getHeight());
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        AppHost.idle(700);
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700 + i * 20, android.view.MotionEvent.ACTION_MOVE, x, y - i * dragged.getHeight() / 8f, 0));
            AppHost.idle(20);
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_UP, x, y - dragged.getHeight() * 1.25f, 0));
        AppHost.idle(1000);
        System.out.println("DRAG " + UserUi.rows(fav, list) + UserUi.stored("USERS/" + UserUi.installationId() + "/FAVOURITE_GROUPS/Morning"));
        // remove
        UserUi.row(fav, list, 1).findViewById(R.id.remove_shabad_iv).performClick();
        UserUi.answer(fav, true);
        AppHost.idle(1000);
        System.out.println("E " + UserUi.rows(fav, list) + UserUi.stored("USERS/" + UserUi.installationId() + "/FAVOURITE_GROUPS"));
        // rename
        UserUi.row(fav, list, 0).findViewById(R.id.edit_group_iv).performClick();
        EditText name = UserUi.row(fav, list, 0).findViewById(R.id.group_name_tv);
        name.setText("");
        UserUi.row(fav, list, 0).findViewById(R.id.apply_changes_iv).performClick();
        AppHost.idle(500);
        System.out.println("F " + UserUi.rows(fav, list) + UserUi.stored("USERS/" + UserUi.installationId() + "/FAVOURITE_GROUPS").toString().length());
        name.setText("Night");
        UserUi.row(fav, list, 0).findViewById(R.id.apply_changes_iv).performClick();
        AppHost.idle(500);
        System.out.println("G " + UserUi.rows(fav, list) + UserUi.stored("USERS/" + UserUi.installationId() + "/FAVOURITE_GROUPS"));
        // copy
        UserUi.row(fav, list, 1).findViewById(R.id.copy_shabad_iv).performClick();
        Activity copy = AppHost.next(fav);
        UserUi.settle(300);
        RecyclerView groups = copy.findViewById(R.id.group_rv);
        System.out.println("H " + copy + UserUi.rows(copy, groups));
        UserUi.row(copy, groups, 0).performClick();
        AppHost.idle(500);
        System.out.println("I " + copy.isFinishing() + UserUi.stored("USERS/" + UserUi.installationId() + "/FAVOURITE_GROUPS"));
        // delete group
        int last = list.getAdapter().getItemCount() - 1;
        UserUi.row(fav, list, last).findViewById(R.id.remove_group_iv).performClick();
        UserUi.answer(fav, true);
        AppHost.idle(1000);
        System.out.println("J " + UserUi.rows(fav, list) + UserUi.stored("USERS/" + UserUi.installationId() + "/FAVOURITE_GROUPS"));
        // open
        UserUi.row(fav, list, 1).findViewById(R.id.gurmukhi_text_tv).performClick();
        UserUi.settle(500);
        System.out.println("K " + shadowOf(fav.getApplication()).peekNextStartedActivity());
        Activity reader = AppHost.next(fav);
        System.out.println("L " + reader + AppHost.texts(reader.getWindow().getDecorView()));
    }
}
