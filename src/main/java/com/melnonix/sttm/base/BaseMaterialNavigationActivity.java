/*
 * Gives screens a shared shell: a toolbar, a right-hand side-menu drawer, action buttons,
 * pinch-to-zoom text sizing and a cast route button, each switched by overridable hooks such as
 * isSettingsEnabled, showShare and isCastEnabled. onCreate reads the back flag set by makeBack,
 * wires the toolbar and buttons, adds the side menu fragment once, and sets up media routing only
 * when casting is enabled. onStart refreshes content and theme and starts route discovery, which
 * onStop stops. Back presses go first to fragments that implement OnBackPressedListener, then
 * close the open drawer, then fall back to the default behaviour.
 */
package com.melnonix.sttm.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import butterknife.BindView;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melnonix.sttm.R;
import com.melnonix.sttm.cast.CastDesktopShabad;
import com.melnonix.sttm.cast.CastShabadsPagerActivity;
import com.melnonix.sttm.cast.CastType;
import com.melnonix.sttm.modern.extensions.CommonKt;
import com.melnonix.sttm.modern.manager.settings.CastSettingsManager;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;
import com.melnonix.sttm.modern.reading.model.PagesQuery;
import com.melnonix.sttm.modern.sidemenu.SideMenuFragment;
import com.melnonix.sttm.resources.book.BookPageViewActivity;
import com.melnonix.sttm.search.advanced.SearchAdvancedBaseActivity;
import com.melnonix.sttm.search.shabadverses.ShabadVersesPagerActivity;
import com.melnonix.sttm.settings.MaterialSettingsActivity;
import com.melnonix.sttm.user.MaterialUserProfileActivity;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.Constants;
import com.melnonix.sttm.utils.SimpleDrawerListener;

public abstract class BaseMaterialNavigationActivity extends BaseMaterialMenuActivity
        implements SideMenuFragment.Delegate {

    /**
     * Intent extra key written by makeBack and read in onCreate; it decides whether the screen
     * shows an up arrow instead of the home button.
     */
    private static final String KEY_BACK_ACTIVITY = "KEY_BACK_ACTIVITY";
    /**
     * The side menu drawer is opened, closed, checked and locked at the end edge, so in a
     * right-to-left layout it sits on the left.
     */
    private static final int MENU_DRAWER_GRAVITY = Gravity.END;
    private static final int ITEM_TEXT = 0;

    /**
     * Defaults to false and is overwritten from the intent in onCreate before setupToolBar reads
     * it.
     */
    protected boolean isThisBackActivity = false;

    public static Intent makeBack(Intent intent) {
        return makeBack(intent, true);
    }

    /**
     * Stores the flag on the given intent and returns that same intent, so the call can be chained
     * straight into startActivity.
     */
    public static Intent makeBack(Intent intent, boolean isOpenBackActivity) {
        intent.putExtra(KEY_BACK_ACTIVITY, isOpenBackActivity);
        return intent;
    }

    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.app_bar_layout)
    protected AppBarLayout appBarLayout;
    /**
     * Hides the base class's field of the same name; this one is bound to drawer_layout, and every
     * drawer call in this class goes through it.
     */
    @BindView(R.id.drawer_layout)
    protected DrawerLayout drawerLayout;

    @BindView(R.id.right_side_container)
    protected FrameLayout rightSideContainer;
    @BindView(R.id.synced_status_tv)
    protected TextView synced_status_tv;
    /**
     * Points at the same synced_status_tv view as the bound field, but it is set only in
     * setupMenuButtonsListener, so setSyncedStatus needs onCreate to have run.
     */
    View syncedStatusTv;

    @BindView(R.id.btn_home_iv)
    protected ImageView btnHome;
    @BindView(R.id.btn_sort_iv)
    protected ImageView btnSortIv;
    @BindView(R.id.btn_add_bookmark)
    protected ImageView btnAddBookmark;

    @BindView(R.id.btn_profile)
    protected View profileButton;

    private MediaRouter mediaRouter;
    private MediaRouteSelector mediaRouteSelector;
    private MediaRouteButton mediaRouteButton;
    protected CastSettingsManager castSettingsManager;

    private static final String KEY_OPENED_INDEX = "OPENED_INDEX";
    /**
     * Round-trips through the saved instance state under KEY_OPENED_INDEX, and starts at 0 when
     * nothing was saved.
     */
    private int mOpenedDrawerContentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first because the long-click handler of the media route button writes to it.
        castSettingsManager = new CastSettingsManager(this);

        final Intent intent = getIntent();
        if (intent != null) {
            // The current value, false, is the fallback when the extra is absent.
            isThisBackActivity = intent.getBooleanExtra(KEY_BACK_ACTIVITY, isThisBackActivity);
        }

        if (changeTextSizeWithZoom()) {
            // Created only when zoom sizing is on; dispatchTouchEvent skips a null detector, so
            // screens that return false never resize text by pinching.
            mScaleGestureDetector = new ScaleGestureDetector(this, new SimpleOnScaleGestureListener());
        }

        if (savedInstanceState != null) {
            mOpenedDrawerContentIndex = savedInstanceState.getInt(KEY_OPENED_INDEX, 0);
        }

        setupToolBar();
        setupMenuButtonsListener();

        // With settings disabled, the end drawer is locked shut and cannot be swiped open;
        // setupMenuButtonsListener hides the sandwich button in the same case.
        if (!isSettingsEnabled()) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
                    MENU_DRAWER_GRAVITY);
        }

        drawerLayout.addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Dismisses the keyboard on each slide step, before the drawer is fully open.
                hideSoftKeyboard(BaseMaterialNavigationActivity.this);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                hideSoftKeyboard(BaseMaterialNavigationActivity.this);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                hideToolbar();
            }
        });


        final FragmentManager fm = getSupportFragmentManager();
        // After a recreation the fragment manager restores the side menu by itself, so adding it
        // only when the container is empty avoids a second copy.
        if (fm.findFragmentById(R.id.right_side_container) == null) {
            fm.beginTransaction()
                    .replace(R.id.right_side_container, SideMenuFragment.newInstance(getSettingsType()))
                    .commit();
        }

        if (showShare()) {
            findViewById(R.id.btn_share_iv).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.btn_share_iv).setVisibility(View.GONE);
        }

        /* ************ mediaRouter ***************** */
        mediaRouteButton = this.findViewById(R.id.btn_media_route);
        // Click handlers are attached even when casting is off, because in that case the button is
        // simply hidden.
        mediaRouteButton.setOnClickListener(mediaRouterHandler);
        mediaRouteButton.setOnLongClickListener(mediaRouterHandler);

        // When casting is off, mediaRouter stays null, and onStart and onStop test for that before
        // adding or removing the route callback.
        if (isCastEnabled()) {
            // Only routes able to run the default Cast media receiver are offered in the button's
            // dialog.
            mediaRouteSelector = new MediaRouteSelector.Builder()
                    .addControlCategory(CastMediaControlIntent.categoryForCast(CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID))
                    .build();
            mediaRouter = MediaRouter.getInstance(getApplicationContext());
            mediaRouteButton.setRouteSelector(mediaRouteSelector);
        } else {
            mediaRouteButton.setVisibility(View.GONE);
        }
    }

    private void setupToolBar() {
        setSupportActionBar(toolbar);

        final ActionBar actionBar = getSupportActionBar();
        // The up arrow replaces the home button only for screens opened through makeBack; without
        // an action bar, the home button stays.
        if (actionBar != null && isThisBackActivity) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            btnHome.setVisibility(View.GONE);
        } else {
            btnHome.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSettingsChanged(AppSettingsModel setting) {
        super.onSettingsChanged(setting);
        // Lets subclasses redraw their content whenever settings change, after the base class has
        // handled the change.
        refreshContentUI();
    }

    protected void refreshContentUI() {
    }

    // menu buttons
    private void setupMenuButtonsListener() {
        findViewById(R.id.btn_share_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBtnShareClicked();
            }
        });

        final View btnSandwich = findViewById(R.id.btn_settings_more);
        if (isSettingsEnabled()) { // Menu can be disabled in some activities
            btnSandwich.setOnClickListener(v -> onBtnSandwichClicked());
        } else {
            btnSandwich.setVisibility(View.GONE);
        }

        btnHome.setOnClickListener(v -> onBtnHomeClicked());

        final View settingsBtn = findViewById(R.id.btn_settings);
        settingsBtn.setOnClickListener(v -> onBtnSettingsClicked());
        // The settings button is hidden on the settings screen itself.
        settingsBtn.setVisibility(this instanceof MaterialSettingsActivity ? View.GONE : View.VISIBLE);

        final View addBookmarkBtn = findViewById(R.id.btn_add_bookmark);
        addBookmarkBtn.setOnClickListener(v -> onBtnAddBookmarkClicked());
        // Shown only on the book page screen; a click goes to the onBtnAddBookmarkClicked hook,
        // which is empty here.
        addBookmarkBtn.setVisibility(this instanceof BookPageViewActivity ? View.VISIBLE : View.GONE);

        syncedStatusTv = findViewById(R.id.synced_status_tv);
        // Visible only on advanced search screens, and only while isBaniControllerMode is true for
        // the CAST_SETTINGS settings; setSyncedStatus can change this later.
        syncedStatusTv.setVisibility(this instanceof SearchAdvancedBaseActivity && AppSettingsManager.getInstance().getSettings("CAST_SETTINGS").isBaniControllerMode() ?
                View.VISIBLE : View.GONE);

        final Intent emailIntent = new Intent(Intent.ACTION_VIEW)
                .setData(Uri.parse("https://support.example/help"));

        // Opens the help page through a chooser, so the user picks which app handles the link.
        findViewById(R.id.btn_help).setOnClickListener(v -> {
            startActivity(Intent.createChooser(emailIntent, getString(R.string.open_url)));
        });

        // Built with makeBack, so the profile screen opens with the up arrow and without the home
        // button.
        final Intent intent = BaseMaterialNavigationActivity.makeBack(new Intent(this, MaterialUserProfileActivity.class));
        profileButton.setVisibility(isProfileEnabled() ? View.VISIBLE : View.GONE);
        profileButton.setOnClickListener(v -> startActivity(intent));
    }


    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        super.onAuthStateChanged(firebaseAuth);
        // Re-evaluated on each sign-in or sign-out, so the profile button follows the current
        // user.
        profileButton.setVisibility(isProfileEnabled() ? View.VISIBLE : View.GONE);
    }

    private boolean isProfileEnabled() {
        // True only when a user is signed in and this is not the profile screen itself.
        return FirebaseAuth.getInstance().getCurrentUser() != null &&
                !(this instanceof MaterialUserProfileActivity);
    }

    private void onBtnShareClicked() {
        share();
        hideSoftKeyboard(this);
    }

    private void onBtnSandwichClicked() {
        drawerLayout.openDrawer(MENU_DRAWER_GRAVITY);
        hideSoftKeyboard(this);
    }

    protected void onBtnAddBookmarkClicked() {
    }

    protected void onBtnHomeClicked() {
        // True only when a subclass returns false from showMenuOnThisScreen and the screen was not
        // opened as a back screen; with the defaults, showMenuOnThisScreen is true, so the else
        // branch runs.
        boolean isShowMenu = !showMenuOnThisScreen() && !isThisBackActivity;
        if (isShowMenu) {
            openDrawer();
            showMenu(true);
        } else {
            openDrawer();
            hideSoftKeyboard(this);
        }
    }

    protected void onBtnSettingsClicked() {
        // Opens the settings top sheet of the base class rather than the drawer.
        setTopSheetVisibility(true);
    }

    public void setSyncedStatus(boolean isShow) {
        if (isShow) {
            syncedStatusTv.setVisibility(View.VISIBLE);
        } else {
            syncedStatusTv.setVisibility(View.GONE);
        }
    }

    private GradientDrawable createDrawableShape(int color,
                                                 boolean isRoundedCornerLeft,
                                                 boolean isRoundedCornerRight) {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        // The radius comes from the padding_x0_5 dimension, in whole pixels.
        float radius = getResources().getDimensionPixelOffset(R.dimen.padding_x0_5);
        // GradientDrawable reads the array as x,y radius pairs for top-left, top-right,
        // bottom-right and bottom-left, so the left flag rounds the top-right corner and the right
        // flag rounds the bottom-right one; with both flags false, no radii are set and all
        // corners stay square.
        if (isRoundedCornerLeft && isRoundedCornerRight) {
            gradientDrawable.setCornerRadii(new float[]{0, 0, radius, radius, radius, radius, 0, 0});
        } else if (isRoundedCornerLeft && !isRoundedCornerRight) {
            gradientDrawable.setCornerRadii(new float[]{0, 0, radius, radius, 0, 0, 0, 0});
        } else if (!isRoundedCornerLeft && isRoundedCornerRight) {
            gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, 0, 0});
        }
        return gradientDrawable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The scale detector sees every touch event before normal dispatch, so a pinch resizes
        // text and still reaches the views.
        if (mScaleGestureDetector != null) {
            mScaleGestureDetector.onTouchEvent(motionEvent);
        }
        try {
            return super.dispatchTouchEvent(motionEvent);
        } catch (Throwable throwable) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts like the back button, so fragments and the open drawer get the
                // first chance to handle it.
                onBackPressed();
                return true;

            case R.id.cast:
                // Reading pages cast their own query and current page, while shabad verse pages
                // build a PagesQuery from the adapter's data as an int array. Other screens do
                // nothing, yet the item still counts as handled.
                if (this instanceof ReadingPagesActivity) {
                    ReadingPagesActivity activity = ((ReadingPagesActivity) this);
                    CastDesktopShabad.start(this, -1, null, activity.query, activity.viewPager.getCurrentItem());
                } else if (this instanceof ShabadVersesPagerActivity) {
                    ShabadVersesPagerActivity activity = ((ShabadVersesPagerActivity) this);
                    CastDesktopShabad.start(this, -1, null,
                            new PagesQuery(-1, null, null, CommonKt.toIntArray(activity.getAdapter().getData()), null),
                            activity.viewPager.getCurrentItem());
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void onCastSelected(CastType castType) {
        // Uses the same screen dispatch as the cast menu item, but opens the pager cast screen
        // with the chosen cast type; other screens ignore the call.
        if (this instanceof ReadingPagesActivity) {
            ReadingPagesActivity activity= ((ReadingPagesActivity) this);
            CastShabadsPagerActivity.start(this, -1, null, activity.query, activity.viewPager.getCurrentItem(), castType);
        } else if (this instanceof ShabadVersesPagerActivity) {
            ShabadVersesPagerActivity activity = ((ShabadVersesPagerActivity) this);
            CastShabadsPagerActivity.start(this, -1, null,
                    new PagesQuery(-1, null, null, CommonKt.toIntArray(activity.getAdapter().getData()), null),
                    activity.viewPager.getCurrentItem(), castType);
        }
    }
    @Override
    public void onBackPressed() {
        boolean isHandledBackPressed = false;
        // Fragments are asked in the fragment manager's order, and the first listener that returns
        // true ends the loop; fragments without the listener are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OnBackPressedListener)
                isHandledBackPressed = ((OnBackPressedListener) fragment).onBackPressed();

            if (isHandledBackPressed) {
                break;
            }
        }

        // An unhandled press closes an open end drawer before it falls through to the default back
        // behaviour.
        if (!isHandledBackPressed) {
            if (drawerLayout.isDrawerOpen(MENU_DRAWER_GRAVITY)) {
                drawerLayout.closeDrawer(MENU_DRAWER_GRAVITY);
            } else {
                super.onBackPressed();
            }
        }
    }

    private void share() {
        final String shareText = getShareText();
        // With the default getShareText returning null, the share button does nothing until a
        // subclass supplies text.
        if (shareText != null) {
            final Intent sendIntent = new Intent()
                    .setAction(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, shareText)
                    .setType("text/plain");
            startActivity(sendIntent);
        }
    }

    protected String getShareText() {
        return null;
    }

    @Override
    protected void refreshTheme(int stylerIndex) {
        super.refreshTheme(stylerIndex);

        final ColorStyles styler = new ColorStyles(this);
        // Element 3 of the scheme for the current colour schema index is parsed as the toolbar
        // colour; Color.parseColor throws if that string is not a colour.
        final String[] res = styler.getColorSchemaByIndex(getSettings().getColorSchemaIndex());
        toolbar.setBackgroundColor(Color.parseColor(res[3]));
    }

    public void lockDrawer(boolean isLock, int gravity) {
        // True locks the drawer at the given edge open. False unlocks it, which also undoes the
        // closed lock set in onCreate when the edge is END.
        drawerLayout.setDrawerLockMode(
                isLock ? DrawerLayout.LOCK_MODE_LOCKED_OPEN : DrawerLayout.LOCK_MODE_UNLOCKED,
                gravity);
    }

    protected void setSortBtnVisibility(boolean isShow) {
        if (isShow) {
            btnSortIv.setVisibility(View.VISIBLE);
        } else {
            btnSortIv.setVisibility(View.GONE);
        }
    }

    protected void turnOffDrawer() {
        // Without a gravity argument, every drawer of this layout is locked closed.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    protected boolean changeTextSizeWithZoom() {
        // Read once in onCreate to decide whether the scale detector exists.
        return true;
    }

    protected boolean showShare() {
        // Read once in onCreate to show or hide the share button.
        return false;
    }

    protected boolean isSettingsEnabled() {
        // Read only during onCreate; false locks the end drawer closed and hides the sandwich
        // button.
        return true;
    }

    protected boolean showMenuOnThisScreen() {
        // Read by onBtnHomeClicked on every home button click.
        return true;
    }

    protected void hideDrawerMenuBtn() {
        findViewById(R.id.btn_settings_more).setVisibility(View.GONE);
    }

    @Override
    public void closeSideMenu() {
        // Called by the side menu fragment through its Delegate; besides closing the drawer, it
        // hides the toolbar and then runs the onHideDrawer hook.
        drawerLayout.closeDrawer(MENU_DRAWER_GRAVITY);
        hideToolbar();
        onHideDrawer();
    }

    protected void onHideDrawer() {
    }

    @interface DrawerGravity {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate from the bundle passed there.
        outState.putInt(KEY_OPENED_INDEX, mOpenedDrawerContentIndex);
    }

    /* ********************************************* SCALE VIEW ****************************************/

    public class SimpleOnScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private float textSize;
        private AppSettingsModel appSettingsModel;

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Settings are read again on every scale step, and the step's factor is applied to the
            // stored size, so steps compound: a size of 20 scaled by 1.1 and then by 1.1 becomes
            // 22 and then 24.2, before clamping.
            appSettingsModel = getSettings();
            textSize = appSettingsModel.getTextSize();
            textSize *= detector.getScaleFactor();

            // Clamped to the range from MIN_TEXT_SIZE to MAX_TEXT_SIZE, so a long pinch stops
            // growing or shrinking at the limits.
            if (textSize < Constants.MIN_TEXT_SIZE) {
                textSize = Constants.MIN_TEXT_SIZE;
            }
            if (textSize > Constants.MAX_TEXT_SIZE) {
                textSize = Constants.MAX_TEXT_SIZE;
            }
            appSettingsModel.setTextSize(textSize);
            // Saved on every scale step under this screen's settings type; returning true makes
            // the detector measure the next factor from the current span.
            AppSettingsManager.getInstance().saveSettings(appSettingsModel, getSettingsType());

            return true;
        }
    }

    private ScaleGestureDetector mScaleGestureDetector;

    /* *********************************************  GOOGLE CAST WIRING  ****************************************/

    /*
    * Override these methods to add/remove cast control buttons
    * */

    protected boolean isCastEnabled() {
        // Gates creating the media router, showing the route button and reacting to added and
        // changed routes.
        return false;
    }

    protected boolean isCastAvailable() {
        // Checked only when a route is selected; false ignores the selection, so no device id is
        // stored.
        return false;
    }

    /**
     * Called from onRouteSelected with a base mode of 1, after the device id has been stored.
     */
    protected void onCastDeviceSelected(CastDevice device, int baseMode) {
    }

    private interface MediaRouterHandler extends View.OnClickListener, View.OnLongClickListener {
    }

    private final MediaRouterHandler mediaRouterHandler = new MediaRouterHandler() {
        @Override
        public boolean onLongClick(View v) {
            // A long click sets the cast mode to -1 before opening the route dialog; a plain click
            // opens the dialog with the mode unchanged.
            castSettingsManager.setMode(-1);
            mediaRouteButton.showDialog();
            return true;
        }

        @Override
        public void onClick(View v) {
            mediaRouteButton.showDialog();
        }
    };

    private final MediaRouter.Callback mediaRouterCallback = new MediaRouter.Callback() {
        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            // A newly added route makes the button visible without checking whether it is the
            // default route; onRouteChanged is what can hide it again.
            if (isCastEnabled()) {
                mediaRouteButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteChanged(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteChanged(router, route);
            if (isCastEnabled()) {
                boolean haveDevices = false;
                // The button stays visible only while at least one non-default route is known.
                for (MediaRouter.RouteInfo r : mediaRouter.getRoutes()) {
                    if (!r.isDefault()) {
                        haveDevices = true;
                    }
                }
                if (!haveDevices) {
                    mediaRouteButton.setVisibility(View.GONE);
                } else {
                    mediaRouteButton.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
            super.onRouteSelected(router, info);
            // Routes whose extras hold no Cast device yield null and are ignored.
            CastDevice device = CastDevice.getFromBundle(info.getExtras());
            if (device == null) {
                return;
            }
            if (!isCastAvailable()) {
                return;
            }

            castSettingsManager.setDeviceId(device.getDeviceId());
            onCastDeviceSelected(device, 1);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();

        // Content and theme are refreshed on every start, so changes made while another screen was
        // in front show up on return.
        refreshContentUI();
        refreshTheme();

        if (mediaRouter != null) {
            // Discovery is requested only while the activity is started; onStop removes the same
            // callback, so scanning stops when the screen leaves the foreground.
            mediaRouter.addCallback(mediaRouteSelector,
                    mediaRouterCallback, MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mediaRouter != null) {
            mediaRouter.removeCallback(mediaRouterCallback);
        }
    }
}
