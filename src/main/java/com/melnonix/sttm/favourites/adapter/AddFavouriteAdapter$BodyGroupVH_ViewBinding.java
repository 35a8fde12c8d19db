/*
 * Fills a row holder's name label and clickable container from its row view, and nulls them again
 * on unbind. The constructor must run before bind uses these fields. unbind may be called only
 * once, since a second call finds target already null and throws.
 */
package com.melnonix.sttm.favourites.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class AddFavouriteAdapter$BodyGroupVH_ViewBinding implements Unbinder {
  private AddFavouriteAdapter.BodyGroupVH target;

  public AddFavouriteAdapter$BodyGroupVH_ViewBinding(AddFavouriteAdapter.BodyGroupVH target,
      View source) {
    this.target = target;

    // Both lookups throw with the field name in the message when the row layout lacks the id or
    // holds a different view type.
    target.groupNameTv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'groupNameTv'", TextView.class);
    target.bodyItemRl = Utils.findRequiredViewAsType(source, R.id.body_item_favourite_rl, "field 'bodyItemRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddFavouriteAdapter.BodyGroupVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupNameTv = null;
    target.bodyItemRl = null;
  }
}
