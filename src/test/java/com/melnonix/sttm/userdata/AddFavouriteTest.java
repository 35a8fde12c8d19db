package com.melnonix.sttm.userdata;

import static com.melnonix.sttm.userdata.UserUi.map;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.yalantis.beamazingtoday.ui.widget.BatRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddFavouriteTest {

    @Before
    public void signedOut() {
        FirebaseDatabase.resetForTests();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void addFromSearch() throws Exception {
        Activity search = UserUi.start("FAVOURITE_GROUPS", map("Morning", map("k2", map("verseId", 2, "indexInGroup", 0))));
        View field = search.findViewById(R.id.search_gurmukhi_et);
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        View keyboard = search.findViewById(R.id.punjabi_keyboard_view);
        for (char c : "snsmv".toCharArray()) keyboard.findViewWithTag(String.valueOf(c)).performClick();
        UserUi.settle(1500);
        RecyclerView results = search.findViewById(R.id.recycler_view);
        View row = UserUi.row(search, results, 0);
        System.out.println("A " + AppHost.texts(row) + row.findViewById(R.id.favourite_iv).getVisibility());
        row.findViewById(R.id.image_group_rl).performClick();
        Activity add = AppHost.next(search);
        UserUi.settle(300);
        BatRecyclerView bat = add.findViewById(R.id.favourite_group_brv);
        System.out.println("B " + add + UserUi.rows(add, bat.getView()));
        EditText name = (EditText) ((ViewGroup) bat.getChildAt(0)).getChildAt(1);
        name.requestFocus();
        name.setText("Night");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppHost.idle(100);
        System.out.println("N " + UserUi.rows(add, bat.getView()) + add.isFinishing() + UserUi.stored("USERS/" + UserUi.installationId() + "/FAVOURITE_GROUPS"));
        AppHost.idle(2000);
        System.out.println("N2 " + add.isFinishing());
        UserUi.row(add, bat.getView(), 1).performClick();
        AppHost.idle(100);
        System.out.println("B2 " + UserUi.rows(add, bat.getView()));
        UserUi.answer(add, true);
        AppHost.idle(500);
        System.out.println("C " + add.isFinishing() + UserUi.stored("USERS/" + UserUi.installationId() + "/FAVOURITE_GROUPS"));
        UserUi.settle(500);
        row = UserUi.row(search, results, 0);
        System.out.println("D " + row.findViewById(R.id.favourite_iv).getVisibility());
        row.findViewById(R.id.image_group_rl).performClick();
        AppHost.idle(100);
        System.out.println("E " + AppHost.next(search) + AppHost.texts(search.getWindow().getDecorView()));
    }
}
