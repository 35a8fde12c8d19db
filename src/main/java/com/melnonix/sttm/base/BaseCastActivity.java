/*
 * Runs a Google Cast remote-display session tied to the activity lifecycle, with each subclass
 * naming the CastRemoteDisplayLocalService class that renders on the cast device. A device arrives
 * through intent(), or is recovered from the selected media route when that service is already
 * running. The session is started on resume, followed through local broadcasts and a media-router
 * callback that set isSessionStarted, and ended on back, route unselection, or pause once the
 * service is gone. Broadcast subscription is balanced across onResume, onPause and endSession.
 */
package com.melnonix.sttm.base;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.IntDef;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.melnonix.sttm.R;
import com.melnonix.sttm.cast.CastDesktopShabad;
import com.melnonix.sttm.cast.remote.CastRemoteDisplayLocalServiceCallback;
import com.melnonix.sttm.cast.remote.CastRemoteDisplayService;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseCastActivity extends BaseMaterialNavigationActivity {
	private static final String EXTRA_CAST_DEVICE = "EXTRA_CAST_DEVICE";
	private static final String APPLICATION_ID = CastMediaControlIntent.DEFAULT_MEDIA_RECEIVER_APPLICATION_ID;

	public boolean isSessionStarted;
	private CastDevice castDevice;
	private MediaRouter mediaRouter;
	private MediaRouteSelector mediaRouteSelector;

	/**
	 * Losing the route, e.g. the device disconnecting, ends the session.
	 */
	private final MediaRouter.Callback mediaRouterCallback = new MediaRouter.Callback() {
		@Override
		public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
			endSession();
		}
	};

	protected abstract <T extends CastRemoteDisplayLocalService> Class<T> getCastServiceClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mediaRouter = MediaRouter.getInstance(this);

		mediaRouteSelector = new MediaRouteSelector.Builder()
				.addControlCategory(CastMediaControlIntent
						.categoryForCast(APPLICATION_ID))
				.build();

		Bundle extras = getIntent().getExtras();
		// When the service for this subclass is already running, the session is resumed and the
		// device is recovered from the selected route's extras instead of the intent.
		if (isRemoteDisplaying()) {
			isSessionStarted = true;
			Bundle bundle = mediaRouter.getSelectedRoute().getExtras();
			castDevice = CastDevice.getFromBundle(bundle);
		} else if (extras != null) {
			castDevice = extras.getParcelable(EXTRA_CAST_DEVICE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Started or still displaying: only listen again; otherwise startSession subscribes and
		// launches the service.
		if (isSessionStarted) {
			subscribeToBroadcasts();
		} else if (!isRemoteDisplaying()) {
			startSession();
		} else {
			subscribeToBroadcasts();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (isSessionStarted) {
			// While the remote display keeps running, pausing only stops listening; if the service
			// has gone, the session is ended.
			if (isRemoteDisplaying()) {
				unSubscribeFromBroadcasts();
			} else {
				endSession();
			}
		} else {
			unSubscribeFromBroadcasts();
		}
	}

	@Override
	public void onBackPressed() {
		endSession();
		super.onBackPressed();
	}

	public static <T extends BaseCastActivity> Intent intent(Context context, Class<T> klass, CastDevice castDevice) {
		Intent intent = new Intent(context, klass);
		intent.putExtra(EXTRA_CAST_DEVICE, castDevice);
		return intent;
	}

	protected CastRemoteDisplayLocalService getCastService() {
		return CastRemoteDisplayLocalService.getInstance();
	}

	private void subscribeToBroadcasts() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("ACTION_BACK_PRESSED");
		filter.addAction("ACTION_SESSION_STARTED");
		filter.addAction("ACTION_SESSION_ENDED");
		filter.addAction("ACTION_SESSION_ERROR");
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);

		mediaRouter.addCallback(mediaRouteSelector, mediaRouterCallback);
	}

	private void unSubscribeFromBroadcasts() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		mediaRouter.removeCallback(mediaRouterCallback);
	}

	private boolean isRemoteDisplaying() {
		CastRemoteDisplayLocalService service = getCastService();
		// Compares the exact runtime class, so a running service of another subclass does not
		// count.
		return service != null && service.getClass() == (Class) getCastServiceClass();
	}

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action == null) {
				return;
			}
			switch (action) {
				case "ACTION_BACK_PRESSED":
					onBackPressed();
					break;
				case "ACTION_SESSION_STARTED":
					onSessionStarted();
					break;
				case "ACTION_SESSION_ENDED":
				case "ACTION_SESSION_ERROR":
					onSessionEnded();
					break;
			}
		}
	};

	@IntDef({Mode.PRESENTATION, Mode.SCROLLABLE, Mode.SELECT})
	@Retention(RetentionPolicy.SOURCE)
	public @interface Mode {

		int SELECT = -1;

		int PRESENTATION = 0;

		int SCROLLABLE = 1;

	}

	public interface ModeListener {

		void onModeSelected(CastDevice castDevice, int mode);

	}

	protected void selectCastMode(CastDevice castDevice, ModeListener listener) {
		new AlertDialog.Builder(this)
				.setTitle(R.string.select_cast_mode)
				.setItems(R.array.cast_mode, (dialogInterface, i) -> {
					// The clicked list position is stored and passed on directly as the mode
					// value.
					castSettingsManager.setMode(i);
					listener.onModeSelected(castDevice, i);
				})
				.setNegativeButton(R.string.cancel, null)
				.show();
	}

	protected void startSession() {
		// Does nothing without a device, e.g. when the activity was opened without the extra.
		if (castDevice != null) {
			startSession(castDevice);
		}
	}

	protected void startSession(CastDevice castDevice) {
		this.castDevice = castDevice;
		subscribeToBroadcasts();

		Intent notificationIntent = new Intent(this, CastDesktopShabad.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		PendingIntent notificationPendingIntent;
		// Android 12 and later require an explicit mutability flag on PendingIntents.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			notificationPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			notificationPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		}

		CastRemoteDisplayLocalService.NotificationSettings settings =
				new CastRemoteDisplayLocalService.NotificationSettings.Builder()
						.setNotificationPendingIntent(notificationPendingIntent).build();

		// An already running service is stopped first so only one remote display runs.
		if (CastRemoteDisplayLocalService.getInstance() != null) {
			CastRemoteDisplayLocalService.stopService();
		}

		CastRemoteDisplayLocalService.startService(this, getCastServiceClass(),
				APPLICATION_ID, castDevice, settings, new CastRemoteDisplayLocalServiceCallback(this));
	}

	protected void endSession() {
		// Unsubscribes in every case, since subscribing happens before the session is started.
		unSubscribeFromBroadcasts();

		if (isRemoteDisplaying()) {
			CastRemoteDisplayService.stopService();
		}

		// Resets isSessionStarted even if no service was running.
		onSessionEnded();
	}

	protected void onSessionStarted() {
		isSessionStarted = true;
	}

	protected void onSessionEnded() {
		isSessionStarted = false;
	}

}
