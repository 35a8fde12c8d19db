/*
 * Binds ForgotPasswordActivity's fields and its reset click to views, and clears them again on
 * unbind. The constructor looks up each view by id and fails if one is missing or has the wrong
 * type. It wires reset_btn to onClickView through a debouncing listener, and unbind reverses all
 * of this before the parent binding unbinds.
 */
package com.melnonix.sttm.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class ForgotPasswordActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private ForgotPasswordActivity target;

  private View resetBtnView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Without an explicit source view, lookups use the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.emailTiet = Utils.findRequiredViewAsType(source, R.id.user_email_et, "field 'emailTiet'", EditText.class);
    target.emailTil = Utils.findRequiredViewAsType(source, R.id.email_til, "field 'emailTil'", TextInputLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reset_btn, "field 'resetBtn' and method 'onClickView'");
    target.resetBtn = Utils.castView(view, R.id.reset_btn, "field 'resetBtn'", Button.class);
    resetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailTiet = null;
    target.emailTil = null;
    target.resetBtn = null;

    // Keeping the button view separately lets its click listener be removed after the activity's
    // field has been nulled.
    resetBtnView.setOnClickListener(null);
    resetBtnView = null;

    super.unbind();
  }
}
