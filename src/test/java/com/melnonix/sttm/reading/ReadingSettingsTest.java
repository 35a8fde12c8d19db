/*
 * Checks that each screen restyles itself when the settings of its own type change and ignores the
 * other types. The granth index and the reader follow READ_SETTINGS, the Amrit Keertan index
 * follows VIEW_SETTINGS, and Sehaj Paat follows SEHAJ_PAAT_SETTINGS. The change helper saves a
 * theme index and a text size under one type, and background reads the colour a view painted. Each
 * colour is compared with what ColorStyles gives for the theme index.
 */
package com.melnonix.sttm.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.view.UnpaddedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: each screen follows the theme and text-size settings of its own settings type. */
@RunWith(RobolectricTestRunner.class)
public class ReadingSettingsTest {

    private static void change(String type, int theme, float textSize) {
        AppSettingsModel settings = AppSettingsManager.getInstance().getSettings(type);
        settings.setSelectedTextThemeIndex(theme);
        settings.setTextSize(textSize);
        AppSettingsManager.getInstance().saveSettings(settings, type);
        // The frames run after the save so that the check which follows sees the screen after it
        // has applied the change.
        AppHost.frames(300);
    }

    private static int background(View view) {
        // A background that is not a plain ColorDrawable throws ClassCastException here, which
        // fails the test.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void screensFollowTheirThemeAndTextSize() throws Exception {
        Activity search = AppHost.startApp();
        ColorStyles colors = new ColorStyles(search);

        AppHost.menu(search, "Read", "Read Guru Granth Sahib");
        Activity granth = AppHost.next(search);
        change("READ_SETTINGS", 2, 20);
        assertEquals(colors.getTextBackByTextThemeIndex(2), background(granth.findViewById(R.id.root_activity_reading)));

        ((EditText) granth.findViewById(R.id.ang_edit_text)).setText("1");
        granth.findViewById(R.id.search_button).performClick();
        Activity reader = AppHost.next(granth);
        AppHost.settle(1500);
        ViewPager pager = reader.findViewById(R.id.view_pager);
        change("READ_SETTINGS", 1, 30);
        View list = Screen.currentPage(pager).findViewById(R.id.shabad_rv);
        assertEquals(colors.getTextBackByTextThemeIndex(1), background(list));
        UnpaddedTextView text = Screen.verseText(Screen.currentPage(pager));
        // Gurmukhi is drawn at 1.5 times the text size.
        int gurmukhi = (int) (1.5f * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, reader.getResources().getDisplayMetrics()));
        assertEquals(gurmukhi, ((Spanned) text.getText()).getSpans(0, 1, AbsoluteSizeSpan.class)[0].getSize());
        // Another type's change leaves the reader as it is.
        change("VIEW_SETTINGS", 2, 30);
        // The list keeps theme 1's background even though VIEW_SETTINGS now holds theme 2.
        assertEquals(colors.getTextBackByTextThemeIndex(1), background(list));

        AppHost.menu(search, "Research", "Amrit Keertan");
        Activity indexes = AppHost.next(search);
        change("VIEW_SETTINGS", 1, 20);
        // The Amrit Keertan index follows VIEW_SETTINGS, so theme 1 from that type repaints its
        // list.
        assertEquals(colors.getTextBackByTextThemeIndex(1), background(indexes.findViewById(R.id.recycler_view)));

        AppHost.menu(search, "Read", "Sehaj Paat");
        Activity sehaj = AppHost.next(search);
        change("SEHAJ_PAAT_SETTINGS", 2, 20);
        // Sehaj Paat uses the lighter background variant of the theme.
        assertEquals(colors.getTextBackLighterByTextThemeIndex(2), background(sehaj.findViewById(R.id.recycler_view)));
        // Themes 2 and 0 must differ here, so the match above cannot pass merely because the
        // colours are equal.
        assertTrue(colors.getTextBackLighterByTextThemeIndex(2) != colors.getTextBackLighterByTextThemeIndex(0));
    }
}
