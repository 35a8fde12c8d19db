/*
 * Runs a Sehaj Paath through its statistics screen: setting the start Ang, the start date and the
 * target date, reading on in the reader, then resetting. After each dialog the test runs frames
 * and reads the user's STATISTIC node back from storage, so every step is checked both in the
 * stored values and in the list's texts. The steps build on each other: the target rate and the
 * reader's first page depend on the start Ang and date set before them, and the reset clears what
 * they stored.
 */
package com.melnonix.sttm.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Map;

/** Job 5: Sehaj Paath statistics, its dates and start Ang, reading on from the current Ang, reset. */
@RunWith(RobolectricTestRunner.class)
public class SehajPaatTest {

    @Test
    public void statisticsStartReadUpdateAndReset() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.menu(search, "Read", "Sehaj Paat");
        Activity sehaj = AppHost.next(search);
        // The statistic is stored per user, under the uid of the signed-in user.
        String statistic = "USERS/" + ((BaseActivity) sehaj).getUserUid() + "/STATISTIC";
        RecyclerView list = sehaj.findViewById(R.id.recycler_view);
        assertTrue(AppHost.texts(list).contains("Start now"));

        // Start Ang: the dialog takes 1..1430 only.
        list.findViewById(R.id.start_ang_item).performClick();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText ang = input.findViewById(R.id.edit_text);
        // The dialog refuses 1431 as it is typed, leaving the box empty; 1 is then accepted and
        // confirmed.
        ang.setText("1431");
        assertEquals("", ang.getText().toString());
        ang.setText("1");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.frames(1600);
        assertEquals("1", String.valueOf(((Map<?, ?>) AppHost.stored(statistic)).get("startAng")));
        // The list shows the start Ang padded to four digits.
        assertTrue(AppHost.texts(list).contains("0001"));

        // Start date: ten days ago.
        list.findViewById(R.id.start_date_item).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DAY_OF_YEAR, -10);
        // Calendar months are zero-based, as DatePickerDialog.updateDate also expects, so the
        // fields pass across unchanged.
        picker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.frames(1600);
        // The stored start date is in seconds; the 5 s tolerance allows for the clock moving
        // between building the calendar and storing the date.
        assertEquals(start.getTimeInMillis() / 1000, ((Number) ((Map<?, ?>) AppHost.stored(statistic)).get("startDate")).longValue(), 5);

        // Target date, through the date link of the description.
        TextView description = list.findViewById(R.id.expected_completion_description);
        Spanned link = (Spanned) description.getText();
        // The description's first ClickableSpan is clicked directly, as a tap on the link would
        // do, to open the target date picker.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(description);
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar target = Calendar.getInstance();
        target.add(Calendar.DAY_OF_YEAR, 100);
        picker.updateDate(target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.frames(1600);
        assertNotNull(((Map<?, ?>) AppHost.stored(statistic)).get("targetDate"));
        // With start Ang 1, a start ten days back and a target 100 days ahead, the description
        // must give a rate of 14 Angs a day.
        assertTrue(description.getText().toString().contains("read 14 Angs a day"));

        // Start reading: the reader opens at the current Ang; the next page read becomes the current Ang.
        list.findViewById(R.id.action_text_view).performClick();
        Activity reader = AppHost.next(sehaj);
        assertTrue(reader instanceof ReadingPagesActivity);
        AppHost.settle(1500);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        // The reader opens on item 0; moving to item 1 stores currentAng 2, so item 0 is Ang 1,
        // the start Ang.
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        AppHost.frames(1600);
        assertEquals("2", String.valueOf(((Map<?, ?>) AppHost.stored(statistic)).get("currentAng")));
        reader.finish();
        AppHost.frames(1600);
        // Once a current Ang is stored, the action reads Continue reading and the list has three
        // rows, the second of which reports Ang 2.
        assertTrue(AppHost.texts(list).contains("Continue reading"));
        assertEquals(3, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        AppHost.frames(100);
        assertTrue(AppHost.texts(list.findViewHolderForAdapterPosition(1).itemView).contains("Read up to Ang 2"));

        // Reset, after the dialog.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppHost.frames(100);
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1)
                .itemView.findViewById(R.id.action_text_view).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.frames(1600);
        Map<?, ?> reset = (Map<?, ?>) AppHost.stored(statistic);
        // The reset may remove the node or leave it without startAng and currentAng; either
        // passes, provided the list shows Start now again.
        assertTrue(reset == null || reset.get("startAng") == null && reset.get("currentAng") == null);
        assertTrue(AppHost.texts(list).contains("Start now"));
    }
}
