/*
 * Keeps the one presentation for the Cast remote display. The Cast service calls
 * onCreatePresentation to build and show it, and onDismissPresentation to tear it down.
 * getPresentation returns null before creation, after dismissal, or when showing failed, so
 * callers must check for null.
 */
package com.melnonix.sttm.cast.remote.mirror;

import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

public class MirrorCastRemoteDisplayService extends CastRemoteDisplayLocalService {

  private MirrorCastRemoteDisplayPresentation presentation;

  public MirrorCastRemoteDisplayPresentation getPresentation() {
    return presentation;
  }

  @Override
  public void onCreatePresentation(Display display) {
    presentation = new MirrorCastRemoteDisplayPresentation(this, display);
    try {
      presentation.show();
    } catch (WindowManager.InvalidDisplayException ex) {
      // The display is no longer valid, so the presentation can't be shown.
      presentation = null;
    }
  }

  @Override
  public void onDismissPresentation() {
    if (presentation != null) {
      presentation.dismiss();
      // Clearing the field lets a later onCreatePresentation start fresh and makes a repeated
      // dismiss a no-op.
      presentation = null;
    }
  }

}
