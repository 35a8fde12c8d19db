/*
 * Wires MaterialChangePasswordActivity's input layouts, edit texts, save button and title to the
 * views with matching ids, on top of the base navigation activity's own bindings. The save button
 * gets a click listener that calls changePassClick. unbind clears each field, detaches that
 * listener and then lets the base binding release its views.
 */
package com.melnonix.sttm.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class MaterialChangePasswordActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private MaterialChangePasswordActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view after the target's fields
   * are cleared.
   */
  private View saveBtnView;

  public MaterialChangePasswordActivity_ViewBinding(MaterialChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialChangePasswordActivity_ViewBinding(MaterialChangePasswordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.currentPassTil = Utils.findRequiredViewAsType(source, R.id.current_pass_til, "field 'currentPassTil'", TextInputLayout.class);
    target.currentPassTiet = Utils.findRequiredViewAsType(source, R.id.current_pass_et, "field 'currentPassTiet'", EditText.class);
    target.newPassTil = Utils.findRequiredViewAsType(source, R.id.new_pass_til, "field 'newPassTil'", TextInputLayout.class);
    target.newPassTiet = Utils.findRequiredViewAsType(source, R.id.new_pass_et, "field 'newPassTiet'", EditText.class);
    // The save button is looked up once and then used both for the field and for the click
    // handler.
    View view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'changePassClick'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    saveBtnView = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap does not call changePassClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.changePassClick();
      }
    });
    target.changePassTitleTv = Utils.findRequiredViewAsType(source, R.id.change_pass_title, "field 'changePassTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPassTil = null;
    target.currentPassTiet = null;
    target.newPassTil = null;
    target.newPassTiet = null;
    target.saveBtn = null;
    target.changePassTitleTv = null;

    saveBtnView.setOnClickListener(null);
    saveBtnView = null;

    super.unbind();
  }
}
