/*
 * Shows the splash screen while it makes sure the bundled databases exist and are current, then
 * opens the advanced search screen. onCreate starts a looping progress bar and calls
 * checkDatabaseStatus. That method either goes straight to startEmptyActivity, or first extracts
 * the databases from the newest main expansion file on a worker thread and hands the result back
 * to the UI thread. startEmptyActivity keeps the splash up for at least MIN_DURATION milliseconds,
 * counted from when the check began. A granted permission result reruns the check.
 */
package com.melnonix.sttm.splash;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseActivity;
import com.melnonix.sttm.search.advanced.SearchAdvancedActivity;
import com.melnonix.sttm.utils.PermissionsChecker;
import com.melnonix.sttm.utils.obb.ExpansionFile;
import com.melnonix.sttm.utils.obb.ObbManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class SplashActivity extends BaseActivity {

    @BindView(R.id.logo_tv)
    TextView logoTv;
    @BindView(R.id.progress_pb)
    ProgressBar progressPb;

    /**
     * Minimum time in milliseconds the splash stays on screen, measured from the start of
     * checkDatabaseStatus.
     */
    private static final long MIN_DURATION = 1000;

    private PermissionsChecker permissionsChecker;
    private FirebaseAnalytics analytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A launcher MAIN intent while this activity is not the task root means the app is already
        // running, so the splash finishes before any setup and the existing task comes forward.
        if(!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

            finish();
            return;
        }

        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(this);

        permissionsChecker = new PermissionsChecker(this);

        startProgressAnimation();
        checkDatabaseStatus();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The check is rerun only for request code 32, and only when the first permission was
        // granted; a denial leaves the splash as it is.
        if ((requestCode == 32) &&
                grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkDatabaseStatus();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        logoTv.startAnimation(animation);
    }


    /**
     * Each run moves the bar from 0 to 100 over five seconds; at its end the bar is reset and this
     * method runs again. Once the bar is GONE, the visibility check stops the loop.
     */
    private void startProgressAnimation(){
        if(progressPb.getVisibility() == View.VISIBLE) {
            ObjectAnimator animation = ObjectAnimator.ofInt(progressPb, "progress", 0, 100);
            animation.setDuration(5000);
            animation.setInterpolator(new LinearInterpolator());
            animation.start();

            animation.addListener(new Animator.AnimatorListener() {
                @Override public void onAnimationStart(Animator animator) { }
                @Override public void onAnimationCancel(Animator animator) { }
                @Override public void onAnimationRepeat(Animator animator) { }

                @Override
                public void onAnimationEnd(Animator animator) {
                    progressPb.setProgress(0);
                    startProgressAnimation();
                }
            });
        }
    }


    private void startEmptyActivity(long loadingStartTime) {
        long duration = System.currentTimeMillis() - loadingStartTime;
        // The switch is delayed only by the time still missing from MIN_DURATION: a check that
        // took 300 ms waits 700 ms more, and one that took 1500 ms waits 0.
        duration = duration >= MIN_DURATION ? 0 : (MIN_DURATION - duration);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressPb.setVisibility(View.GONE);

                Intent searchIntent = new Intent(SplashActivity.this, SearchAdvancedActivity.class);
                startActivity(searchIntent);
                SplashActivity.this.finish();
            }

        }, duration);
    }


    /**
     * Extraction is needed when data.db or external.db is missing from the database folder, or
     * when the newest main expansion file has a higher version than the stored one. Example:
     * stored version 3 and file version 4 means extraction even when both databases exist.
     */
    private void checkDatabaseStatus() {
        final long loadingStartTime = System.currentTimeMillis();
        final int currentVersion = ObbManager.getCurrentExpansionFileVersion(this);
        final File dbFile = getDatabasePath("data.db");
        final File externalDbFile = getDatabasePath("external.db");
        final boolean isDatabaseExists = dbFile.exists() && externalDbFile.exists();
        List<ExpansionFile> expansionFiles = ObbManager.getAPKMainExpansionFiles(this);

        // The last list entry is taken as the newest; an empty list gives null, so no update is
        // required.
        final ExpansionFile expansionFile = !expansionFiles.isEmpty() ? expansionFiles.get(expansionFiles.size() - 1) : null;
        final boolean isExpansionFileExists = expansionFile != null;
        final boolean isUpdateRequired = isExpansionFileExists && expansionFile.version > currentVersion;

        if(!isDatabaseExists || isUpdateRequired) {
            new Thread(new Runnable() {

                // The worker holds the activity only weakly; if the activity is gone, extraction
                // is skipped and no UI step runs.
                final WeakReference<SplashActivity> weakActivity = new WeakReference<>(SplashActivity.this);

                @Override
                public void run() {
                    Context context = weakActivity.get();

                    if (!isExpansionFileExists) {
                        // We cannot load databases from expansion file
                        analytics.logEvent("expansion_file_does_not_exists", null);
                    }

                    final boolean result = isExpansionFileExists && context != null &&
                            ObbManager.extractDatabasesFromExpansionFile(context, expansionFile);
                    final SplashActivity activity = weakActivity.get();
                    if (activity == null) return;

                    // The stored version is written only after a successful extraction, so a
                    // failed one leaves the old version in place. On failure a toast is shown and
                    // the splash stays open.
                    activity.runOnUiThread(() -> {
                        if (result) {
                            ObbManager.setCurrentExpansionFileVersion(activity, expansionFile.version);
                            activity.startEmptyActivity(loadingStartTime);
                        } else {
                            Toast.makeText(activity, "Cannot load database!", Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }).start();
        } else {
            startEmptyActivity(loadingStartTime);
        }
    }

}
