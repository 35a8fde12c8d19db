/*
 * Shows the verses of one shabad in a list, grouped according to the settings type it was created
 * with, and scrolls to a chosen verse or to a saved position. Verses are fetched by
 * LoadVersesAsyncTask and arrive in onLoadFinished, which fills the adapter, regroups and scrolls.
 * Between onStart and onStop the fragment listens for settings broadcasts and resource updates and
 * keeps a remote player connection open. It is cast to its host ShabadVersesPagerActivity
 * throughout, sharing the dummy pager, the favourite button margin, the session flag and a
 * one-time animation flag. Long-pressing a verse opens a popup with copy and append actions.
 */
package com.melnonix.sttm.search.shabadverses;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.R;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.async.LoadingCallback;
import com.melnonix.sttm.cast.query.verses.ShabadIdVersesQuery;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.favourites.AddToFavouritesActivity;
import com.melnonix.sttm.modern.extensions.ActivityExtension;
import com.melnonix.sttm.modern.extensions.GroupingExtension;
import com.melnonix.sttm.modern.extensions.PopupWindowKt;
import com.melnonix.sttm.modern.model.Grouping;
import com.melnonix.sttm.modern.reading.ReadingPageFragment;
import com.melnonix.sttm.modern.reading.viewpager.VerticalTouchListener;
import com.melnonix.sttm.modern.resources.LearnMoreDialogFragment;
import com.melnonix.sttm.modern.service.player.RemotePlayer;
import com.melnonix.sttm.modern.service.player.RemotePlayerConnection;
import com.melnonix.sttm.resources.manager.Resource;
import com.melnonix.sttm.resources.manager.ResourceCategory;
import com.melnonix.sttm.resources.manager.ResourcesManager;
import com.melnonix.sttm.search.shabadverses.adapter.VersesAdapter;
import com.melnonix.sttm.search.shabadverses.async.LoadVersesAsyncTask;
import com.melnonix.sttm.search.shabadverses.insterfaces.FavoriteActivity;
import com.melnonix.sttm.search.shabadverses.insterfaces.FavoriteVersesFragment;
import com.melnonix.sttm.search.shabadverses.view.VerseViewHolder;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.ColorUtils;
import com.melnonix.sttm.utils.ShabadUtils;
import com.melnonix.sttm.utils.SharingUtils;
import com.melnonix.sttm.utils.settings.TextTheme;
import com.melnonix.sttm.utils.text.SizeUtils;
import com.melnonix.sttm.view.popup.ResourcesPopUpMenuWindow;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Receives loaded verses through LoadingCallback and row clicks through VerseViewHolder.Listener;
 * the RemotePlayerConnection.Callback methods do nothing here.
 */
public class ShabadVersesFragment extends Fragment implements FavoriteVersesFragment, VerseViewHolder.Listener,
        LoadingCallback<List<SuperModel>>,
        RemotePlayerConnection.Callback {

    /**
     * Integer.MIN_VALUE stored under this key, or any negative value, means no position to
     * restore, so scrollToSelectedVerse falls back to the verse id.
     */
    private static final String KEY_CURRENT_ITEM = "KEY_CURRENT_ITEM";
    private static final String EXTRA_VERSE_ID = "com.melnonix.sttm.VERSE_ID";
    private static final String EXTRA_SHABAD_ID = "com.melnonix.sttm.SHABAD_ID";
    private static final String EXTRA_SETTINGS_TYPE = "com.melnonix.sttm.SETTINGS_TYPE";

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Held weakly so this field does not keep the popup alive; onConfigurationChanged re-shows it
     * only while it still exists and is showing.
     */
    private WeakReference<ResourcesPopUpMenuWindow> weakResourcesPopUpMenuWindow;
    /**
     * Handles returned by ResourcesManager, kept so unSubscribeFromBroadcasts can remove exactly
     * the listeners that were added.
     */
    private ValueEventListener counterListener;
    private ValueEventListener listenResourcesListener;
    /**
     * First resource of the LISTEN category, or null; only whether it is null reaches the adapter.
     */
    private Resource listenResource;
    private int shabadId;
    private VersesAdapter adapter;
    private String settingsType;
    private int verseId;
    private TextView learnMoreButton;
    /**
     * First completely visible adapter position at the last save; negative means none.
     */
    private int lastPosition;
    /**
     * Read from the host in onViewCreated; when true, continuous scroll is forced off everywhere
     * it is computed.
     */
    private boolean isComeFromFavourites;
    private boolean isContinuousScroll;
    private VerticalTouchListener verticalTouchListener;

    /**
     * Acts only on a SETTINGS_CHANGED broadcast whose SETTINGS_TYPE extra matches this fragment's
     * type, ignoring case, so pages with other settings types are left alone.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (!action.equalsIgnoreCase("SETTINGS_CHANGED")) {
                return;
            }
            String type = intent.getStringExtra("SETTINGS_TYPE");
            if (type == null) {
                return;
            }
            if (!type.equalsIgnoreCase(settingsType)) {
                return;
            }
            updateVerses();
            // The continuous scroll value must reach both the dummy pager and the touch listener,
            // or the two would disagree about vertical paging.
            isContinuousScroll = !isComeFromFavourites && AppSettingsManager.getInstance().getSettings(type).isContinuousScroll();
            ((ShabadVersesPagerActivity) getActivity()).getDummyViewPager().setVerticalScroll(isContinuousScroll);
            verticalTouchListener.setVerticalScroll(isContinuousScroll);
        }
    };
    private Handler animationHandler = new Handler();
    /**
     * startAnimation hides the list and posts this 150 ms later to reveal it with the layout
     * animation; scrollToSelectedVerse cancels it when restoring a saved position.
     */
    private Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.scheduleLayoutAnimation();
        }
    };

    /**
     * onCreate throws IllegalArgumentException unless both ids are in the arguments, so the
     * fragment should be created through this method.
     */
    public static ShabadVersesFragment newInstance(int shabadId, int verseId, String settingsType) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_SHABAD_ID, shabadId);
        args.putInt(EXTRA_VERSE_ID, verseId);
        args.putString(EXTRA_SETTINGS_TYPE, settingsType);
        ShabadVersesFragment fragment = new ShabadVersesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private final RemotePlayerConnection remotePlayerConnection = new RemotePlayerConnection(this);

    /**
     * Each count update is pushed to the adapter and every row is rebound; cancellation is
     * ignored, so the last count stays.
     */
    private final ResourcesManager.Callback<Long> counterCallback = new ResourcesManager.Callback<Long>() {
        @Override
        public void onDataChange(Long count) {
            adapter.setResourcesCount(count);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    private final ResourcesManager.Callback<List<Resource>> listenResourcesCallback = new ResourcesManager.Callback<List<Resource>>() {
        @Override
        public void onDataChange(List<Resource> resources) {
            // Only the first LISTEN resource is kept; a null or empty list clears it.
            listenResource = (resources == null || resources.isEmpty()) ? null : resources.get(0);
            updatePlayerState();
        }

        @Override
        public void onCancelled(DatabaseError error) {
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null && args.containsKey(EXTRA_SHABAD_ID) && args.containsKey(EXTRA_VERSE_ID)) {
            shabadId = args.getInt(EXTRA_SHABAD_ID);
            verseId = args.getInt(EXTRA_VERSE_ID);
            // Falls back to "VIEW_SETTINGS" when no settings type was given.
            settingsType = args.getString(EXTRA_SETTINGS_TYPE, "VIEW_SETTINGS");
        } else {
            throw new IllegalArgumentException();
        }

        // Built before any view exists so onStart and onLoadFinished can use the adapter
        // regardless of order.
        adapter = new VersesAdapter(verseId, this, settingsType);

        if (savedInstanceState != null) {
            lastPosition = savedInstanceState.getInt(KEY_CURRENT_ITEM, Integer.MIN_VALUE);
        } else {
            lastPosition = Integer.MIN_VALUE;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutManager = new LinearLayoutManager(getContext());
        learnMoreButton = view.findViewById(R.id.learn_more_text_view);
        learnMoreButton.setOnClickListener((v) -> showRelatedResources());
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The assignment inside the condition stores the host's flag before it picks the
        // continuous scroll value.
        if (!(isComeFromFavourites = ((ShabadVersesPagerActivity) getActivity()).isComeFromFavourites())) {
            isContinuousScroll = AppSettingsManager.getInstance().getSettings(settingsType).isContinuousScroll();
        } else {
            isContinuousScroll = false;
        }
        // Only onClick acts: a tap toggles the system UI and recomputes the margins, which depend
        // on full-screen state.
        verticalTouchListener =  new VerticalTouchListener(((ShabadVersesPagerActivity) getActivity()).getDummyViewPager(), isContinuousScroll, new ReadingPageFragment.OnTouchRecyclerView() {
            @Override
            public void onTouch() {

            }

            @Override
            public void onMove() {

            }

            @Override
            public void onClick() {
                ActivityExtension.toggleSystemUI(requireActivity());
                setMargins();
            }
        });
        recyclerView.setOnTouchListener(verticalTouchListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // Only downward scrolling hides the system UI; scrolling up leaves it as it is.
                if (dy > 0) {
                    ActivityExtension.hideSystemUI(activity);
                    setMargins();
                }
            }
        });
        // Each new view starts with the system UI hidden and margins computed for that state.
        ActivityExtension.hideSystemUI(getActivity());
        setMargins();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs on every activity creation; results come back through onLoadFinished.
        new LoadVersesAsyncTask(requireContext(), this)
                .execute(new ShabadIdVersesQuery(shabadId));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // When no row is completely visible this is RecyclerView.NO_POSITION, which is negative,
        // so the verse-id scroll is used on restore.
        lastPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
        outState.putInt(KEY_CURRENT_ITEM, lastPosition);
    }

    /**
     * Computes the bottom margin for the host's favourite button. In full screen it is 10 dp and
     * Learn more is hidden. Otherwise it is 26 dp, plus 50 dp while no session has started (Learn
     * more shown), plus the navigation bar size. If 26 dp and 50 dp convert to 52 and 100 px and
     * the bar is 96 px, the margin is 248 px.
     */
    public void setMargins() {
        int margin;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) learnMoreButton.getLayoutParams();
        int padding = SizeUtils.dpToPx(requireActivity(), 26);
        if (ActivityExtension.isFullScreen(requireActivity())) {
            margin = SizeUtils.dpToPx(requireActivity(), 10);
            learnMoreButton.setVisibility(View.GONE);
        } else {
            int learnMoreMargin = 0;
            if (getActivity() != null) {
                if (!((ShabadVersesPagerActivity) getActivity()).isSessionStarted) {
                    learnMoreButton.setVisibility(View.VISIBLE);
                    learnMoreMargin = SizeUtils.dpToPx(requireActivity(), 50);
                } else {
                    learnMoreButton.setVisibility(View.GONE);
                }
            }
            // Keeps Learn more above the navigation bar.
            params.setMargins(0, 0, 0, SizeUtils.getBottomNavBarSize(requireActivity()));
            margin = padding + learnMoreMargin + SizeUtils.getBottomNavBarSize(requireActivity());
            learnMoreButton.requestLayout();
        }
        // The margin is passed to the host only while attached.
        if (getActivity() != null) {
            ((ShabadVersesPagerActivity) getActivity()).setFavouriteButtonMargin(margin);
        }
    }

    /**
     * Changes visibility alone; the favourite button margin keeps the value from the last
     * setMargins call.
     */
    public void setLearnMoreVisibility(boolean visibility) {
        if (visibility) {
            learnMoreButton.setVisibility(View.VISIBLE);
        } else {
            learnMoreButton.setVisibility(View.GONE);
        }
    }

    /**
     * After rotation the system UI is hidden again and margins recomputed; an open popup is shown
     * again after 300 ms so it is placed against the new layout, and any exception from that is
     * ignored.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActivityExtension.hideSystemUI(getActivity());
        setMargins();
        ResourcesPopUpMenuWindow window = weakResourcesPopUpMenuWindow == null ? null : weakResourcesPopUpMenuWindow.get();
        if (window != null && window.isShowing()) {
            recyclerView.postDelayed(() -> {
                try {
                    PopupWindowKt.show(window, recyclerView, true);
                } catch(Exception e) {
                }
            }, 300);
        }
    }

    /**
     * Settings may have changed while stopped, so verses are regrouped and continuous scroll
     * re-read each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();

        updateVerses();
        subscribeToBroadcasts();
        remotePlayerConnection.connect(requireContext());
        if (!isComeFromFavourites) {
            isContinuousScroll = getSettings().isContinuousScroll();
        } else {
            isContinuousScroll = false;
        }
        ((ShabadVersesPagerActivity) requireActivity()).getDummyViewPager().setVerticalScroll(isContinuousScroll);
        verticalTouchListener.setVerticalScroll(isContinuousScroll);
    }

    /**
     * Mirrors onStart so the receiver, database listeners and player connection exist only while
     * the fragment is started.
     */
    @Override
    public void onStop() {
        super.onStop();
        unSubscribeFromBroadcasts();
        remotePlayerConnection.disconnect(requireContext());
    }

    /**
     * The receiver is registered on the activity, so it only runs while one is attached; the two
     * resource listeners are registered regardless.
     */
    private void subscribeToBroadcasts() {
        Activity activity = getActivity();
        if (activity != null) {
            IntentFilter filter = new IntentFilter("SETTINGS_CHANGED");
            activity.registerReceiver(receiver, filter);
        }

        counterListener = ResourcesManager.INSTANCE.listenForResourcesCounterForShabad(shabadId, counterCallback);

        listenResourcesListener = ResourcesManager.INSTANCE.listenForResourcesForShabad(shabadId,
                ResourceCategory.LISTEN,
                listenResourcesCallback);
    }

    /**
     * Listeners are removed only if they were created; the receiver is unregistered on the current
     * activity.
     */
    private void unSubscribeFromBroadcasts() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.unregisterReceiver(receiver);
        }
        if (counterListener != null) {
            ResourcesManager.INSTANCE.removeValueEventListenerForShabadResourcesCounter(shabadId, counterListener);
        }
        if (listenResourcesListener != null) {
            ResourcesManager.INSTANCE.removeValueEventListenerForShabadResources(shabadId, ResourceCategory.LISTEN, listenResourcesListener);
        }
    }

    /**
     * Rebuilds the groups from the current settings, passing -1 to getGrouping, then rebinds all
     * rows.
     */
    public void updateVerses() {
        AppSettingsModel newSettings = AppSettingsManager.getInstance().getSettings(settingsType);
        adapter.group(GroupingExtension.getGrouping(newSettings, -1));
        adapter.notifyDataSetChanged();
    }

    public List<SuperModel> getVerses() {
        return adapter.getUngroupedData();
    }

    private AppSettingsModel getSettings() {
        return AppSettingsManager.getInstance().getSettings(settingsType);
    }

    /**
     * Regroups, then paints the list background with the color of the selected text theme.
     */
    private void refreshUI() {
        updateVerses();

        AppSettingsModel model = getSettings();
        ColorStyles colorStyles = new ColorStyles(requireActivity());
        boolean isNightTheme = (model.getSelectedTextThemeIndex() == TextTheme.NIGHT);
        int backColor = colorStyles.getTextBackByTextThemeIndex(model.getSelectedTextThemeIndex());
        ColorUtils.adjustAlpha(isNightTheme ? Color.WHITE : Color.BLACK, 0.7f);

        recyclerView.setBackgroundColor(backColor);
    }

    /**
     * Returns the note of the first verse, in verse order, whose id is a key of the map, or a
     * single space if none is. For verses 10 and 12 and a map {12: "a"} it returns "a".
     */
    public String isInFavorites(HashMap<Integer, String> ids_notes) {
        for (SuperModel superModel : adapter.getUngroupedData()) {
            for (Map.Entry<Integer, String> entry : ids_notes.entrySet()) {
                if (entry.getKey() == superModel.getVerse().getId()) {
                    return entry.getValue();
                }
            }
        }
        return " ";
    }

    /**
     * Opens AddToFavouritesActivity for the verse whose id equals verseId, or the first verse if
     * none matches; nothing happens before verses load.
     */
    public void favorite() {
        List<SuperModel> verses = adapter.getUngroupedData();
        if (verses.isEmpty()) {
            return;
        }

        SuperModel selectedVerse = null;
        for (SuperModel superModel : verses) {
            if (superModel.getVerse().getId() == verseId) {
                selectedVerse = superModel;
                break;
            }
        }
        if (selectedVerse == null) {
            selectedVerse = adapter.getUngroupedData().get(0);
        }
        if (selectedVerse == null) {
            return;
        }

        Intent intent = new Intent(getContext(), AddToFavouritesActivity.class);
        // The verse id travels under the "EXTRA_INTENT" key.
        intent.putExtra("EXTRA_INTENT", selectedVerse.getVerse().getId());
        startActivity(intent);
    }

    /**
     * Tells the adapter whether a LISTEN resource exists and rebinds every row.
     */
    private void updatePlayerState() {
        adapter.setHasListenResource(listenResource != null);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns false, leaving the press unconsumed, in SECTION grouping or when the row has no
     * group or an empty group; otherwise the group's first verse gets the popup.
     */
    @Override
    public boolean onViewHolderLongClicked(ItemViewHolder<?, ?> holder) {
        if (adapter.getGrouping() == Grouping.SECTION) {
            return false;
        }
        List<SuperModel> group = adapter.getItem(holder.getAdapterPosition());
        if (group == null) {
            return false;
        }
        SuperModel model = CollectionsKt.firstOrNull(group);
        if (model == null) {
            return false;
        }
        onVerseLongPressed(model);
        return true;
    }

    /**
     * A tap on a row toggles full screen just like a tap caught by the touch listener.
     */
    @Override
    public void onViewHolderClicked(ItemViewHolder<?, ?> viewHolder) {
        ActivityExtension.toggleSystemUI(requireActivity());
        setMargins();
    }

    /**
     * Replaces the clipboard content with the text. Without an activity or clipboard nothing
     * happens; without a view the text is copied but no snackbar appears. The snackbar stays 2500
     * ms with a dismiss action.
     */
    private void copyText(String text) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText("copy", text);
        clipboard.setPrimaryClip(clip);

        View view = getView();
        if (view == null) {
            return;
        }
        final Snackbar snackbar = Snackbar.make(view, R.string.text_copied, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.dismiss, (v) -> snackbar.dismiss());
        snackbar.setDuration(2500);
        snackbar.show();
    }

    private void appendLine(String text) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        // The new line is added below the current clip with a blank line between them. With no
        // current clip the line itself becomes the clip.
        if (clipboard.getPrimaryClip() != null) {
            // Only the first item of the current clip is read, coerced to text; with clip "A" and
            // text "B" the result is "A\n\nB".
            ClipData text2 = ClipData.newPlainText("copy", clipboard.getPrimaryClip().getItemAt(0).coerceToText(activity).toString() + "\n\n" +
                    text);
            clipboard.setPrimaryClip(text2);
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("copy", text));
        }

        View view = getView();
        if (view == null) {
            return;
        }
        final Snackbar snackbar = Snackbar.make(view, R.string.text_appended, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.dismiss, (v) -> snackbar.dismiss());
        snackbar.setDuration(2500);
        snackbar.show();
    }

    /**
     * Covers every loaded verse, ungrouped, formatted with this fragment's settings type.
     */
    public String getShareText() {
        List<SuperModel> models = adapter.getUngroupedData();
        return SharingUtils.getShareTextOf(requireContext(), models, settingsType);
    }

    /**
     * Opens the related resources dialog for this shabad.
     */
    private void showRelatedResources() {
        LearnMoreDialogFragment.newInstance(shabadId).show(requireFragmentManager(),null);
    }

    /**
     * Copy takes the whole shabad with this fragment's settings, while the line actions format
     * only the pressed verse with "VIEW_SETTINGS". Each handled item returns true. The popup is
     * not shown if the activity is finishing, and is remembered only after showing so a
     * configuration change can re-show it.
     */
    @Override
    public void onVerseLongPressed(SuperModel model) {
        ResourcesPopUpMenuWindow popup = new ResourcesPopUpMenuWindow(requireContext(),
                R.layout.menu_items_shabad_verse, model);
        popup.setListener((v) -> {
            switch (v.getId()) {
                case R.id.item_copy: {
                    copyText(getShareText());
                    return true;
                }
                case R.id.item_append_line: {
                    appendLine(SharingUtils.getShareTextOf(requireContext(), model, AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS")));
                    return true;
                }
                case R.id.item_copy_line: {
                    copyText(SharingUtils.getShareTextOf(requireContext(), model, AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS")));
                    return true;
                }
                default: {
                    return false;
                }
            }
        });
        Activity activity = requireActivity();
        if (activity.isFinishing()) {
            return;
        }
        popup.setFocusable(false);
        PopupWindowKt.show(popup, recyclerView);
        weakResourcesPopUpMenuWindow = new WeakReference<>(popup);
    }

    /**
     * The count is not used; the same dialog opens as from Learn more.
     */
    @Override
    public void onRelatedResourceClicked(int count) {
        showRelatedResources();
    }

    /**
     * Order matters: data is stored, then grouped, then the favourite button updated, and only
     * then scrolled, since the scroll searches the grouped data.
     */
    @Override
    public void onLoadFinished(List<SuperModel> models) {
        if (models != null) {
            // Applied only to a non-null list before it reaches the adapter.
            ShabadUtils.setFirstAvailableWriter(models);
        }
        adapter.setUngroupedData(models);
        updateVerses();
        updateFavoriteButton();
        scrollToSelectedVerse();
    }

    /**
     * The host is notified only if it implements FavoriteActivity.
     */
    private void updateFavoriteButton() {
        Activity activity = getActivity();
        if (activity instanceof FavoriteActivity) {
            FavoriteActivity favoriteActivity = (FavoriteActivity) activity;
            favoriteActivity.updateFavoriteButton();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        startAnimation();
    }

    /**
     * The entry animation runs once per host: the first fragment to resume sets the host flag, and
     * later pages clear their layout animation so they appear at once.
     */
    private void startAnimation() {
        if (!((ShabadVersesPagerActivity) requireActivity()).isAnimationDone()) {
            recyclerView.setVisibility(View.INVISIBLE);
            recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(FacebookSdk.getApplicationContext(), R.anim.layout_animation_from_bottom));
            animationHandler.postDelayed(animationRunnable, 150);
            ((ShabadVersesPagerActivity) requireActivity()).setAnimationDone(true);
        } else {
            recyclerView.setLayoutAnimation(null);
        }
    }

    /**
     * A saved position wins: the pending reveal is cancelled and the list shown at once. Otherwise
     * it scrolls to the index of the first group containing verseId; if verseId sits in the third
     * group it scrolls to position 2. With no match nothing scrolls.
     */
    private void scrollToSelectedVerse() {
        if (lastPosition >= 0) {
            animationHandler.removeCallbacks(animationRunnable);
            recyclerView.setVisibility(View.VISIBLE);
            layoutManager.scrollToPosition(lastPosition);
            return;
        }
        List<List<SuperModel>> verses = adapter.getData();
        for (int i = 0; i < verses.size(); i++) {
            List<SuperModel> group = verses.get(i);
            for (SuperModel m: group) {
                if (m.getVerse().getId() == verseId) {
                    recyclerView.scrollToPosition(i);
                    return;
                }
            }
        }
    }

    /**
     * The player connection is still opened in onStart and closed in onStop, but its events change
     * nothing here.
     */
    @Override
    public void onPlayerStateChanged(@NonNull RemotePlayer player) {
        // No-op
    }

    @Override
    public void onPlayerConnected(@NonNull RemotePlayer player) {
        // No-op
    }

    @Override
    public void onPlayerDisconnected() {
        // No-op
    }
}
