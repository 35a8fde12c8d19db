/*
 * A fragment for one page: it loads the verses of its PageQuery in a background task into a
 * CastVersesAdapter and shows the selected verse in a VerseView. The selection moves by tapping a
 * row, by a vertical drag on the verse view, or by the previous and next buttons. Each move asks
 * the host CastDesktopShabad to redisplay its current page, which sends the item to the remote
 * service. Radio buttons switch the remote service between shabad and image mode. Choosing image
 * mode with no image set opens a document picker, and the remote display stays hidden until the
 * picker returns. The preview frame's aspect ratio and the verse scale are kept matched to the
 * remote display.
 */
package com.melnonix.sttm.cast;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.melnonix.sttm.R;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.async.LoadingCallback;
import com.melnonix.sttm.cast.adapter.recycler.CastVersesAdapter;
import com.melnonix.sttm.cast.async.LoadReadingPageVersesTask;
import com.melnonix.sttm.cast.remote.CastMode;
import com.melnonix.sttm.cast.remote.CastRemoteDisplayService;
import com.melnonix.sttm.cast.view.VerseView;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.modern.reading.model.PageQuery;

import java.util.List;

public class CastShabadFragment extends Fragment implements ItemViewHolder.OnViewHolderClickListener,
		LoadingCallback<List<SuperModel>>, View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	/**
	 * Request code that onActivityResult matches to recognise a picker result.
	 */
	private static final int REQUEST_IMAGE_GET = 1;
	private static final String EXTRA_QUERY = "EXTRA_QUERY";
	private static final String EXTRA_SELECTED_ITEM_POSITION =
			"EXTRA_SELECTED_ITEM_POSITION";
	private static final String MIME_TYPE_IMAGE = "image/*";
	private static final String EXTRA_SETTINGS_TYPE = "EXTRA_SETTINGS_TYPE";

	private VerseView verseView;
	private RecyclerView recyclerView;
	private PageQuery query;
	private CastVersesAdapter adapter;
	private float touchY;
	private ConstraintLayout constraintLayout;
	private ConstraintSet constraintSet;
	private RadioButton shabadButton;
	private RadioButton imageButton;

	public static CastShabadFragment newInstance(final PageQuery query, final String settingsType) {
		Bundle arguments = new Bundle(1);
		arguments.putParcelable(EXTRA_QUERY, query);
		arguments.putString(EXTRA_SETTINGS_TYPE, settingsType);
		CastShabadFragment fragment = new CastShabadFragment();
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final Bundle arguments = getArguments();
		if (arguments == null) {
			throw new IllegalArgumentException();
		}
		query = arguments.getParcelable(EXTRA_QUERY);
		adapter = new CastVersesAdapter(this, arguments.getString(EXTRA_SETTINGS_TYPE));
		// Restores only the selected index. The verses it indexes arrive later, through
		// onLoadFinished.
		if (savedInstanceState != null) {
			adapter.setSelectedItemPosition(savedInstanceState.getInt(EXTRA_SELECTED_ITEM_POSITION));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(EXTRA_SELECTED_ITEM_POSITION, adapter.getSelectedItemPosition());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.cast_fragment, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		constraintLayout = view.findViewById(R.id.constraint_layout);
		constraintSet = new ConstraintSet();
		// Cloning records the layout's current constraints, so updateCastDisplayFrame can change
		// only the frame ratio and apply the set again.
		constraintSet.clone((ConstraintLayout) constraintLayout);

		verseView = view.findViewById(R.id.verse_view);
		verseView.setScaleFactor(getResources().getFraction(R.fraction.default_scale_factor, 1, 1));
		verseView.updateAppSettings();

		recyclerView = view.findViewById(R.id.cast_verses_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
		recyclerView.setAdapter(adapter);

		// Runs on every layout pass, because the scale computation needs the verse view's laid-out
		// width.
		verseView.getViewTreeObserver().addOnGlobalLayoutListener(this::updateCastDisplayFrame);

		// A drag is judged only by the y coordinates at press and release. For example, down at
		// 100 and up at 160 gives a delta of 60, so the selection moves to the next verse. An
		// upward drag selects the previous verse, and equal coordinates do nothing. Every event is
		// consumed.
		verseView.setOnTouchListener((v, event) -> {
			final int action = event.getAction();
			switch (action) {
				case MotionEvent.ACTION_DOWN:
					touchY = event.getY();
					break;
				case MotionEvent.ACTION_UP:
					float actionY = event.getY();

					float deltaY = actionY - touchY;

					if (deltaY > 0) {
						onFlingDown();
					} else if (deltaY < 0) {
						onFlingUp();
					}
			}
			return true;
		});
		shabadButton = view.findViewById(R.id.shabad_button);
		imageButton = view.findViewById(R.id.image_button);
		shabadButton.setOnCheckedChangeListener(this);
		imageButton.setOnCheckedChangeListener(this);
		view.findViewById(R.id.pick_image_button).setOnClickListener(this);
		view.findViewById(R.id.previous_image_view).setOnClickListener(this);
		view.findViewById(R.id.next_image_view).setOnClickListener(this);

	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Context context = getContext();
		if (context == null) {
			return;
		}
		// The load result comes back through onLoadFinished.
		new LoadReadingPageVersesTask(context, this)
				.execute(query);
	}

	@Nullable
	protected CastRemoteDisplayService getCastRemoteDisplayService() {
		CastRemoteDisplayLocalService instance = CastRemoteDisplayLocalService.getInstance();
		return (instance instanceof CastRemoteDisplayService) ? (CastRemoteDisplayService) instance : null;
	}

	@Override
	public void onViewHolderClicked(ItemViewHolder<?, ?> holder) {
		int position = holder.getAdapterPosition();
		// A tap on the row that is already selected does nothing, so the same verse is not sent
		// again.
		if (position == adapter.getSelectedItemPosition()) {
			return;
		}
		updateSelectedItemPosition(position);
	}

	public void displayCurrentItem() {
		displayCurrentItem(false);
	}

	public void synchronizeMode(CastMode mode) {
		// Listeners are detached so that the programmatic check does not reach onCheckedChanged
		// and set the remote mode again. Toggling a radio button that is already checked leaves it
		// checked.
		imageButton.setOnCheckedChangeListener(null);
		shabadButton.setOnCheckedChangeListener(null);
		switch (mode) {
			case SHABAD:
				shabadButton.toggle();
				break;
			case IMAGE:
				imageButton.toggle();
				break;
		}
		shabadButton.setOnCheckedChangeListener(this);
		imageButton.setOnCheckedChangeListener(this);
	}

	/**
	 * Returns before scrolling when nothing is selected, for example while the data is unloaded or
	 * empty. The cast screen is updated only when the caller asks for it.
	 */
	private void displayCurrentItem(boolean updateCastScreen) {
		SuperModel item = adapter.getSelectedItem();
		if (item == null) {
			return;
		}
		verseView.showVerse(item);
		recyclerView.smoothScrollToPosition(adapter.getSelectedItemPosition());
		if (updateCastScreen) {
			updateCastScreen();
		}
	}

	private void updateCastScreen() {
		FragmentActivity activity = getActivity();
		if (activity == null) {
			return;
		}
		// Only a CastDesktopShabad host can push to the cast screen, and it redisplays whichever
		// page its pager currently shows.
		if (!(activity instanceof CastDesktopShabad)) {
			return;
		}
		((CastDesktopShabad) activity).displayCurrentPage();
	}

	public SuperModel getCurrentItem() {
		return adapter == null ? null : adapter.getSelectedItem();
	}

	public void updateCastDisplayFrame() {
		Activity activity = getActivity();
		if (activity == null) {
			return;
		}
		Display display = activity.getWindowManager()
				.getDefaultDisplay();

		CastRemoteDisplayService remoteDisplayService = getCastRemoteDisplayService();
		if (remoteDisplayService == null) {
			return;
		}
		Display remoteDisplay = remoteDisplayService.getRemoteDisplay();
		if (remoteDisplay == null) {
			return;
		}
		Point outSize = new Point();
		remoteDisplay.getSize(outSize);
		// Width over height, for example 1920x1080 gives about 1.778, which is passed as text to
		// setDimensionRatio for the cast frame.
		float ratio = (float) outSize.x / (float) outSize.y;


		constraintSet.setDimensionRatio(R.id.cast_frame, String.valueOf(ratio));
		constraintSet.applyTo(constraintLayout);


		DisplayMetrics outRemoteMetric = new DisplayMetrics();
		remoteDisplay.getMetrics(outRemoteMetric);

		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		// The scale is the verse view's width in dp divided by the remote width in dp. For
		// example, 720 px at density 2 is 360 dp, and 1920 px at density 1 is 1920 dp, which gives
		// 0.1875.
		float density = verseView.getWidth() / displayMetrics.density /
				((float) outRemoteMetric.widthPixels / outRemoteMetric.density);

		float defaultWidth = getResources().getFraction(R.fraction.default_scale_factor, 1, 1);
		// Written as a negation so that zero, negative values and NaN all fall back to the
		// default. Zero occurs, for example, before the verse view has a width.
		if (!(density > 0)) {
			density = defaultWidth;
		}
		verseView.setScaleFactor(density);
	}

	public void updateSettings() {
		verseView.updateAppSettings();
	}

	@Override
	public void onLoadFinished(@Nullable List<SuperModel> data) {
		// The toast appears only for an empty list. Null data is still handed to the adapter.
		if (data != null && data.isEmpty()) {
			Toast.makeText(requireContext(), "Verses not found", Toast.LENGTH_SHORT)
					.show();
		}
		adapter.setData(data);
		adapter.notifyDataSetChanged();
		// Shows the selection locally only. The cast screen is not told.
		displayCurrentItem();
	}

	@Override
	public void onClick(View view) {
		CastRemoteDisplayService remoteDisplayService = getCastRemoteDisplayService();
		if (remoteDisplayService == null) {
			return;
		}
		// With no remote service running, every button here does nothing, including next and
		// previous.
		switch (view.getId()) {
			case R.id.pick_image_button:
				pickImage(remoteDisplayService);
				break;
			case R.id.shabad_button:
				remoteDisplayService.setMode(CastMode.SHABAD);
				break;
			case R.id.next_image_view:
				onFlingDown();
				break;
			case R.id.previous_image_view:
				onFlingUp();
				break;
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		FragmentActivity activity = getActivity();
		CastDesktopShabad desktopShabad = null;
		if(activity instanceof CastDesktopShabad) {
			desktopShabad = (CastDesktopShabad) activity;
		}
		CastRemoteDisplayService remoteDisplayService = getCastRemoteDisplayService();
		// Only a button that has become checked is acted on, since unchecking the other radio
		// button also fires.
		if (remoteDisplayService == null || !isChecked || desktopShabad == null) {
			return;
		}
		// Acts only when this fragment's page is the one the pager shows, so a fragment on another
		// page never changes the remote mode.
		if(desktopShabad.currentPage() != this.query.getPosition()) {
			return;
		}
		switch (buttonView.getId()) {
			case R.id.image_button:
				// With no image yet, the picker opens instead of switching the mode. The mode
				// changes in showImage once an image is chosen.
				if(remoteDisplayService.getImage() == null) {
					pickImage(remoteDisplayService);
				} else if(remoteDisplayService.getMode() != CastMode.IMAGE){
					remoteDisplayService.setMode(CastMode.IMAGE);
				}
				break;
			case R.id.shabad_button:
				remoteDisplayService.setMode(CastMode.SHABAD);
				break;
		}
	}

	public void onFlingUp() {
		// At the first verse the index becomes -1, which updateSelectedItemPosition rejects, so
		// nothing happens.
		updateSelectedItemPosition(adapter.getSelectedItemPosition() - 1);
	}

	public void onFlingDown() {
		updateSelectedItemPosition(adapter.getSelectedItemPosition() + 1);
	}

	public void updateSelectedItemPosition(int newPosition) {
		// Rejects indexes outside the loaded list. With an empty or unloaded list, every index is
		// rejected.
		if (newPosition < 0 || newPosition >= adapter.getItemCount()) {
			return;
		}
		adapter.setSelectedItemPosition(newPosition);
		adapter.notifyDataSetChanged();
		// Passes true so the host pushes the new verse to the cast screen.
		displayCurrentItem(true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
		CastRemoteDisplayService remoteDisplayService = getCastRemoteDisplayService();
		if(remoteDisplayService == null) {
			return;
		}
		if (requestCode == REQUEST_IMAGE_GET) {
			// pickImage hid the remote display, so it is shown again whether or not an image was
			// chosen.
			remoteDisplayService.show();
		}
		if (requestCode == REQUEST_IMAGE_GET && resultCode == Activity.RESULT_OK) {
			Uri uri = resultData.getData();
			if (uri != null) {
				showImage(uri, remoteDisplayService);
			}
		} else {
			// Cancelled picks and other request codes go to the superclass.
			super.onActivityResult(requestCode, resultCode, resultData);
		}
		if (requestCode == REQUEST_IMAGE_GET) {
			// The buttons are set silently to the remote mode, so no further mode change is
			// triggered here.
			synchronizeMode(remoteDisplayService.getMode());
		}
	}

	private void pickImage(CastRemoteDisplayService remoteDisplayService) {
		if (remoteDisplayService == null) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.setType(MIME_TYPE_IMAGE);
		// If no activity can handle the intent, nothing happens and the remote display stays
		// shown.
		if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
			// Hidden before the picker starts. onActivityResult shows it again for this request
			// code.
			remoteDisplayService.hide();
			startActivityForResult(intent, REQUEST_IMAGE_GET);
		}
	}

	private void showImage(Uri uri, CastRemoteDisplayService remoteDisplayService) {
		remoteDisplayService.setImage(uri);
		remoteDisplayService.setMode(CastMode.IMAGE);
	}
}
