/*
 * Binds SignUpActivity's input layouts, edit texts and sign-up button with ButterKnife, and
 * releases them in unbind. Each view is looked up under the source root and cast to its field
 * type. The button also gets a debounced listener that passes the clicked view to onClickViews,
 * which dispatches on its id. unbind clears the seven fields and the listener before calling the
 * parent's unbind, and a second call throws.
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

public class SignUpActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private SignUpActivity target;

  /**
   * Held only so unbind can remove the button's click listener.
   */
  private View signUpBtnView;

  public SignUpActivity_ViewBinding(SignUpActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SignUpActivity_ViewBinding(final SignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.userNameTil = Utils.findRequiredViewAsType(source, R.id.user_name_til, "field 'userNameTil'", TextInputLayout.class);
    target.userEmailTil = Utils.findRequiredViewAsType(source, R.id.user_email_til, "field 'userEmailTil'", TextInputLayout.class);
    target.userPasswordTil = Utils.findRequiredViewAsType(source, R.id.user_password_til, "field 'userPasswordTil'", TextInputLayout.class);
    target.userNameTiet = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameTiet'", EditText.class);
    target.userEmailTiet = Utils.findRequiredViewAsType(source, R.id.user_email_et, "field 'userEmailTiet'", EditText.class);
    target.userPasswordTiet = Utils.findRequiredViewAsType(source, R.id.user_password_et, "field 'userPasswordTiet'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sign_up_btn, "field 'signUpBtn' and method 'onClickViews'");
    target.signUpBtn = Utils.castView(view, R.id.sign_up_btn, "field 'signUpBtn'", Button.class);
    signUpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClickViews chooses its action by the view's id.
        target.onClickViews(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignUpActivity target = this.target;
    // Guards against a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    this.target = null;

    target.userNameTil = null;
    target.userEmailTil = null;
    target.userPasswordTil = null;
    target.userNameTiet = null;
    target.userEmailTiet = null;
    target.userPasswordTiet = null;
    target.signUpBtn = null;

    signUpBtnView.setOnClickListener(null);
    signUpBtnView = null;

    super.unbind();
  }
}
