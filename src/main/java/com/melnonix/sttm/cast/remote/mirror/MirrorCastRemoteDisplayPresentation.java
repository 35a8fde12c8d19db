/*
 * Shows mirrored content on a Cast remote display. onCreate inflates the layout and stores the
 * TargetView found in it, so getTargetView returns null until onCreate has run.
 */
package com.melnonix.sttm.cast.remote.mirror;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import com.melnonix.sttm.R;
import com.melnonix.sttm.cast.remote.RemoteDisplayPresentation;
import com.melnonix.sttm.view.mirroring.TargetView;

public class MirrorCastRemoteDisplayPresentation extends RemoteDisplayPresentation {
  private TargetView targetView;

  /**
   * Package-private, so only code in this package, such as the service here, can build it for a
   * given display.
   */
  MirrorCastRemoteDisplayPresentation(Context serviceContext, Display display) {
    super(serviceContext, display);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.remote_mirror_display);
    targetView = findViewById(R.id.target_view);
  }

  public TargetView getTargetView() {
    return targetView;
  }
}
