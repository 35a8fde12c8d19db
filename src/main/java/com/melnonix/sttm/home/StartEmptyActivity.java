/*
 * Landing screen that opens the drawer and menu on start and may show a rate-the-app prompt.
 * Requests to hide the menu are turned into a two-step exit. The first request shows a toast and
 * arms backWasPressed for one second, and a second request inside that window finishes the
 * activity. onStop disarms the flag and drops the pending reset.
 */
package com.melnonix.sttm.home;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import com.kobakei.ratethisapp.RateThisApp;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialMenuActivity;

public class StartEmptyActivity extends BaseMaterialMenuActivity {

  private boolean backWasPressed = false;

  private Handler mHandler = new Handler();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // RateThisApp.onCreate must run before showRateDialogIfNeeded, so the check sees the current
    // launch.
    RateThisApp.onCreate(this);
    // If the condition is satisfied, "Rate this app" dialog will be shown
    RateThisApp.showRateDialogIfNeeded(this);
  }

  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    if (!super.isMenuVisible()) showMenu(true);
    openDrawer();
  }

  @Override protected void onStop() {
    super.onStop();
    backWasPressed = false;
    // Passing null removes every pending callback on this handler, including the one-second reset
    // posted in showMenu.
    mHandler.removeCallbacksAndMessages(null);
  }

  @Override protected void showMenu(boolean showMenu) {
    if (!showMenu) {
      if (backWasPressed) {
        finish();
      } else {
        backWasPressed = true;
        // Example: a first hide at 0 s arms the flag, and a second at 0.6 s finishes the screen. A
        // second at 1.2 s finds the flag already reset, so the toast shows again.
        mHandler.postDelayed(new Runnable() {
          @Override public void run() {
            backWasPressed = false;
          }
        }, 1000L);
        Toast.makeText(this, "Press Back again to exit", Toast.LENGTH_SHORT).show();
      }
      return;
    }
    // Only a request to show the menu reaches the base class; hide requests always return above.
    super.showMenu(showMenu);
  }

  @Override protected int getActivityLayoutResourceId() {
    return R.layout.activity_start_empty;
  }
}
