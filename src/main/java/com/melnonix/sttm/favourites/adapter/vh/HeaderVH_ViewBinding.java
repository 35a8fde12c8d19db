/*
 * Connects HeaderVH's card, name field, and edit and apply icons to the header layout, with
 * ButterKnife throwing when an id is missing or a view is of another type. The view under
 * group_name_tv is cast to EditText, so the layout must use one there.
 */
package com.melnonix.sttm.favourites.adapter.vh;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class HeaderVH_ViewBinding implements Unbinder {
  private HeaderVH target;

  public HeaderVH_ViewBinding(HeaderVH target, View source) {
    this.target = target;

    target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
    target.groupNameEt = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'groupNameEt'", EditText.class);
    target.editGroupIv = Utils.findRequiredViewAsType(source, R.id.edit_group_iv, "field 'editGroupIv'", ImageView.class);
    target.applyChangesIv = Utils.findRequiredViewAsType(source, R.id.apply_changes_iv, "field 'applyChangesIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HeaderVH target = this.target;
    // Repeated unbinds throw, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.groupNameEt = null;
    target.editGroupIv = null;
    target.applyChangesIv = null;
  }
}
