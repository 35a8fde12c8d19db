/*
 * Binds the profile screen's two text input layouts, two edit texts and three buttons from a view
 * hierarchy onto fields of a MaterialUserProfileActivity, and routes each button's clicks to the
 * activity's single onClickViews handler. The constructor looks up and assigns everything, keeping
 * the three clicked views in its own fields. unbind reverses this by nulling the activity's fields
 * and detaching the listeners, and may be called only once per binding. Both steps also hand off
 * to the base binding for the fields it covers.
 */
package com.melnonix.sttm.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class MaterialUserProfileActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private MaterialUserProfileActivity target;

  private View changePasswordBtnClickView;

  private View saveBtnClickView;

  private View logoutBtnClickView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity
   * before this runs.
   */
  public MaterialUserProfileActivity_ViewBinding(MaterialUserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialUserProfileActivity_ViewBinding(final MaterialUserProfileActivity target,
      View source) {
    // The superclass binds its own fields first, before this class touches the profile views.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the source or the view is not of the requested
    // class; the quoted text names the field in that message.
    target.userNameTil = Utils.findRequiredViewAsType(source, R.id.user_name_til, "field 'userNameTil'", TextInputLayout.class);
    target.userEmailTil = Utils.findRequiredViewAsType(source, R.id.user_email_til, "field 'userEmailTil'", TextInputLayout.class);
    target.userNameTiet = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'userNameTiet'", EditText.class);
    target.userEmailTiet = Utils.findRequiredViewAsType(source, R.id.user_email_et, "field 'userEmailTiet'", EditText.class);
    View view;
    // The view is kept in a field as well as cast, so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.change_password_btn, "field 'changePasswordBtn' and method 'onClickViews'");
    target.changePasswordBtn = Utils.castView(view, R.id.change_password_btn, "field 'changePasswordBtn'", Button.class);
    changePasswordBtnClickView = view;
    // All three buttons call the same handler with the clicked view, so onClickViews must tell
    // them apart by that view or its id; the debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClickViews'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_btn, "field 'logoutBtn' and method 'onClickViews'");
    target.logoutBtn = Utils.castView(view, R.id.logout_btn, "field 'logoutBtn'", Button.class);
    logoutBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViews(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialUserProfileActivity target = this.target;
    // A second unbind call throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTil = null;
    target.userEmailTil = null;
    target.userNameTiet = null;
    target.userEmailTiet = null;
    target.changePasswordBtn = null;
    target.saveBtn = null;
    target.logoutBtn = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // listener classes.
    changePasswordBtnClickView.setOnClickListener(null);
    changePasswordBtnClickView = null;
    saveBtnClickView.setOnClickListener(null);
    saveBtnClickView = null;
    logoutBtnClickView.setOnClickListener(null);
    logoutBtnClickView = null;

    super.unbind();
  }
}
