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
        Activity search = Menu.startApp();
        Activity nitnem = Menu.open(search, 2, 2);
        Screen.tapRow(nitnem.findViewById(R.id.recycler_view), 1);
        Activity reader = Screen.next(nitnem);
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
        assertTrue(Screen.currentPage(pager).findViewById(R.id.shabad_rv).canScrollVertically(-1));
        // At the bottom of the page the play toggle goes off.
        assertFalse(reader.findViewById(R.id.playIv).isSelected());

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
        Activity search = Menu.startApp();
        AppSettingsModel settings = AppSettingsManager.getInstance().getSettings("READ_SETTINGS");
        settings.setContinuousScroll(true);
        AppSettingsManager.getInstance().saveSettings(settings, "READ_SETTINGS");
        Activity granth = Menu.open(search, 2, 1);
        ((android.widget.EditText) granth.findViewById(R.id.ang_edit_text)).setText("1");
        granth.findViewById(R.id.search_button).performClick();
        Activity reader = Screen.next(granth);
        AppHost.settle(1500);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        View next = Screen.page(pager, 1);
        assertEquals(pager.getHeight(), next.getTranslationY(), 1);

        // Switched off, the pages lie side by side again.
        settings.setContinuousScroll(false);
        AppSettingsManager.getInstance().saveSettings(settings, "READ_SETTINGS");
        AppHost.frames(300);
        assertEquals(0, next.getTranslationY(), 0);
        pager.setCurrentItem(1);
        AppHost.frames(300);
        assertEquals(1, pager.getCurrentItem());
    }
}
