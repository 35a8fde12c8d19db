/*
 * An activity that pages through the pages of a PagesQuery with a ViewPager, one
 * CastShabadFragment per page, and pushes the selected verse of the shown page to the remote cast
 * display. Selecting a page, resuming, starting a session and changing settings all end in
 * displayPage, which refreshes the page's fragment and, when the remote service is running, aligns
 * the fragment's mode buttons and sends the item. The pager position survives recreation through
 * the saved state and goes back to the caller as the activity result on finish. An ended session
 * and a new activity both finish it.
 */
package com.melnonix.sttm.cast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseCastActivity;
import com.melnonix.sttm.cast.adapter.pager.CastShabadsPagerAdapter;
import com.melnonix.sttm.cast.remote.CastRemoteDisplayService;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.modern.reading.model.PageQuery;
import com.melnonix.sttm.modern.reading.model.PagesQuery;
import com.melnonix.sttm.utils.AppSettingsModel;

import java.util.List;

@SuppressWarnings("ALL")
public class CastDesktopShabad extends BaseCastActivity implements ViewPager.OnPageChangeListener {

	private static final String EXTRA_SELECTED_ITEM_POSITION = "EXTRA_SELECTED_ITEM_POSITION";
	private static final String EXTRA_QUERY = "EXTRA_QUERY";

	private ViewPager viewPager;
	private CastShabadsPagerAdapter adapter;

	/**
	 * Yields Integer.MIN_VALUE when the result intent carries no position extra.
	 */
	public static int getPositionFromResult(Intent data) {
		return data.getIntExtra(EXTRA_SELECTED_ITEM_POSITION, Integer.MIN_VALUE);
	}

	/**
	 * Started for result so that the finish override can hand the last viewed page back to the
	 * caller, read there with getPositionFromResult.
	 */
	public static void start(Activity activity, int requestCode,
	                         CastDevice castDevice, PagesQuery query, int position) {
		Intent intent = intent(activity, CastDesktopShabad.class, castDevice);
		intent.putExtra(EXTRA_QUERY, query);

		intent.putExtra(EXTRA_SELECTED_ITEM_POSITION, position);

		activity.startActivityForResult(intent, requestCode);
	}

	@Override @NonNull
	protected <T extends CastRemoteDisplayLocalService>
	Class<T> getCastServiceClass() {
		return (Class<T>) CastRemoteDisplayService.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isThisBackActivity = true;
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		final Bundle extras = intent.getExtras();
		if (extras == null) {
			throw new IllegalArgumentException();
		}

		// On a first launch the position comes from the intent, where a missing extra reads as 0.
		// After recreation the saved pager position wins, falling back to Integer.MIN_VALUE.
		int startingItemPosition = (savedInstanceState == null) ?
				extras.getInt(EXTRA_SELECTED_ITEM_POSITION) :
				savedInstanceState.getInt(EXTRA_SELECTED_ITEM_POSITION,
						Integer.MIN_VALUE);

		viewPager = findViewById(R.id.view_pager);

		final PagesQuery query = extras.getParcelable(EXTRA_QUERY);
		if (query == null) {
			// The finish override reads viewPager.getCurrentItem(), so the pager has to be looked
			// up before this early exit.
			finish();
			return;
		}
		List<PageQuery> pages = query.getPages(this, true);
		final String settingsType = getSettingsType();
		adapter = new CastShabadsPagerAdapter(getSupportFragmentManager(), pages, settingsType);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(startingItemPosition);
		// The listener is added after setCurrentItem, so the starting position does not fire
		// onPageSelected. The first push happens in onResume instead.
		viewPager.addOnPageChangeListener(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(EXTRA_SELECTED_ITEM_POSITION,
				viewPager.getCurrentItem());
	}

	@Override
	public void onResume() {
		super.onResume();
		updateCastDisplayFrame();
		updateSettings();
		displayCurrentPage();
	}

	@Override
	public void onBackPressed() {
		// Back closes an open menu first. Only when no menu is shown does it end the cast session,
		// rather than finishing directly.
		if (isMenuVisible()) {
			showMenu(false);
		} else {
			endSession();
		}
	}

	@Override
	public void finish() {
		// The result is always RESULT_OK and carries the page shown at the moment of finishing.
		setResult(RESULT_OK,
				new Intent().putExtra(EXTRA_SELECTED_ITEM_POSITION, viewPager.getCurrentItem()));
		super.finish();
	}

	@Override
	protected void onSessionStarted() {
		super.onSessionStarted();
		updateCastDisplayFrame();
		displayCurrentPage();
	}

	@Override
	protected void onSessionEnded() {
		super.onSessionEnded();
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
		displayPage(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Skipped while the pager or adapter is not set up, or while the adapter has no fragment for
	 * the current item yet.
	 */
	private void updateCastDisplayFrame() {
		if (viewPager == null || adapter == null) {
			return;
		}
		CastShabadFragment fragment =
				adapter.getFragment(viewPager.getCurrentItem());
		if (fragment == null) {
			return;
		}
		fragment.updateCastDisplayFrame();
	}

	private void updateSettings() {
		if (viewPager == null || adapter == null) {
			return;
		}
		CastShabadFragment fragment =
				adapter.getFragment(viewPager.getCurrentItem());
		if (fragment == null) {
			return;
		}
		fragment.updateSettings();
	}

	public void displayCurrentPage() {
		if (viewPager == null) {
			return;
		}
		displayPage(viewPager.getCurrentItem());
	}

	public int currentPage() {
		// Returns -1 before the pager exists. CastShabadFragment compares this value with its own
		// page position.
		return viewPager != null ? viewPager.getCurrentItem() : -1;
	}

	/**
	 * The order is: apply settings, show the verse locally, and only then, if the page has a
	 * selected item and a remote service is running, align the mode buttons and send the item.
	 * While the page's verses are still loading, only the local steps run.
	 */
	private void displayPage(int position) {
		if(adapter == null) {
			return;
		}
		CastShabadFragment fragment = adapter.getFragment(position);
		if (fragment == null) {
			return;
		}
		fragment.updateSettings();
		fragment.displayCurrentItem();

		SuperModel item = fragment.getCurrentItem();
		if (item == null) {
			return;
		}
		CastRemoteDisplayService remoteDisplayService = getCastRemoteDisplayService();
		if (remoteDisplayService != null) {
			fragment.synchronizeMode(remoteDisplayService.getMode());
			remoteDisplayService.sendItem(item);
		}
	}

	@Nullable
	protected CastRemoteDisplayService getCastRemoteDisplayService() {
		// Any instance that is not a CastRemoteDisplayService, or none at all, yields null, and
		// callers treat that as not casting.
		CastRemoteDisplayLocalService instance = CastRemoteDisplayLocalService.getInstance();
		return (instance instanceof CastRemoteDisplayService) ? (CastRemoteDisplayService) instance : null;
	}

	@Override
	public void onSettingsChanged(AppSettingsModel settingsModel) {
		super.onSettingsChanged(settingsModel);
		updateSettings();
		displayCurrentPage();
	}

	@Override
	protected int getActivityLayoutResourceId() {
		return R.layout.activity_cast;
	}

	@Override
	public String getSettingsType() {
		return "CAST_SETTINGS";
	}

	@Override
	protected boolean isCastEnabled() {
		return true;
	}
}
