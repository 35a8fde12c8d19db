/*
 * Shows a swipeable set of cast pages and pushes the page in view either to a Chromecast remote
 * display or to desktop cast fragments. start packs the query, the start index and the cast type
 * into the intent. onCreate picks one of two adapters from the cast type. Resuming, session start,
 * settings changes and page swipes all end in displayPage for the current page. The current
 * position is kept across recreation and returned as the result in finish, where callers read it
 * with getPositionFromResult. Ending the session or starting a new activity closes the screen.
 */
package com.melnonix.sttm.cast;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseCastActivity;
import com.melnonix.sttm.cast.adapter.pager.CastDesktopPagerAdapter;
import com.melnonix.sttm.cast.adapter.pager.CastShabadsPagerAdapter;
import com.melnonix.sttm.cast.remote.CastRemoteDisplayService;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.modern.reading.model.PagesQuery;
import com.melnonix.sttm.utils.AppSettingsModel;

public class CastShabadsPagerActivity
        extends BaseCastActivity
        implements ViewPager.OnPageChangeListener {

    private static final String EXTRA_SELECTED_ITEM_POSITION = "EXTRA_SELECTED_ITEM_POSITION";
    private static final String EXTRA_QUERY = "EXTRA_QUERY";
    private static final String EXTRA_CAST_TYPE = "EXTRA_CAST_TYPE";

    /**
     * Returns Integer.MIN_VALUE when the result carries no position, so callers can tell "nothing
     * returned" apart from page 0.
     */
    public static int getPositionFromResult(Intent data) {
        return data.getIntExtra(EXTRA_SELECTED_ITEM_POSITION, Integer.MIN_VALUE);
    }

    /**
     * The intent also carries the cast device through intent(...). The chosen position comes back
     * to the caller's onActivityResult under requestCode.
     */
    public static void start(@NonNull Activity context, int requestCode, @NonNull CastDevice castDevice, @NonNull PagesQuery query, int itemIndex, @NonNull CastType castType) {
        Intent intent = intent(context, CastShabadsPagerActivity.class, castDevice);
        intent.putExtra(EXTRA_QUERY, query);
        intent.putExtra(EXTRA_SELECTED_ITEM_POSITION, itemIndex);
        intent.putExtra(EXTRA_CAST_TYPE, castType);
        context.startActivityForResult(intent, requestCode);
    }

    private ViewPager viewPager;
    private CastShabadsPagerAdapter chromecastAdapter;
    private CastDesktopPagerAdapter desktopAdapter;
    private CastType castType;

    @Override
    @SuppressWarnings({"unchecked", "unused"})
    protected <T extends CastRemoteDisplayLocalService> Class<T> getCastServiceClass() {
        // Unchecked cast, because the concrete Class<CastRemoteDisplayService> has to be returned
        // as the generic Class<T>.
        return (Class<T>) CastRemoteDisplayService.class;
    }

    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        isThisBackActivity = true;
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            // The extras are required, since the query and the cast type come only from them.
            throw new IllegalArgumentException();
        }

        // A fresh start uses the position passed to start, or 0 if it was absent. A recreation
        // uses the page saved in onSaveInstanceState, or MIN_VALUE if none was saved.
        int selectedItemPosition = savedInstanceState == null ? extras.getInt(EXTRA_SELECTED_ITEM_POSITION) : savedInstanceState.getInt(EXTRA_SELECTED_ITEM_POSITION, Integer.MIN_VALUE);

        // viewPager is assigned before the query check because the finish() override reads
        // viewPager.getCurrentItem().
        viewPager = findViewById(R.id.view_pager);
        castType = (CastType) extras.getSerializable(EXTRA_CAST_TYPE);
        final PagesQuery query = extras.getParcelable(EXTRA_QUERY);
        if (query == null) {
            finish();
            return;
        }
        // Only a Chromecast cast gets chromecastAdapter. Any other cast type, including a null
        // type, gets the desktop adapter only when the query has a verse id. Otherwise no adapter
        // is set, and displayPage returns early.
        if (castType == CastType.CHROMECAST) {
            chromecastAdapter = new CastShabadsPagerAdapter(getSupportFragmentManager(), query.getPages(this, true), getSettingsType());
            viewPager.setAdapter(chromecastAdapter);
        } else if (query.getVerseId() != null) {
            desktopAdapter = new CastDesktopPagerAdapter(getSupportFragmentManager(), query.getPages(this, true), getSettingsType(), query.getVerseId());
            viewPager.setAdapter(desktopAdapter);
        }
        // The listener is registered after this jump, so the initial position does not fire
        // onPageSelected. The first push happens in onResume instead.
        viewPager.setCurrentItem(selectedItemPosition);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the activity is recreated.
        outState.putInt(EXTRA_SELECTED_ITEM_POSITION, viewPager.getCurrentItem());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only Chromecast fragments have a display frame and settings to refresh.
        if (castType == CastType.CHROMECAST) {
            updateCastDisplayFrame();
            updateSettings();
        }
        displayCurrentPage();
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open menu. A later one ends the cast session instead of
        // finishing directly.
        if (isMenuVisible()) {
            showMenu(false);
        } else {
            endSession();
        }
    }

    @Override
    public void finish() {
        // Hands the page in view back to the caller, for example 3 if the user swiped from the
        // start index to the fourth page.
        setResult(Activity.RESULT_OK, new Intent().putExtra(EXTRA_SELECTED_ITEM_POSITION, viewPager.getCurrentItem()));
        super.finish();
    }

    @Override
    protected void onSessionStarted() {
        super.onSessionStarted();
        if (castType == CastType.CHROMECAST) {
            updateCastDisplayFrame();
        }
        displayCurrentPage();
    }

    @Override
    protected void onSessionEnded() {
        super.onSessionEnded();
        // Without a session there is nothing to cast to, so the screen closes.
        finish();
    }

    @Override
    protected void onStartNewActivity() {
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each swipe pushes the newly selected page.
        displayPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * getFragment can return null for a page whose fragment does not exist yet. In that case
     * nothing is refreshed.
     */
    private void updateCastDisplayFrame() {
        if (viewPager != null && chromecastAdapter != null) {
            CastShabadFragment fragment = chromecastAdapter.getFragment(viewPager.getCurrentItem());
            if (fragment == null) {
                return;
            }
            fragment.updateCastDisplayFrame();
        }
    }

    private void updateSettings() {
        if (viewPager != null && chromecastAdapter != null) {
            CastShabadFragment fragment = chromecastAdapter.getFragment(viewPager.getCurrentItem());
            if (fragment == null) {
                return;
            }
            fragment.updateSettings();
        }
    }

    public void displayCurrentPage() {
        if (viewPager != null) {
            displayPage(viewPager.getCurrentItem());
        }
    }

    /**
     * Returns -1 before the pager exists.
     */
    public int currentPage() {
        return viewPager != null ? viewPager.getCurrentItem() : -1;
    }

    /**
     * On the Chromecast path the order is fixed: settings are applied first, then the item is
     * displayed, then the mode is synchronized, and only then is the verse sent. Nothing is sent
     * if the adapter, the fragment, the current verse or the service is missing. The desktop path
     * only redisplays its fragment.
     */
    private void displayPage(int page) {
        if (castType == CastType.CHROMECAST) {
            if (chromecastAdapter == null) {
                return;
            }
            CastShabadFragment fragment = chromecastAdapter.getFragment(page);
            if (fragment == null) {
                return;
            }
            fragment.updateSettings();
            fragment.displayCurrentItem();
            SuperModel verse = fragment.getCurrentItem();
            if (verse == null) {
                return;
            }
            // This is null when no remote display service is running or when the running one is of
            // another type.
            CastRemoteDisplayService service = getCastRemoteDisplayService();
            if (service != null) {
                fragment.synchronizeMode(service.getMode());
                service.sendItem(verse);
            }
        } else {
            if (desktopAdapter == null) {
                return;
            }
            CastDesktopFragment fragment = desktopAdapter.getFragment(page);
            if (fragment == null) {
                return;
            }
            fragment.displayCurrentItem();
        }
    }

    @Nullable
    protected CastRemoteDisplayService getCastRemoteDisplayService() {
        CastRemoteDisplayLocalService localService = CastRemoteDisplayLocalService.getInstance();
        // instanceof is also false for a null instance, so this covers the case where no service
        // is running.
        if (localService instanceof CastRemoteDisplayService) {
            return (CastRemoteDisplayService) localService;
        }
        return null;
    }

    @Override
    public void onSettingsChanged(AppSettingsModel settingsModel) {
        super.onSettingsChanged(settingsModel);
        if (castType == CastType.CHROMECAST) {
            updateSettings();
        }
        displayCurrentPage();
    }

    @Override
    @LayoutRes
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_cast;
    }

    @Override
    @NonNull
    public String getSettingsType() {
        // A key used to look up the cast-specific settings. It is passed to the adapters and
        // fragments.
        return "CAST_SETTINGS";
    }

    @Override
    protected boolean isCastEnabled() {
        return true;
    }

}
