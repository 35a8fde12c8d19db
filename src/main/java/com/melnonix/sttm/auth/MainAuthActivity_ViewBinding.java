/*
 * Wires MainAuthActivity's views to its fields and click handlers with ButterKnife, then undoes
 * that wiring. The constructors look up each required view under the given root, which is the
 * window's decor view by default. Each view is cast into the activity's field, and a debounced
 * click listener is attached that forwards to the matching activity method. The five clicked views
 * are also kept in this object so unbind can detach their listeners. unbind clears the activity's
 * fields, then the listeners, then the parent's bindings, and may run only once.
 */
package com.melnonix.sttm.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class MainAuthActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null and uses that to reject a second call.
   */
  private MainAuthActivity target;

  /**
   * Click sources kept only so unbind can remove their listeners.
   */
  private View forgotPassView;

  private View createAnAccountView;

  private View loginBtnView;

  /**
   * The facebook and google views have no field in the activity, so these two references are the
   * only ones held to them.
   */
  private View facebookIbView;

  private View googleIbView;

  /**
   * Binds against the activity's whole window, so every id looked up below must exist somewhere in
   * its decor view tree.
   */
  public MainAuthActivity_ViewBinding(MainAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainAuthActivity_ViewBinding(final MainAuthActivity target, View source) {
    // The parent binds the base navigation views first, on the same source.
    super(target, source);

    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    View view;
    // findRequiredView throws if the id is missing from source; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.forgot_pass_tv, "field 'forgotPassTv' and method 'onForgotPassClicked'");
    target.forgotPassTv = Utils.castView(view, R.id.forgot_pass_tv, "field 'forgotPassTv'", TextView.class);
    forgotPassView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onForgotPassClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPassClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_an_account_tv, "field 'createAnAccountTv' and method 'onCreateAnAccountClicked'");
    target.createAnAccountTv = Utils.castView(view, R.id.create_an_account_tv, "field 'createAnAccountTv'", TextView.class);
    createAnAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAnAccountClicked();
      }
    });
    target.emailTil = Utils.findRequiredViewAsType(source, R.id.email_til, "field 'emailTil'", TextInputLayout.class);
    target.passwordTil = Utils.findRequiredViewAsType(source, R.id.password_til, "field 'passwordTil'", TextInputLayout.class);
    target.emailTiet = Utils.findRequiredViewAsType(source, R.id.user_email_et, "field 'emailTiet'", EditText.class);
    target.passwordTiet = Utils.findRequiredViewAsType(source, R.id.user_password_et, "field 'passwordTiet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onLoginBtnClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginBtnClicked();
      }
    });
    // Only the click method is bound here; the view itself is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.facebook_ib, "method 'onFacebookClicked'");
    facebookIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_ib, "method 'onGoogleClicked'");
    googleIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoogleClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MainAuthActivity target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    target.rootView = null;
    target.forgotPassTv = null;
    target.createAnAccountTv = null;
    target.emailTil = null;
    target.passwordTil = null;
    target.emailTiet = null;
    target.passwordTiet = null;
    target.loginBtn = null;

    // Removing the listeners stops the anonymous listeners, which hold the activity, from calling
    // into it after unbind.
    forgotPassView.setOnClickListener(null);
    forgotPassView = null;
    createAnAccountView.setOnClickListener(null);
    createAnAccountView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    facebookIbView.setOnClickListener(null);
    facebookIbView = null;
    googleIbView.setOnClickListener(null);
    googleIbView = null;

    // The parent unbinds last, after this class's own state has been cleared.
    super.unbind();
  }
}
