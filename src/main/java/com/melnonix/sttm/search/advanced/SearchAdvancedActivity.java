/*
 * Drives a search-home screen with four kinds of content: shortcut buttons that open favourites,
 * bookmarks, notes, history and sehaj paat screens, a random shabad card, a short list of recently
 * viewed verses, and the current sehaj paat page. The data comes from singleton managers through
 * callbacks. The statistic and history listeners are registered in onStart and unregistered in
 * onStop, and a random shabad is requested on each start. A history change starts a second step, a
 * database lookup of verse text, whose result fills the adapter on the UI thread. refreshUI
 * recolours every view from the selected text theme and colour settings.
 */
package com.melnonix.sttm.search.advanced;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.R;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.bookmarks.BookmarksActivity;
import com.melnonix.sttm.favourites.MaterialFavouritesActivity;
import com.melnonix.sttm.modern.manager.DatabaseManager;
import com.melnonix.sttm.modern.manager.HistoryManager;
import com.melnonix.sttm.modern.manager.RandomShabadManager;
import com.melnonix.sttm.modern.manager.statistic.StatisticManager;
import com.melnonix.sttm.modern.model.RandomShabad;
import com.melnonix.sttm.modern.model.VerseGurmukhiText;
import com.melnonix.sttm.modern.model.statistic.Statistic;
import com.melnonix.sttm.modern.model.statistic.StatisticKt;
import com.melnonix.sttm.modern.read.sehajpaat.SehajPaatActivity;
import com.melnonix.sttm.modern.search.history.VersesAdapter;
import com.melnonix.sttm.notes.NotesActivity;
import com.melnonix.sttm.search.history.HistoryActivity;
import com.melnonix.sttm.search.shabadverses.ShabadVersesPagerActivity;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.view.SpaceItemDecoration;
import com.melnonix.sttm.view.UnpaddedTextView;

import java.util.List;

public class SearchAdvancedActivity
        extends SearchAdvancedBaseActivity
        implements View.OnClickListener, RandomShabadManager.CallBack, HistoryManager.Callback,
        StatisticManager.Callback, DatabaseManager.Callback<List<VerseGurmukhiText>>, ItemViewHolder.OnViewHolderClickListener {

    private ImageView favouritesButton, bookmarksButton, notesButton;
    private TextView favouritesTextView, bookmarksTextView, notesTextView, recentHistoryTextView, allHistoryTextView, randomShabadTextView;
    private TextView sehajPaatTextView, sehajPaatButton;
    private View randomShabadBackgroundView;
    private AppCompatTextView viewRandomShabadButton;
    private UnpaddedTextView gurbaniTextView;
    private TextView englishTextView;
    /**
     * Handles returned when registering, kept so onStop can unregister exactly these listeners.
     */
    private ValueEventListener eventListener, statisticEventListener;
    /**
     * Backs the history list; this activity is its click listener, and its rows are rebuilt when
     * onReceived supplies data.
     */
    private VersesAdapter adapter;

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_material_search_advanced;
    }

    @Override
    protected boolean showMenuOnThisScreen() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        favouritesButton = findViewById(R.id.favourites_image_view);
        favouritesTextView = findViewById(R.id.favourites_text_view);
        bookmarksButton = findViewById(R.id.bookmarks_image_view);
        bookmarksTextView = findViewById(R.id.bookmarks_text_view);
        notesButton = findViewById(R.id.notes_image_view);
        notesTextView = findViewById(R.id.notes_text_view);
        sehajPaatButton = findViewById(R.id.sehaj_paat_icon_text_view);
        sehajPaatTextView = findViewById(R.id.sehaj_paat_title_text_view);
        favouritesButton.setOnClickListener(this);
        favouritesTextView.setOnClickListener(this);
        bookmarksButton.setOnClickListener(this);
        bookmarksTextView.setOnClickListener(this);
        notesButton.setOnClickListener(this);
        notesTextView.setOnClickListener(this);
        sehajPaatButton.setOnClickListener(this);
        sehajPaatTextView.setOnClickListener(this);
        randomShabadBackgroundView = findViewById(R.id.random_shabad_background);
        randomShabadTextView = findViewById(R.id.random_shabad_title_text_view);
        viewRandomShabadButton = findViewById(R.id.view_button);
        gurbaniTextView = findViewById(R.id.gurbani_text_view);
        englishTextView = findViewById(R.id.english_text_view);
        recentHistoryTextView = findViewById(R.id.recent_history_title_text_view);
        allHistoryTextView = findViewById(R.id.all_history_text_view);
        allHistoryTextView.setOnClickListener(this);
        // The settings type comes from the base activity and decides how the adapter styles its
        // rows.
        adapter = new VersesAdapter(this);
        adapter.setSettingsType(getSettingsType());
        RecyclerView recyclerView = findViewById(R.id.history_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(this, R.dimen.stroke_2));
        recyclerView.setAdapter(adapter);
        // Snaps the history list so that scrolling comes to rest with an item aligned, not between
        // items.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        viewRandomShabadButton.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every start and removed in onStop. Both calls use getUserUid, so the id
        // must not change while the screen is visible.
        statisticEventListener = StatisticManager.INSTANCE.registerListenerForUserWithId(getUserUid(), this);
        // Called with false here and with true on the view button; the result fills the card
        // through onRandomShabadFound.
        RandomShabadManager.INSTANCE.getRandomShabad(this, false, this);
        eventListener = HistoryManager.INSTANCE.registerListenerForUserWithId(getUserUid(), this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The null checks skip unregistering when a registration never returned a listener.
        if (eventListener != null) {
            HistoryManager.INSTANCE.unregisterListenereForUserWithId(getUserUid(), eventListener);
        }
        if (statisticEventListener != null) {
            StatisticManager.INSTANCE.unregisterListenerForUserWithId(getUserUid(), statisticEventListener);
        }
    }

    @Override
    protected void refreshUI(AppSettingsModel appSettingsModel, ColorStyles colorStyle) {
        super.refreshUI(appSettingsModel, colorStyle);
        int themeIndex = appSettingsModel.getSelectedTextThemeIndex();
        int textColor = colorStyle.getTextColorByTextThemeIndex(themeIndex);
        int accentColor = colorStyle.getTextBackByTextThemeIndex(themeIndex);
        int backgroundColor = colorStyle.getTextBackLighterByTextThemeIndex(themeIndex);
        // The card button's tint is parsed from the colour string at index 3 of the selected
        // colour schema.
        ColorStateList cardBackgroundColor = ColorStateList.valueOf(Color.parseColor(colorStyle.getColorSchemaByIndex(appSettingsModel.getColorSchemaIndex())[3]));
        ColorStateList accentColorList = ColorStateList.valueOf(accentColor);
        contentLayout.setBackgroundColor(backgroundColor);
        favouritesTextView.setTextColor(textColor);
        bookmarksTextView.setTextColor(textColor);
        notesTextView.setTextColor(textColor);
        sehajPaatTextView.setTextColor(textColor);
        sehajPaatButton.setTextColor(textColor);
        favouritesButton.setColorFilter(textColor);
        ViewCompat.setBackgroundTintList(favouritesButton, accentColorList);
        bookmarksButton.setColorFilter(textColor);
        ViewCompat.setBackgroundTintList(bookmarksButton, accentColorList);
        notesButton.setColorFilter(textColor);
        ViewCompat.setBackgroundTintList(notesButton, accentColorList);
        ViewCompat.setBackgroundTintList(sehajPaatButton, accentColorList);
        randomShabadTextView.setTextColor(textColor);
        ViewCompat.setBackgroundTintList(viewRandomShabadButton, cardBackgroundColor);
        ViewCompat.setBackgroundTintList(randomShabadBackgroundView, accentColorList);
        int gurbaniTextColor;
        int englishTextColor;
        // When the defaults flag is set, both text lines use the theme colour; otherwise they use
        // the user's Gurmukhi and English colours.
        if (appSettingsModel.isUseTextColorsDefaults()) {
            gurbaniTextColor = textColor;
            englishTextColor = textColor;
        } else {
            gurbaniTextColor = appSettingsModel.getGurmukhiColor();
            englishTextColor = appSettingsModel.getEnglishColor();
        }
        gurbaniTextView.setTextColor(gurbaniTextColor);
        englishTextView.setTextColor(englishTextColor);
        recentHistoryTextView.setTextColor(textColor);
        allHistoryTextView.setTextColor(textColor);
        // Rebinds the history rows so they redraw with the new settings.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The icon and the label of each shortcut share one case, so either opens the same screen.
        switch(v.getId()) {
            case R.id.bookmarks_image_view: case R.id.bookmarks_text_view: startActivity(makeBack(new Intent(this, BookmarksActivity.class))); break;
            case R.id.notes_image_view: case R.id.notes_text_view: startActivity(makeBack(new Intent(this, NotesActivity.class))); break;
            case R.id.all_history_text_view: startActivity(makeBack(new Intent(this, HistoryActivity.class))); break;
            // Asks for a fresh random shabad instead of reusing the one on the card, then opens
            // the pager at that shabad's verse and shabad ids.
            case R.id.view_button: {
                // Captured because inside the anonymous callback, this refers to the callback and
                // not the activity.
                final Context context = this;
                RandomShabadManager.INSTANCE.getRandomShabad(this, true, new RandomShabadManager.CallBack() {
                    @Override
                    public void onRandomShabadFound(@Nullable RandomShabad randomShabad) {
                        SearchAdvancedActivity.this.startActivity(ShabadVersesPagerActivity.startIntent(context, false, randomShabad.getVerse().getId(), randomShabad.getId(), null));
                    }
                });
            } break;
            case R.id.favourites_image_view: case R.id.favourites_text_view: startActivity(makeBack(new Intent(this,MaterialFavouritesActivity.class))); break;
            case R.id.sehaj_paat_icon_text_view: case R.id.sehaj_paat_title_text_view: startActivity(makeBack(new Intent(this,SehajPaatActivity.class))); break;
        }
    }

    @Override
    public void onRandomShabadFound(@Nullable final RandomShabad randomShabad) {
        // Posted to the UI thread so the text views are only touched there, whatever thread the
        // manager calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gurbaniTextView.setText(randomShabad.getVerse().getGurmukhi());
                englishTextView.setText(randomShabad.getVerse().getEnglish());
            }
        });
    }

    @Override
    public void onHistoryChanged(@Nullable List<Integer> list) {
        // First step of the history chain: the changed ids and 5 go to DatabaseManager, which
        // answers through onReceived.
        DatabaseManager.INSTANCE.getVerseTextWithIds(this, list, 5, this);
    }

    @Override
    public void onReceived(@Nullable final List<VerseGurmukhiText> data) {
        // Replaces the adapter's data and refreshes on the UI thread; a null list is passed
        // straight to the adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onViewHolderClicked(@NonNull ItemViewHolder<?, ?> vh) {
        VerseGurmukhiText verse = adapter.getItem(vh);
        // A holder with no matching item is ignored rather than opening an empty pager.
        if (verse == null) return;
        ShabadVersesPagerActivity.startWithVerse(this, verse.getId());
    }

    @Override
    public void onStatisticChanged(@Nullable Statistic statistic) {
        // A null statistic or page is shown as 0.
        Integer page = StatisticKt.getCurrentPage(statistic);
        sehajPaatButton.setText(String.valueOf(page == null ? 0 : page));
    }
}
