/*
 * Connects FooterVH's card, link and remove-button fields to the footer layout and clears them on
 * unbind. ButterKnife fails fast when an id is missing or a view has the wrong type.
 */
package com.melnonix.sttm.favourites.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class FooterVH_ViewBinding implements Unbinder {
  private FooterVH target;

  public FooterVH_ViewBinding(FooterVH target, View source) {
    this.target = target;

    target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
    target.seeMoreTv = Utils.findRequiredViewAsType(source, R.id.see_more_tv, "field 'seeMoreTv'", TextView.class);
    target.removeGroupIv = Utils.findRequiredViewAsType(source, R.id.remove_group_iv, "field 'removeGroupIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    FooterVH target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.seeMoreTv = null;
    target.removeGroupIv = null;
  }
}
