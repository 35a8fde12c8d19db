/*
 * Copies the group-name label and row container of a copy-shabad row into the holder's fields, and
 * clears them on unbind. Lookups throw with the field name in the message if the layout lacks an
 * id or holds another view type. A second unbind throws because target is already null.
 */
package com.melnonix.sttm.favourites.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class ShabadCopyAdapter$ShabadCopyVH_ViewBinding implements Unbinder {
  private ShabadCopyAdapter.ShabadCopyVH target;

  public ShabadCopyAdapter$ShabadCopyVH_ViewBinding(ShabadCopyAdapter.ShabadCopyVH target,
      View source) {
    this.target = target;

    // Both fields must be set here before ShabadCopyVH.bind runs, since bind uses them without
    // checking for null.
    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'groupNameTv'", TextView.class);
    target.shabadCopyItemRl = Utils.findRequiredViewAsType(source, R.id.shabad_copy_item_rl, "field 'shabadCopyItemRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShabadCopyAdapter.ShabadCopyVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameTv = null;
    target.shabadCopyItemRl = null;
  }
}
