/*
 * Connects SettingsFragment's annotated view fields to the views of an inflated layout and routes
 * clicks on the five clickable views to onClickView. The constructor looks up each required view
 * by id, and ButterKnife's Utils throws if one is missing or has the wrong type. The clickable
 * views are kept in fields so that unbind can later clear their listeners, null out every bound
 * field, and refuse a second call.
 */
package com.melnonix.sttm.base.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also serves as the marker that unbinding has already happened.
   */
  private SettingsFragment target;

  /**
   * Holds the minus button. The other view fields hold, in order, the plus, sepia, night and white
   * views, kept only so unbind can detach their listeners.
   */
  private View view7f090406;

  private View view7f09040f;

  private View view7f090402;

  private View view7f090404;

  private View view7f090403;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
    target.settingsTitle = Utils.findRequiredViewAsType(source, R.id.settings_title_tv, "field 'settingsTitle'", TextView.class);
    target.colorThemeTitle = Utils.findRequiredViewAsType(source, R.id.color_theme_title, "field 'colorThemeTitle'", TextView.class);
    target.textSizeTitle = Utils.findRequiredViewAsType(source, R.id.text_size_title, "field 'textSizeTitle'", TextView.class);
    target.textSizeTv = Utils.findRequiredViewAsType(source, R.id.text_size_tv, "field 'textSizeTv'", TextView.class);
    // The lookup and cast are split because the same view both fills a field and receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.minus_btn, "field 'minusBtn' and method 'onClickView'");
    target.minusBtn = Utils.castView(view, R.id.minus_btn, "field 'minusBtn'", ImageView.class);
    view7f090406 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before forwarding to doClick.
    // Each listener captures target, so it keeps the fragment reachable until it is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plus_btn, "field 'plusBtn' and method 'onClickView'");
    target.plusBtn = Utils.castView(view, R.id.plus_btn, "field 'plusBtn'", ImageView.class);
    view7f09040f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.closeDrawerIv = Utils.findRequiredViewAsType(source, R.id.close_drawer_iv, "field 'closeDrawerIv'", ImageView.class);
    // divider3 is declared as a plain View, so no cast is needed.
    target.divider3 = Utils.findRequiredView(source, R.id.divider_3, "field 'divider3'");
    view = Utils.findRequiredView(source, R.id.white_theme_tv, "field 'whiteThemeTv' and method 'onClickView'");
    target.whiteThemeTv = Utils.castView(view, R.id.white_theme_tv, "field 'whiteThemeTv'", TextView.class);
    // The white swatch is stored in view7f090403. The sepia swatch goes to view7f090402 and the
    // night swatch to view7f090404.
    view7f090403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sepia_theme_tv, "field 'sepiaThemeTv' and method 'onClickView'");
    target.sepiaThemeTv = Utils.castView(view, R.id.sepia_theme_tv, "field 'sepiaThemeTv'", TextView.class);
    view7f090402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.night_theme_tv, "field 'nightThemeTv' and method 'onClickView'");
    target.nightThemeTv = Utils.castView(view, R.id.night_theme_tv, "field 'nightThemeTv'", TextView.class);
    view7f090404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;
    target.settingsTitle = null;
    target.colorThemeTitle = null;
    target.textSizeTitle = null;
    target.textSizeTv = null;
    target.minusBtn = null;
    target.plusBtn = null;
    target.closeDrawerIv = null;
    target.divider3 = null;
    target.whiteThemeTv = null;
    target.sepiaThemeTv = null;
    target.nightThemeTv = null;

    // Removing the listeners drops their captured reference to the fragment, and nulling the
    // fields releases the views.
    view7f090406.setOnClickListener(null);
    view7f090406 = null;
    view7f09040f.setOnClickListener(null);
    view7f09040f = null;
    view7f090403.setOnClickListener(null);
    view7f090403 = null;
    view7f090402.setOnClickListener(null);
    view7f090402 = null;
    view7f090404.setOnClickListener(null);
    view7f090404 = null;
  }
}
