/*
 * Checks the rules beneath the reading screens, partly by opening the reader and partly by calling
 * the model code directly. It covers how a PagesQuery's index number fixes its type and the page
 * the reader opens at, that leaving the reader saves Bani sync switched off, and how
 * GroupingExtension picks a grouping from the settings. It also checks how a Statistic derives its
 * current page, state and expected finish date, and that a marked verse is matched only by its
 * full index, raag, shabad and verse key. The open helper starts ReadingPagesActivity with
 * READ_SETTINGS and returns its pager once it has settled.
 */
package com.melnonix.sttm.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.database.FirebaseDatabase;
import com.melnonix.sttm.AppHost;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;
import com.melnonix.sttm.modern.extensions.GroupingExtension;
import com.melnonix.sttm.modern.model.Grouping;
import com.melnonix.sttm.modern.model.statistic.Statistic;
import com.melnonix.sttm.modern.model.statistic.StatisticKt;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;
import com.melnonix.sttm.modern.reading.model.PagesQuery;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.view.UnpaddedTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/** The rules under the reading jobs. */
@RunWith(RobolectricTestRunner.class)
public class ReadingRulesTest {

    /**
     * Each call opens a new reader on top of the ones before it, always started from the same
     * activity; none of them is closed.
     */
    private static ViewPager open(Activity from, PagesQuery query) throws Exception {
        ReadingPagesActivity.start(from, "READ_SETTINGS", query, false, false);
        Activity reader = AppHost.next(from);
        AppHost.settle(1500);
        return reader.findViewById(R.id.view_pager);
    }

    @Test
    public void queryTypesTheirPagesAndThePageTheyOpenAt() throws Exception {
        Activity search = AppHost.startApp();
        // The one-argument constructor fixes the type from the index number alone: granth indexes
        // 1 and 3 page by Ang, -1 is a shabad list, and 6 pages by index shabad.
        assertEquals(PagesQuery.Type.PAGE, new PagesQuery(1).getType());
        assertEquals(PagesQuery.Type.PAGE, new PagesQuery(3).getType());
        assertEquals(PagesQuery.Type.SHABAD, new PagesQuery(-1).getType());
        assertEquals(PagesQuery.Type.INDEX_SHABAD, new PagesQuery(6).getType());

        // Granths by Ang: a verse beats a page, which beats the shabads (the lone shabad is looked up).
        assertEquals(1, open(search, new PagesQuery(1, 1, null, null, 5)).getCurrentItem());
        // Ang 1 alone opens at item 0, whereas the same Ang with 5 as the last argument, above,
        // opened at item 1.
        assertEquals(0, open(search, new PagesQuery(1, 1)).getCurrentItem());
        assertEquals(1, open(search, new PagesQuery(1, null, 2, null, null)).getCurrentItem());
        // With 1 as the third argument and a one-entry list holding 1, the reader opens at item 0;
        // with 2 and no list it opened at item 1.
        assertEquals(0, open(search, new PagesQuery(1, null, 1, new int[]{1}, null)).getCurrentItem());
        ViewPager dasam = open(search, new PagesQuery(3, 1));
        // Dasam Granth, index 3, loads a single page for Ang 1.
        assertEquals(1, dasam.getAdapter().getCount());
        // Other indexes by shabad; shabad lists by read type (here the Banis).
        assertEquals(1, open(search, new PagesQuery(6, null, 10, null, null)).getCurrentItem());
        // A shabad-list query, index -1, takes its shabads from the array and from the read type
        // string, so the two ids give two pages.
        ViewPager banis = open(search, new PagesQuery(-1, null, null, new int[]{1, 2}, null, "Banis_Shabad"));
        assertEquals(2, banis.getAdapter().getCount());
        String bani = AppHost.texts(Screen.currentPage(banis)).toString();
        assertTrue(bani.contains("nwmu") && !bani.contains("Akwl"));
    }

    @Test
    public void leavingTheReaderStoresBaniSyncSwitchedOff() throws Exception {
        Activity search = AppHost.startApp();
        // Bani sync is switched on and saved under the cast settings before the reader starts, so
        // a stored false afterwards can only come from the reader's run.
        AppSettingsModel cast = AppSettingsManager.getInstance().getSettings("CAST_SETTINGS");
        cast.setBaniSyncMode(true);
        AppSettingsManager.getInstance().saveSettings(cast, "CAST_SETTINGS");
        ReadingPagesActivity.start(search, "READ_SETTINGS", new PagesQuery(1, 1), false, false);
        AppHost.frames(100);
        // The started intent is taken from the shadow application and driven through a full
        // Robolectric lifecycle, so the reader's pause, stop and destroy callbacks all run.
        Intent intent = shadowOf(search.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(ReadingPagesActivity.class, intent).setup().pause().stop().destroy();
        // What a new process reads back.
        AppHost.forgetSettings();
        assertFalse(AppSettingsManager.getInstance().getSettings("CAST_SETTINGS").isBaniSyncMode());
    }

    @Test
    public void groupingFollowsTheSettings() {
        AppSettingsModel settings = new AppSettingsModel();
        // An empty translation map counts as no translation; together with transliteration and
        // wrapping both off, index 1 groups by PAGE while index 3 groups by ITEM.
        settings.setTranslationHM(new HashMap<>());
        settings.setTransliteration(false);
        settings.setWrapGurbani(false);
        assertEquals(Grouping.PAGE, GroupingExtension.getGrouping(settings, 1));
        assertEquals(Grouping.ITEM, GroupingExtension.getGrouping(settings, 3));
        // Transliteration alone is enough to turn index 1's page grouping into item grouping.
        settings.setTransliteration(true);
        assertEquals(Grouping.ITEM, GroupingExtension.getGrouping(settings, 1));
        settings.setTransliteration(false);
        HashMap<String, Boolean> english = new HashMap<>();
        english.put("English", true);
        settings.setTranslationHM(english);
        // A translation switched on does the same as transliteration: index 1 groups by ITEM.
        assertEquals(Grouping.ITEM, GroupingExtension.getGrouping(settings, 1));
        // Wrapping on top of a translation gives SECTION, for index 1 and index 6 alike.
        settings.setWrapGurbani(true);
        assertEquals(Grouping.SECTION, GroupingExtension.getGrouping(settings, 1));
        assertEquals(Grouping.SECTION, GroupingExtension.getGrouping(settings, 6));
    }

    @Test
    public void statisticCurrentPageAndExpectedDate() {
        // A fresh Statistic has no start Ang, so there is no current page and no expected date,
        // and its state is BLANK.
        Statistic statistic = new Statistic();
        assertNull(StatisticKt.getCurrentPage(statistic));
        assertEquals(Statistic.State.BLANK, StatisticKt.getState(statistic));
        assertNull(StatisticKt.getExpectedDate(statistic));

        // 100 Angs in 10 days: 10 a day, (1430 - 101) / 10 = 132 days to go.
        statistic.setStartAng(1);
        // With only a start Ang set, the current page falls back to that start Ang.
        assertEquals(Integer.valueOf(1), StatisticKt.getCurrentPage(statistic));
        // Timestamps are unix seconds, so ten days back is ten DAY_IN_SECONDS before now.
        statistic.setStartDate(StatisticKt.getUnixtimestamp(new Date()) - 10 * StatisticKt.DAY_IN_SECONDS);
        statistic.setCurrentAng(101);
        assertEquals(Integer.valueOf(101), StatisticKt.getCurrentPage(statistic));
        assertEquals(Statistic.State.IN_PROGRESS, StatisticKt.getState(statistic));
        // The expected date is about 132 days ahead of the moment it was computed, and a few
        // milliseconds have passed since; adding a minute keeps toDays from flooring the
        // difference to 131.
        long days = TimeUnit.MILLISECONDS.toDays(StatisticKt.getExpectedDate(statistic).getTime() - System.currentTimeMillis() + 60000);
        assertEquals(132, days);

        // Reading: a later page moves the current Ang on, one activity entry a day; the start stays.
        StatisticKt.updateCurrentPage(statistic, 120);
        // Both updates fall on the same day, so the second one overwrites the page of the day's
        // single entry instead of adding a new entry.
        StatisticKt.updateCurrentPage(statistic, 130);
        assertEquals(Integer.valueOf(130), statistic.getCurrentAng());
        assertEquals(1, statistic.getActivity().size());
        assertEquals(130, statistic.getActivity().get(0).getPage());
        assertEquals(Integer.valueOf(1), statistic.getStartAng());

        // Without any Ang a start Ang of 0 is no progress.
        Statistic zero = new Statistic();
        zero.setStartAng(0);
        zero.setStartDate(StatisticKt.getUnixtimestamp(new Date()));
        assertNull(StatisticKt.getExpectedDate(zero));
    }

    @Test
    public void markedVersesAreFoundByIndexRaagShabadAndVerse() throws Exception {
        Activity search = AppHost.startApp();
        // Marks are stored under the signed-in user's uid, which is read from the launcher
        // activity.
        String uid = ((BaseActivity) search).getUserUid();
        HashMap<String, Object> mark = new HashMap<>();
        mark.put("English", 0xFFFFEB3B);
        // Nitnem (index 6, raag 245, shabad 10) verse 9; the same verse under another shabad key.
        FirebaseDatabase.getInstance().getReference("USERS").child(uid).child("MARKED_VERSES").child("6_245_10_9").setValue(mark);
        // This key holds the same numbers with shabad and verse swapped; the checks below expect
        // only the exact key to mark a verse.
        FirebaseDatabase.getInstance().getReference("USERS").child(uid).child("MARKED_VERSES").child("6_245_9_10").setValue(mark);
        ViewPager pager = open(search, new PagesQuery(6, null, 10, null, null));
        AppHost.frames(200);
        UnpaddedTextView first = Screen.verseText(Screen.currentPage(pager));
        assertTrue(first.getText().toString().contains("pwlk"));
        // A marked verse carries at least one BackgroundColorSpan over its text.
        assertTrue(((Spanned) first.getText()).getSpans(0, first.getText().length(), BackgroundColorSpan.class).length > 0);
        androidx.recyclerview.widget.RecyclerView list = Screen.currentPage(pager).findViewById(R.id.shabad_rv);
        // The verse at adapter position 2 is the one that must stay unmarked, with no
        // BackgroundColorSpan at all.
        UnpaddedTextView second = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.text_view);
        assertTrue(second.getText().toString().contains("rKvwlw"));
        assertEquals(0, ((Spanned) second.getText()).getSpans(0, second.getText().length(), BackgroundColorSpan.class).length);
    }
}
