package com.melnonix.sttm.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.viewpager.widget.ViewPager;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.view.UnpaddedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the page reader. */
@RunWith(RobolectricTestRunner.class)
public class PageReaderTest {

    private static boolean isFullScreen(Activity activity) {
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void readsShabadByShabadWithFullScreenAutoScrollAssistAndShare() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.menu(search, "Read", "Read Nitnem");
        Activity nitnem = AppHost.next(search);
        Screen.tapRow(nitnem.findViewById(R.id.recycler_view), 1);
        Activity reader = AppHost.next(nitnem);
        AppHost.settle(1500);
        // Nitnem is read shabad by shabad and opens at the tapped one.
        ViewPager pager = reader.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        UnpaddedTextView text = Screen.verseText(Screen.currentPage(pager));
        assertTrue(text.getText().toString().contains("pwlk"));

        // The reader opens in full screen; a tap on the text shows the bars again.
        assertTrue(isFullScreen(reader));
        Screen.press(text, text.getLayout().getLineCount() - 1, 0);
        assertFalse(isFullScreen(reader));

        // Auto-scroll (Nitnem only): the speed slider and play scroll the page; the controls fade out after 3 s.
        View controller = reader.findViewById(R.id.scrollController);
        assertEquals(View.VISIBLE, controller.getVisibility());
        SeekBar slider = reader.findViewById(R.id.speedSlider);
        slider.setProgress(700);
        reader.findViewById(R.id.playIv).performClick();
        assertTrue(reader.findViewById(R.id.playIv).isSelected());
        AppHost.frames(4000);
        assertEquals(View.GONE, controller.getVisibility());
        // At the bottom of the page the play toggle goes off.
        assertTrue(AppHost.await(() -> !reader.findViewById(R.id.playIv).isSelected(), 20000));
        assertTrue(Screen.currentPage(pager).findViewById(R.id.shabad_rv).canScrollVertically(-1));

        // Share: the page's text.
        reader.findViewById(R.id.btn_share_iv).performClick();
        Intent share = shadowOf(reader.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("ਸਭ ਜੀਅਨ ਕਾ ਪਾਲਕ ਸੋਈ ॥"));

        // Larivaar without assist: a tap on the words shows them split for 2 s.
        AppSettingsModel settings = AppSettingsManager.getInstance().getSettings("READ_SETTINGS");
        settings.setLarivaar(true);
        settings.setLarivaarAssist(false);
        AppSettingsManager.getInstance().saveSettings(settings, "READ_SETTINGS");
        AppHost.frames(500);
        text = Screen.verseText(Screen.currentPage(pager));
        assertFalse(text.getText().toString().split("\n")[0].contains(" "));
        UnpaddedTextView assist = ((View) text.getParent()).findViewById(R.id.text_view_assist);
        Screen.tapGurmukhi(text);
        assertEquals(View.VISIBLE, assist.getVisibility());
        AppHost.frames(2500);
        assertEquals(View.GONE, assist.getVisibility());
    }

    @Test
    public void continuousScrollStacksThePagesVertically() throws Exception {
        Activity search = AppHost.startApp();
        AppHost.menu(search, "Read", "Read Guru Granth Sahib");
        Activity granth = AppHost.next(search);
        ((android.widget.EditText) granth.findViewById(R.id.ang_edit_text)).setText("1");
        granth.findViewById(R.id.search_button).performClick();
        Activity reader = AppHost.next(granth);
        AppHost.settle(1500);
        ViewPager pager = reader.findViewById(R.id.view_pager);

        // Switched on in the top sheet of the open reader (the change comes back through the user's cloud settings):
        // the reader pages on vertically, the page left behind goes up.
        reader.findViewById(R.id.btn_settings).performClick();
        AppHost.frames(200);
        View continuous = reader.findViewById(R.id.continuous_scroll_v_cb);
        continuous.performClick();
        AppHost.frames(300);
        pager.setCurrentItem(1, false);
        AppHost.frames(300);
        View first = Screen.page(pager, 0);
        assertTrue(pager.getHeight() > 0);
        assertEquals(-pager.getHeight(), first.getTranslationY(), 1);

        // Switched off, the pages lie side by side again.
        continuous.performClick();
        AppHost.frames(300);
        assertEquals(0, first.getTranslationY(), 0);
    }
}
