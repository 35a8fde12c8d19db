/*
 * Pages through a list of shabad ids, one ShabadVersesFragment per id, and opens at the page for a
 * requested verse, a requested shabad or a saved position. The ids come either from an intent
 * extra or from LoadShabadIdsAsyncTask, and both paths end in onLoadFinished, which fills the
 * adapter and picks the page. Between onStart and onStop the activity listens to the user's
 * favourite groups in Firebase, rebuilding favoriteVerseSet and refreshing the favourite button.
 * In the same window it holds a RemotePlayerConnection that drives the playback controls. Casting
 * either starts a mirror session whose presentation shows the container view, or opens
 * CastDesktopShabad and moves to the page it returns.
 */
package com.melnonix.sttm.search.shabadverses;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.melnonix.sttm.R;
import com.melnonix.sttm.async.LoadingCallback;
import com.melnonix.sttm.base.BaseCastActivity;
import com.melnonix.sttm.cast.CastDesktopShabad;
import com.melnonix.sttm.cast.remote.mirror.MirrorCastRemoteDisplayPresentation;
import com.melnonix.sttm.cast.remote.mirror.MirrorCastRemoteDisplayService;
import com.melnonix.sttm.database.DBManager;
import com.melnonix.sttm.database.model.Shabad;
import com.melnonix.sttm.favourites.adapter.adapter_model.FavouriteItemModel;
import com.melnonix.sttm.modern.extensions.ActivityExtension;
import com.melnonix.sttm.modern.extensions.CommonKt;
import com.melnonix.sttm.modern.extensions.ViewExtension;
import com.melnonix.sttm.modern.reading.model.PagesQuery;
import com.melnonix.sttm.modern.reading.viewpager.DummyViewPager;
import com.melnonix.sttm.modern.resources.LearnMoreDialogFragment;
import com.melnonix.sttm.modern.service.player.RemotePlayer;
import com.melnonix.sttm.modern.service.player.RemotePlayerConnection;
import com.melnonix.sttm.modern.view.PlaybackControlsView;
import com.melnonix.sttm.resources.FirebaseDataManager;
import com.melnonix.sttm.resources.book.BookPageViewActivity;
import com.melnonix.sttm.resources.manager.BookPage;
import com.melnonix.sttm.resources.manager.Resource;
import com.melnonix.sttm.resources.manager.ResourceCategory;
import com.melnonix.sttm.resources.player.AudioPlayer;
import com.melnonix.sttm.search.shabadverses.adapter.ShabadVersesPagerAdapter;
import com.melnonix.sttm.search.shabadverses.async.LoadShabadIdsAsyncTask;
import com.melnonix.sttm.search.shabadverses.insterfaces.FavoriteActivity;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.ColorUtils;
import com.melnonix.sttm.utils.text.SizeUtils;
import com.melnonix.sttm.view.mirroring.TargetView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShabadVersesPagerActivity extends BaseCastActivity implements FavoriteActivity, View.OnClickListener, ViewPager.OnPageChangeListener,
    PlaybackControlsView.Listener, LoadingCallback<List<Integer>>, RemotePlayerConnection.Callback, LearnMoreDialogFragment.Listener {
    private static final String EXTRA_IS_COME_FROM_FAVOURITES = "isComeFromFavourites";
    private static final String EXTRA_CURRENT_ITEM = "com.melnonix.sttm.EXTRA_CURRENT_ITEM";
    private static final String EXTRA_SHABAD_ID = "com.melnonix.sttm.SHABAD_ID";
    private static final String EXTRA_SHABAD_IDS = "com.melnonix.sttm.SHABAD_IDS";
    private static final String EXTRA_VERSE_ID = "com.melnonix.sttm.VERSE_ID";
    /**
     * Request code for CastDesktopShabad; onActivityResult matches it to read back the page chosen
     * on that screen.
     */
    private static final int REQUEST_CODE_CURRENT_PAGE = 1;
    /**
     * Integer.MIN_VALUE means no saved position; onLoadFinished restores a real value directly and
     * otherwise searches for the verse or shabad.
     */
    private int currentItem = Integer.MIN_VALUE;
    public DummyViewPager viewPager;
    private ShabadVersesPagerAdapter adapter;
    private boolean isComeFromFavourites;
    private FrameLayout container;
    private boolean isAnimationDone;

    private ImageView favouriteImageView;
    private PlaybackControlsView controlsView;
    private ColorStyles colorStyles;
    /**
     * Both ids use -1 for "not given", the same value startIntent skips and onCreate uses as the
     * default.
     */
    private int verseId = -1;
    private int shabadId = -1;

    /**
     * Maps a verse id to the key of the favourite group that holds it. It is rebuilt from each
     * snapshot, and a verse in several groups keeps the last group iterated.
     */
    private final HashMap<Integer, String> favoriteVerseSet = new HashMap<>();

    private final RemotePlayerConnection remotePlayerConnection = new RemotePlayerConnection(this);

    /**
     * Kept so that onStop removes the listener from the same reference it was added to.
     */
    private DatabaseReference favouritesReference;

    public static void startWithVerse(Context context, int verseId) {
        context.startActivity(startIntent(context, false, verseId, -1, null));
    }


    public static void startWithVerse(Context context, boolean isComeFromFavourites, int verseId, List<Integer> shabadIds) {
        context.startActivity(startIntent(context, isComeFromFavourites, verseId, -1, shabadIds));
    }

    /**
     * Returns the intent instead of starting it, so the caller chooses how to launch it.
     */
    public static Intent startWithShabad(Context context, int shabadId) {
                return startIntent(context, false, -1, shabadId, null);
    }

    public static void start(Context context, int verseId, int shabadId, List<Integer> shabadIds) {
        context.startActivity(startIntent(context, false, verseId, shabadId, shabadIds));
    }

    /**
     * Ids equal to -1 and a null list are left out, so onCreate falls back to its -1 defaults or
     * loads the ids itself. The list is copied into an ArrayList, which onCreate reads back with
     * getIntegerArrayListExtra.
     */
    public static Intent startIntent(Context context, boolean isComeFromFavourites, int verseId, int shabadId, List<Integer> shabadIds) {
        Intent intent = new Intent(context, ShabadVersesPagerActivity.class);
        intent.putExtra(EXTRA_IS_COME_FROM_FAVOURITES, isComeFromFavourites);
        if (verseId != -1) intent.putExtra(EXTRA_VERSE_ID, verseId);
        if (shabadId != -1)  intent.putExtra(EXTRA_SHABAD_ID, shabadId);
        if (shabadIds != null)  intent.putExtra(EXTRA_SHABAD_IDS, new ArrayList<>(shabadIds));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();

        // Set before super.onCreate, together with shabadId, so any base-class setup run inside
        // super.onCreate sees them; showMenuOnThisScreen returns this flag.
        isThisBackActivity = true;
        shabadId = intent.getIntExtra(EXTRA_SHABAD_ID, -1);

        super.onCreate(savedInstanceState);
        isComeFromFavourites = intent.getBooleanExtra(EXTRA_IS_COME_FROM_FAVOURITES, false);
        verseId = intent.getIntExtra(EXTRA_VERSE_ID, -1);
        // The adapter gets the verse id and this screen's settings type before it has any data;
        // setData comes later in onLoadFinished.
        adapter = new ShabadVersesPagerAdapter(getSupportFragmentManager(), verseId, getSettingsType());
        favouriteImageView = findViewById(R.id.favourite_image_view);
        favouriteImageView.setOnClickListener(this);

        container = findViewById(R.id.container);
        viewPager = findViewById(R.id.view_pager);
        // Continuous vertical scrolling follows the user setting only when not opened from
        // favourites; from favourites it is always off.
        if (!isComeFromFavourites) {
            viewPager.setVerticalScroll(getSettings().isContinuousScroll());
        } else {
            viewPager.setVerticalScroll(false);
        }
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        controlsView = findViewById(R.id.playback_controls_view);
        colorStyles = new ColorStyles(this);
        // A saved page wins over the verse or shabad lookup in onLoadFinished.
        if (savedInstanceState != null) {
            currentItem = savedInstanceState.getInt(EXTRA_CURRENT_ITEM, Integer.MIN_VALUE);
        }
        updateBackgroundColor();
        // With the ids in the intent, onLoadFinished runs at once inside onCreate; otherwise the
        // async task calls it back later through LoadingCallback.
        if (intent.hasExtra(EXTRA_SHABAD_IDS)) {
            onLoadFinished(intent.getIntegerArrayListExtra(EXTRA_SHABAD_IDS));
        } else {
            new LoadShabadIdsAsyncTask(this, this).execute();
        }
        // Records the opened verse id in the user's history.
        FirebaseDataManager.addVerseIdToHistory(getUserUid(), verseId, null);

        // If a mirror cast session is already running, its presentation starts showing this
        // screen's container.
        updateTargetView();

        ActivityExtension.hideSystemUI(this);
        controlsView.setListener(this);
        controlsView.setAutoPlayEnabled(false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the live page, so after recreation onLoadFinished restores it instead of looking
        // the verse up again.
        outState.putInt(EXTRA_CURRENT_ITEM, viewPager.getCurrentItem());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The favourites listener and the player connection are paired with removal and disconnect
        // in onStop, so neither updates this screen while it is stopped.
        subscribeToDatabaseListener();
        updateBackgroundColor();
        ActivityExtension.updateSupportActionBarVisibilityWithSystemUI(this);
        // Keeps the action bar in step whenever the system bars are shown or hidden.
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                ActivityExtension.updateSupportActionBarVisibilityWithSystemUI(ShabadVersesPagerActivity.this);
            }
        });
        remotePlayerConnection.connect(this);
    }

    public boolean isComeFromFavourites() {
        return isComeFromFavourites;
    }

    @Override
    public void onStop() {
        super.onStop();

        unSubscribeFromDatabaseListener();
        remotePlayerConnection.disconnect(this);
    }

    @Override
    public void finish() {
        // Stops remote playback when the screen closes, so audio started here does not keep
        // playing.
        RemotePlayer player = remotePlayerConnection.getPlayer();
        if (player != null) {
            player.stop();
        }
        super.finish();
    }

    public boolean isAnimationDone() {
        return isAnimationDone;
    }

    public void setAnimationDone(boolean animationDone) {
        isAnimationDone = animationDone;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ActivityExtension.hideSystemUI(this);
    }

    public DummyViewPager getDummyViewPager(){
        return viewPager;
    }

    @Override
    protected void refreshContentUI() {
        super.refreshContentUI();
        // The fourth colour of the selected schema, at 70 percent alpha, tints the playback
        // controls.
        String[] colors = new ColorStyles(this).getColorSchemaByIndex(getSettings().getColorSchemaIndex());
        int color = Color.parseColor(colors[3]);
        ViewCompat.setBackgroundTintList(controlsView, ColorStateList.valueOf(ColorUtils.adjustAlpha(color, 0.7f)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode){
            case REQUEST_CODE_CURRENT_PAGE:
                if (resultCode == RESULT_OK) {
                    // The desktop cast screen reports the page it ended on, and the pager jumps
                    // there.
                    int selectedPosition = CastDesktopShabad.getPositionFromResult(data);
                    viewPager.setCurrentItem(selectedPosition);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setMargins() {
        ShabadVersesFragment fragment = getCurrentFragment();
        if (fragment == null) return;

        fragment.setMargins();
    }

    public void setFavouriteButtonMargin(int marginBottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)
            favouriteImageView.getLayoutParams();
        // The right margin is fixed at 8 dp; only the bottom margin varies.
        layoutParams.setMargins(0, 0, SizeUtils.dpToPx(getApplicationContext(), 8), marginBottom);
        Log.i("marginHeight", marginBottom + "");

        favouriteImageView.requestLayout();
    }

    public ShabadVersesPagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected <T extends CastRemoteDisplayLocalService>
    Class<T> getCastServiceClass() {
        return (Class<T>) MirrorCastRemoteDisplayService.class;
    }

    @Override
    protected boolean showMenuOnThisScreen() {
        return isThisBackActivity;
    }

    @Override
    protected boolean isCastAvailable() {
        // Casting is offered only after the shabad ids have loaded into the adapter.
        return adapter != null && !adapter.getData().isEmpty();
    }

    @Override
    protected boolean isCastEnabled() {
        return true;
    }

    @Override
    protected void onHideDrawer() {
        super.onHideDrawer();
        ShabadVersesFragment fragment = getCurrentFragment();
        if (fragment == null) return;

        fragment.setMargins();
    }

    @Override
    protected void onCastDeviceSelected(CastDevice castDevice, int castContextType) {
        selectCastMode(castDevice, modeListener);
    }

    /**
     * Mode 1 starts a mirror session. Mode 0 opens the desktop cast screen with every loaded
     * shabad id and the current page, and its result comes back through REQUEST_CODE_CURRENT_PAGE.
     * Any other mode id does nothing.
     */
    protected final ModeListener modeListener = new ModeListener() {
        @Override
        public void onModeSelected(CastDevice castDevice, int modeId) {
            switch (modeId) {
                case 1:
                    startSession(castDevice);
                    break;
                case 0:
                    CastDesktopShabad.start(ShabadVersesPagerActivity.this,
                        REQUEST_CODE_CURRENT_PAGE, castDevice,
                    new PagesQuery(-1, null, null, CommonKt.toIntArray(adapter.getData()), null),
                        viewPager.getCurrentItem());
                    break;
            }
        }
    };

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_shabad_verses_pager;
    }

    @Override
    public String getSettingsType() {
        return "VIEW_SETTINGS";
    }

    @Override
    protected void onSessionStarted() {
        super.onSessionStarted();
        updateTargetView();
        ShabadVersesFragment fragment = getCurrentFragment();
        if (fragment == null) return;

        fragment.setMargins();
    }

    @Override
    protected void onSessionEnded() {
        super.onSessionEnded();
        ShabadVersesFragment fragment = getCurrentFragment();
        if (fragment == null) return;

        fragment.setMargins();
    }

    /**
     * Each guard returns quietly when no mirror service, presentation or target view exists, so
     * this is a no-op when not casting.
     */
    private void updateTargetView() {
        CastRemoteDisplayLocalService castRemoteDisplayLocalService = getCastService();
        if (!(castRemoteDisplayLocalService instanceof MirrorCastRemoteDisplayService)) return;
        MirrorCastRemoteDisplayPresentation presentation = ((MirrorCastRemoteDisplayService) castRemoteDisplayLocalService).getPresentation();
        if (presentation == null) return;
        TargetView targetView = presentation.getTargetView();
        if (targetView != null) {
            targetView.setSourceView(container);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    protected boolean showShare() {
        return true;
    }

    @Override
    public void onSettingsChanged(AppSettingsModel settings) {
        super.onSettingsChanged(settings);
        updateBackgroundColor();
    }

    @Override
    protected String getShareText() {
        ShabadVersesFragment fragment = getCurrentFragment();
        return fragment != null ? fragment.getShareText() : super.getShareText();
    }

    /**
     * May return null, for example before the adapter has created the fragment for the current
     * page; every caller checks for this.
     */
    private ShabadVersesFragment getCurrentFragment() {
        return adapter.getFragment(viewPager.getCurrentItem());
    }

    private void updateBackgroundColor() {
        int textThemeIndex = getSettings().getSelectedTextThemeIndex();
        int backgroundColor = colorStyles.getTextBackByTextThemeIndex(textThemeIndex);
        viewPager.setBackgroundColor(backgroundColor);
    }

    private void subscribeToDatabaseListener() {
        favouritesReference = FirebaseDatabase.getInstance()
            .getReference("USERS")
            .child(getUserUid())
            .child("FAVOURITE_GROUPS")
        ;
        favouritesReference.addValueEventListener(favoritesValueEventListener);
    }

    private void unSubscribeFromDatabaseListener() {
        favouritesReference.removeEventListener(favoritesValueEventListener);
    }

    @Override
    public void updateFavoriteButton() {
        ShabadVersesFragment fragment = getCurrentFragment();
        if (fragment == null) return;

        // isInFavorites returns a single space when the verse is in no group; otherwise it returns
        // the group key, which onClick shows in its snackbar.
        String result = fragment.isInFavorites(favoriteVerseSet);
        if (result.equals(" ")) {
            favouriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_favourite_not_added));
        } else {
            favouriteImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_favourite_added));
        }

        // The button drawable changed, so the fragment recomputes its margins.
        fragment.setMargins();
    }

    @Override
    public void onClick(View v) {
        ShabadVersesFragment fragment = adapter.getFragment(viewPager.getCurrentItem());
        if (fragment == null) return;

        // Adds the verse only when no group holds it yet; otherwise the snackbar names the group
        // that already does.
        String result = fragment.isInFavorites(favoriteVerseSet);

        if (result.equals(" ")) {
            fragment.favorite();
        } else {
            showSnackBar(getString(R.string.already_in_your_favourite, result));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageSelected(int position) {
        // A new page gets its own favourite state, and playback from the previous page is stopped.
        updateFavoriteButton();
        RemotePlayer player = remotePlayerConnection.getPlayer();
        if (player != null) {
            player.stop();
        }
    }

    @Override
    public void onLoadFinished(List<Integer> data) {
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        // For example, a saved currentItem of 3 restores page 3. On a fresh open with a verse id,
        // the verse's shabad is looked up: if that shabad id is at index 7 of the list, the pager
        // jumps to page 7 without animation. If it is not in the list, the page stays unchanged.
        if (currentItem == Integer.MIN_VALUE) {
            if (verseId != -1) {
                Shabad shabad = DBManager.getVerseShabad(this, verseId);

                if (shabad != null) {
                    int position = adapter.getData().indexOf(shabad.getShabadId());
                    if (position >= 0) {
                        // Clears the flag exposed by isAnimationDone before jumping to the verse's
                        // page.
                        setAnimationDone(false);
                        viewPager.setCurrentItem(position, false);
                    }
                }
            } else {
                if (shabadId != -1){
                    // A shabad id that is missing from the list leaves the pager on its current
                    // page.
                    int position = adapter.getData().indexOf(shabadId);
                    if (position >= 0){
                        viewPager.setCurrentItem(position, false);
                    }
                } else {
                    viewPager.setCurrentItem(currentItem, false);
                }
            }
        } else {
            viewPager.setCurrentItem(currentItem, false);
        }
    }

    @Override
    public void onPlaybackControlPressed(PlaybackControlsView.Control control) {
        RemotePlayer player = remotePlayerConnection.getPlayer();
        // Without a connected player, control presses are ignored.
        if (player == null) return;
        switch (control) {
            case PLAY:
                player.play();
                break;
            case PAUSE:
                player.pause();
                break;
            case STOP:
                player.stop();
                break;
        }

    }

    @Override
    public void onPlayerConnected(RemotePlayer player) {
        updatePlayerControls(player.getState());
    }

    @Override
    public void onPlayerDisconnected() {
        // A lost connection is treated as stopped, which hides the controls.
        updatePlayerControls(AudioPlayer.State.STOPPED);
    }

    @Override
    public void onPlayerStateChanged(RemotePlayer player) {
        updatePlayerControls(player.getState());
    }

    /**
     * The controls show play or pause to match the state, and are hidden only when playback is
     * stopped.
     */
    private void updatePlayerControls(AudioPlayer.State state) {
        controlsView.setPlaying(state == AudioPlayer.State.PLAYING);
        ViewExtension.setVisible(controlsView, state != AudioPlayer.State.STOPPED);
    }

    @Override
    public void onResourceClicked(Resource resource) {
        // LISTEN resources play in the remote player. Other resources open their URL through a
        // chooser, or else their book page; with neither, nothing happens.
        if (resource.getCategory() == ResourceCategory.LISTEN) {
            RemotePlayer player = remotePlayerConnection.getPlayer();
            if (player != null) {
                player.play(resource);
            }
        } else {
            String url = resource.getUrl();
            BookPage bookPage = resource.getBookPage();
            if (url != null) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(Intent.createChooser(i, "View"));
            } else if (bookPage != null){
                BookPageViewActivity.start(this, bookPage);
            }
        }
    }

    private final ValueEventListener favoritesValueEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            // Cleared first so that favourites removed remotely disappear; each snapshot holds
            // groups, each group holds items, and every item maps its verse id to the group key.
            favoriteVerseSet.clear();
            for (DataSnapshot group : dataSnapshot.getChildren()) {
                for (DataSnapshot value : group.getChildren()) {
                    FavouriteItemModel favouriteItemModel = value.getValue(FavouriteItemModel.class);
                    if (favouriteItemModel != null) {
                        favoriteVerseSet.put(favouriteItemModel.getVerseId(), group.getKey());
                    }
                }
            }
            updateFavoriteButton();
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            // A cancelled read is treated as having no favourites, so the button shows the
            // not-added icon.
            favoriteVerseSet.clear();
            updateFavoriteButton();
        }
    };
}
