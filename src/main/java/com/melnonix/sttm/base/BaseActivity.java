/*
 * Base screen that loads the signed-in user and colour schema, applies the theme, and keeps window
 * brightness and keep-screen-on in step with stored view settings. Brightness follows either a
 * stored percentage or the system setting, re-applied from onResume, from a "SETTINGS_CHANGED"
 * broadcast whose type matches getSettingsType(), and from a content observer on the system
 * brightness value. It also provides shared helpers for progress and login dialogs, the keyboard,
 * shapes and colours, saving a Firebase user, and a donate popup limited to once a week.
 */
package com.melnonix.sttm.base;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.balram.library.CustomFontButton;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserInfo;
import com.melnonix.sttm.R;
import com.melnonix.sttm.auth.MainAuthActivity;
import com.melnonix.sttm.dialog.DoubleChoiceDialog;
import com.melnonix.sttm.dialog.bundle_model.DoubleChoiceDialogContentModel;
import com.melnonix.sttm.modern.manager.AccountManager;
import com.melnonix.sttm.user.model.UserModel;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.CredentialsManager;
import com.melnonix.sttm.utils.Installation;
import com.melnonix.sttm.utils.PermissionsChecker;
import com.melnonix.sttm.utils.PreferenceCache;
import com.melnonix.sttm.utils.settings.Settable;

import java.io.File;
import java.io.FileOutputStream;

public abstract class BaseActivity extends AppCompatActivity implements Settable {

	/**
	 * Public flags other classes can read; isDonatePopupShow is reset to false when the donate
	 * popup closes.
	 */
	public boolean isSearchActivity = false;
	public boolean isShowDictionary = false;
	public boolean isDonatePopupShow = false;

	/**
	 * Read from CredentialsManager in onCreate and refreshed by saveUser after a login.
	 */
	protected UserModel mCurrentUser;
	protected FirebaseAuth mAuth;
	/**
	 * Read once in onCreate and not refreshed, so a sign-in made later does not show up here until
	 * the activity is recreated.
	 */
	protected FirebaseUser mUser;

	protected Snackbar mSnackBar;

	protected String mCurrentMainColor;
	protected String[] mCurrentColorSchema;
	protected ProgressDialog mProgressDialog;

	public static final String KEY_LAUNCH_COUNT = "launch_count";
	public static final String KEY_SHOW_POPUP = "show_popup";
	private static final int DONATE_LAUNCH_COUNT = 10;
	/**
	 * Opened in a browser-type view intent by donate().
	 */
	public static final String DONATE_URL = "https://donate.example/charity?charityId=1000000&stop_mobi=yes";
	public static final String INSPIRATION_URL = "https://social.example/examplecharity/";
	public static final String MEDIA_URL = "https://video.example/examplecharity";

	protected PermissionsChecker permissionsChecker;

	public FirebaseUser getFirebaseUser() {
		return mUser;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mAuth = FirebaseAuth.getInstance();
		mUser = mAuth.getCurrentUser();
		// Loads the locally cached user, separate from the Firebase session read just above.
		mCurrentUser = CredentialsManager.get(this).getUser();

		permissionsChecker = new PermissionsChecker(this);

		ColorStyles colorStyles = new ColorStyles(this);
		mCurrentColorSchema = colorStyles.getColorSchemaByIndex(getSettings().getColorSchemaIndex());
		// The fourth entry of the selected schema array is kept as the main colour string.
		mCurrentMainColor = mCurrentColorSchema[3];
		// Applied in onCreate because a theme only affects views inflated after it is set.
		setTheme();

		// Observes system brightness so contentObserver can follow it while the system-brightness
		// option is on; unregistered in onDestroy.
		getContentResolver().registerContentObserver(android.provider.Settings.System.getUriFor("screen_brightness"), false, contentObserver);

		AppSettingsModel appSettingsModel = AppSettingsManager.getInstance().getSettings(getSettingsType());
		// Only a stored percentage is applied here; onResume re-applies brightness in both modes
		// through onSettingsChanged().
		if (!appSettingsModel.isUseSystemBrightness()) {
			setBrightness(appSettingsModel.getBrightness());
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setKeepScreenOn(getSettings().isKeepScreenOn());

		// Re-applies settings on each resume, because broadcasts sent while paused are missed once
		// the receiver is unregistered.
		onSettingsChanged();
		IntentFilter filter = new IntentFilter("SETTINGS_CHANGED");
		// Registered here and unregistered in onPause, so the two calls always come in pairs.
		registerReceiver(receiver, filter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(receiver);
	}

	@Override
	protected void onDestroy() {
		getContentResolver().unregisterContentObserver(contentObserver);
		super.onDestroy();
	}

	private void setTheme() {
		// Maps schema indexes 0 to 6 onto styles; any other index leaves the current theme
		// unchanged.
		switch (getSettings().getColorSchemaIndex()) {
			case 0: {
				setTheme(R.style.ColorSchema0);
				break;
			}
			case 1: {
				setTheme(R.style.ColorSchema1);
				break;
			}
			case 2: {
				setTheme(R.style.ColorSchema2);
				break;
			}
			case 3: {
				setTheme(R.style.ColorSchema3);
				break;
			}
			case 4: {
				setTheme(R.style.ColorSchema4);
				break;
			}
			case 5: {
				setTheme(R.style.ColorSchema5);
				break;
			}
			case 6: {
				setTheme(R.style.ColorSchema6);
				break;
			}
		}
	}

	/**
	 * Creates the dialog lazily and shows or dismisses it only when its current state differs from
	 * the request, so repeated calls with the same flag do nothing.
	 */
	public void showProgress(boolean isShow) {
		// A finishing activity cannot show a dialog, so the call is skipped.
		if (isFinishing()) {
			return;
		}
		try {
			if (mProgressDialog == null) {
				mProgressDialog = createProgressDialog();
			}

			if (!mProgressDialog.isShowing() && isShow) {
				mProgressDialog.show();
			} else if (mProgressDialog.isShowing() && !isShow) {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
			}
		} catch (IllegalArgumentException e) {

		}
	}

	private ProgressDialog createProgressDialog() {
		ProgressDialog pd = new ProgressDialog(this);
		pd.setIndeterminate(true);
		pd.setMessage(this.getString(R.string.loading_data));
		pd.setTitle("");
		// Cancelable, so the user can dismiss it without a showProgress(false) call.
		pd.setCancelable(true);
		return pd;
	}

	/**
	 * Hides keyboard by ticking view. In case of null - do nothing.
	 *
	 * @param view that previously got focus from keyboard.
	 */
	public void hideKeyboard(@Nullable final View view) {
		// Uses the given view's window token, unlike hideSoftKeyboard, which relies on the current
		// focus.
		if (view != null) {
			InputMethodManager systemSvc = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			systemSvc.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}/**
 * Initialize listener that allow to hide keyboard when user press outside of {@link EditText} view.
 *
 * @param view     Layout view.
 * @param activity to get control over all the elements on the screen.
 */


	public void setupKeyboardListener(final View view, final Activity activity) {

		// Buttons, text fields and spinners get no listener so touching them keeps their usual
		// keyboard behaviour; every other view hides the keyboard on touch.
		if (!(view instanceof CustomFontButton) && !(view instanceof EditText) && !(view instanceof Spinner)) {
			view.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					hideSoftKeyboard(activity);
					// Returning false leaves the touch unconsumed, so the view's own click
					// handling still runs.
					return false;
				}

			});
		}

		//If a layout container, iterate over children and seed recursion.
		if (view instanceof ViewGroup) {

			// Walks the whole tree depth first, so calling this once on the root covers every
			// descendant.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View innerView = ((ViewGroup) view).getChildAt(i);
				setupKeyboardListener(innerView, activity);
			}
		}
	}/**
 * Hides the soft keyboard.
 *
 * @param activity     to get control over all the elements on the screen.
 */

	public static void hideSoftKeyboard(Activity activity) {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
			// getCurrentFocus() returns null when nothing has focus; the resulting
			// NullPointerException is caught and nothing happens.
			inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		} catch (NullPointerException ignore) {
		}
	}

	/*
	Converting a bitmap into files
	 */
	public File convertingBitmapIntoFile(Bitmap bitmap) {
		// A fixed name in internal storage, so each call overwrites the previous image.
		String imageName = "image.jpg";
		Context applicationContext = getApplicationContext();

		File mediaFile = new File(applicationContext.getFilesDir(), imageName);
		try {
			FileOutputStream fos = new FileOutputStream(mediaFile);
			// JPEG at quality 70; the File is returned even if writing throws, since the exception
			// is only printed.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fos);
			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mediaFile;
	}

	/*
	Retrieving a color which was specified as properties of application theme
	 */
	public int getThemeColorPrimary(Context context) {
		TypedValue typedValue = new TypedValue();
		// resolveRefs is true, so a colour given as a reference resolves to the final ARGB value
		// in data.
		context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
		return typedValue.data;
	}

	/*
	Creating a rounded shape, filled or outlined with the primary theme color
	 */
	public GradientDrawable createShape(boolean fillColor) {
		int colorPrimary = getThemeColorPrimary(this);

		GradientDrawable shape = new GradientDrawable();
		// Radius and stroke width are raw pixels, not dp.
		shape.setCornerRadius(8);

		if (fillColor) {
			shape.setColor(colorPrimary);
		} else {
			shape.setStroke(6, colorPrimary);
			shape.setColor(getResources().getColor(R.color.colorWhite));
		}

		return shape;
	}

	public GradientDrawable createCircleColoredShape(int color, int strokeColor, int strokeWidth) {
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		// A radius far larger than any normal view rounds every corner fully, giving a pill or
		// circle shape.
		shape.setCornerRadii(new float[]{1000f, 1000f, 1000f, 1000f, 1000f, 1000f, 1000f, 1000f});
		shape.setStroke(strokeWidth, strokeColor);
		shape.setColor(color);
		return shape;
	}

	public ColorStateList generateColorStateList(int color) {
		// Every state maps to the same colour, so the list shows one fixed colour whatever the
		// state.
		int[][] states = new int[][]{
				new int[]{android.R.attr.state_enabled}, // enabled
				new int[]{-android.R.attr.state_enabled}, // disabled
				new int[]{-android.R.attr.state_checked}, // unchecked
				new int[]{android.R.attr.state_pressed}  // pressed
		};

		int[] colors = new int[]{
				color,
				color,
				color,
				color
		};
		return new ColorStateList(states, colors);
	}

	public void donate() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DONATE_URL)));
	}

	public void showDonatePopupIfNeed() {
		String time = PreferenceCache.getString(this, "donate_last_show");
		// A missing timestamp counts as 0, so the first check always passes the one-week test.
		long lastShowTimestamp = Long.parseLong(time == null ? "0" : time);

		if (PreferenceCache.getBoolean(this, KEY_SHOW_POPUP, true)) {
			// 1000*60*60*24*7 = 604,800,000 ms (one week), small enough for int arithmetic.
			if ((System.currentTimeMillis() - lastShowTimestamp) > (1000 * 60 * 60 * 24 * 7)) {
				showDonatePopup();
			}
		}
	}

	public void showDonatePopup() {
		// The timestamp is saved before showing, so showDonatePopupIfNeed waits another week
		// whether the user opens the page or cancels.
		PreferenceCache.putString(this, "donate_last_show", String.valueOf(System.currentTimeMillis()));
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_donate, null);

		dialog.setView(view);
		Dialog dDialog = dialog.create();

		view.findViewById(R.id.open_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				donate();
				isDonatePopupShow = false;
				dDialog.dismiss();
				// Choosing to donate turns the popup off for good through KEY_SHOW_POPUP;
				// cancelling only closes it.
				PreferenceCache.putBoolean(BaseActivity.this, KEY_SHOW_POPUP, false);
			}
		});
		view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				isDonatePopupShow = false;
				dDialog.dismiss();
			}
		});
		dDialog.show();
	}

	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the resource does not exist, and the method then returns 0.
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	public int getScreenHeight() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		return displayMetrics.heightPixels;
	}


	public void createLoginDialog(final boolean isNeedBack) {
		final DoubleChoiceDialog dialog = new DoubleChoiceDialog();;
		DoubleChoiceDialogContentModel dialogContentModel = new DoubleChoiceDialogContentModel();
		dialogContentModel.setTitle("");
		dialogContentModel.setContentMessage(getString(R.string.you_need_to_sign_in));
		dialogContentModel.setBtnLeftText(getString(R.string.no));
		dialogContentModel.setBtnRightText(getString(R.string.yes));

		Bundle dialogData = new Bundle();
		// The dialog reads its texts from this bundle key.
		dialogData.putParcelable("DIALOG_CONTENT", dialogContentModel);

		dialog.setArguments(dialogData);
		dialog.setListener(new DoubleChoiceDialog.OnDoubleChoiceDialogListener() {
			@Override
			public void onDoubleChoiceDialogLeftButtonClicked() {
				dialog.dismiss();
			}

			@Override
			public void onDoubleChoiceDialogRightButtonClicked(int result) {
				Intent intent = new Intent(BaseActivity.this, MainAuthActivity.class);
				if (isNeedBack) {
					// Only the extra's presence and its value 1001 tell the login screen to return
					// here afterwards.
					intent.putExtra("EXTRA_BACK_TO_SEARCH", 1001);
				}
				startActivity(intent);
			}

			@Override
			public void onDialogDismiss() {
				dialog.dismiss();

			}
		});
		dialog.show(getFragmentManager(), "");
	}


	public void showError(Task<?> task, Context context) {
		showProgress(false);
		String[] split = null;
		// Only the text before the first colon is shown, e.g. "Network error: timeout" becomes
		// "Network error"; a missing or empty message shows no toast.
		if (task.getException() != null && task.getException().getLocalizedMessage() != null) {
			String error = task.getException().getLocalizedMessage();
			if (error != null && !error.equals("")) {
				split = error.split(":");
			}
		}
		if (split != null && split.length != 0) {
			Toast.makeText(context, split[0], Toast.LENGTH_LONG).show();
		}
	}

	public void saveUser(final FirebaseUser user, final Context context, boolean isAdmin) {
		UserModel currentUser = new UserModel();
		currentUser.setUserName(user.getDisplayName());
		currentUser.setUserId(user.getUid());
		currentUser.setUserEmail(user.getEmail());

		// Stores every sign-in provider id linked to the account, e.g. both email and a social
		// provider.
		for (UserInfo userInfo : user.getProviderData()) {
			currentUser.getLoginTypes().add(userInfo.getProviderId());
		}
		currentUser.setAdmin(isAdmin);

		// Save the user to the cache.
		CredentialsManager.get(context).saveUser(currentUser);
		// Saved, then read back so mCurrentUser holds the cached copy.
		mCurrentUser = CredentialsManager.get(context).getUser();

		// Import or Create AppSettings for current User.
		DialogInterface.OnClickListener importLocalChoiceListener =
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(final DialogInterface secondDialogInterface, final int secondChoice) {
						// BUTTON_NEGATIVE from either dialog fails this test, so only "yes" in the
						// confirmation dialog imports local settings.
						AccountManager.INSTANCE.afterLogin(context, user, secondChoice == Dialog.BUTTON_POSITIVE);
					}
				};

		// Ask for confirmation before importing the local settings.
		DialogInterface.OnClickListener localizeSettings = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface firstDialogInterface, final int firstChoice) {
				// Second step: "yes" in the first dialog opens a confirmation, and both of its
				// buttons lead to afterLogin.
				new AlertDialog.Builder(context)
						.setMessage(R.string.message_import_local_settings_confirmation)
						.setPositiveButton(R.string.yes, importLocalChoiceListener)
						.setNegativeButton(R.string.no, importLocalChoiceListener)
						.setCancelable(false)
						.show();
			}
		};

		// Neither dialog can be cancelled, so the user must press a button; "no" here calls
		// afterLogin directly without importing.
		new AlertDialog.Builder(this)
				.setMessage(R.string.message_import_local_settings)
				.setPositiveButton(R.string.yes, localizeSettings)
				.setNegativeButton(R.string.no, importLocalChoiceListener)
				.setCancelable(false)
				.show();
	}

	public void lockRotation() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	}

	public void unlockRotation() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
	}

	public String getUserUid() {
		FirebaseUser user = getFirebaseUser();
		// Without a Firebase user the install id stands in as the user id.
		return user == null ? Installation.id(this) : user.getUid();
	}

	@Override
	public String getSettingsType() {
		// Settings bucket this activity reads; also used to filter SETTINGS_CHANGED broadcasts, so
		// subclasses overriding it get their own settings.
		return "VIEW_SETTINGS";
	}

	public AppSettingsModel getSettings() {
		return AppSettingsManager.getInstance().getSettings(getSettingsType());
	}

	public void setBrightness(int brightness) {
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		// The stored flag wins over the argument: in system mode the brightness parameter is
		// ignored.
		if (getSettings().isUseSystemBrightness()) {
			try {
				// System brightness is 0..255, the window expects 0..1.
				layoutParams.screenBrightness = android.provider.Settings.System.getInt(
						getContentResolver(),
						android.provider.Settings.System.SCREEN_BRIGHTNESS) / 255f;
				getWindow().setAttributes(layoutParams);
			} catch (android.provider.Settings.SettingNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			// Stored brightness is a percentage, e.g. 40 becomes 0.4.
			layoutParams.screenBrightness = (float) brightness / 100f;
			getWindow().setAttributes(layoutParams);
		}
	}

	/**
	 * Hook for subclasses; the base version only re-applies brightness.
	 */
	public void onSettingsChanged(AppSettingsModel settings) {
		Log.d("Logs", getClass().getName() + ":onSettingsChanged type: " + settings.getType());
		setBrightness(settings.getBrightness());
	}

	private void onSettingsChanged() {
		onSettingsChanged(getSettings());
	}

	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (!"SETTINGS_CHANGED".equals(intent.getAction())) {
				return;
			}
			String type = intent.getStringExtra("SETTINGS_TYPE");
			// Broadcasts for other settings types are ignored.
			if (!getSettingsType().equals(type)) {
				return;
			}
			onSettingsChanged();
		}
	};

	ContentObserver contentObserver = new ContentObserver(new Handler()) {
		@Override
		public void onChange(boolean selfChange) {
			super.onChange(selfChange);
			if (getSettings().isUseSystemBrightness()) {
				// The argument is unused in system mode; this re-reads the system value, e.g. 128
				// gives about 0.50.
				setBrightness(0);
			}
		}
	};

	/**
	 * Default hook returning false; subclasses can override it.
	 */
	protected boolean showKeyboard() {
		return false;
	}

	public void setKeepScreenOn(boolean keepScreenOn) {
		if (keepScreenOn) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

}
