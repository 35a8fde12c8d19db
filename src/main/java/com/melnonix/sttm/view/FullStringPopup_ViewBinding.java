/*
 * Finds the popup's text view and card view in the source view, stores them in FullStringPopup's
 * fields, and routes clicks on both to the one onClickViews method. unbind may run only once: it
 * clears the fields and the click listeners, and a second call throws because target is already
 * null.
 */
package com.melnonix.sttm.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

/**
 * Binds the popup's text and card and sends clicks on either to onClickViews.
 */
public class FullStringPopup_ViewBinding implements Unbinder {
  private FullStringPopup target;

  private View textTvClickView;

  private View fullPopupCvClickView;

  @UiThread
  public FullStringPopup_ViewBinding(final FullStringPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, when the layout has no view with the id,
    // so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.text_tv, "field 'gurmukhiTextTv' and method 'onClickViews'");
    target.gurmukhiTextTv = Utils.castView(view, R.id.text_tv, "field 'gurmukhiTextTv'", TextView.class);
    textTvClickView = view;
    // ButterKnife's debouncing listeners share one static gate: after a click, further clicks on
    // any of them are dropped until the posted re-open runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.full_popup_cv, "field 'fullPopupCv' and method 'onClickViews'");
    target.fullPopupCv = Utils.castView(view, R.id.full_popup_cv, "field 'fullPopupCv'", CardView.class);
    fullPopupCvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullStringPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gurmukhiTextTv = null;
    target.fullPopupCv = null;

    textTvClickView.setOnClickListener(null);
    textTvClickView = null;
    fullPopupCvClickView.setOnClickListener(null);
    fullPopupCvClickView = null;
  }
}
