/*
 * Connects BodyVH's view fields to the row layout and clears them again. The constructor looks up
 * each required view by id and casts it. ButterKnife's lookup throws when a view is missing or is
 * of another type, so layout ids must stay in step with these fields.
 */
package com.melnonix.sttm.favourites.adapter.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.melnonix.sttm.R;

public class BodyVH_ViewBinding implements Unbinder {
  private BodyVH target;

  public BodyVH_ViewBinding(BodyVH target, View source) {
    this.target = target;

    target.gurmukhiTv = Utils.findRequiredViewAsType(source, R.id.gurmukhi_text_tv, "field 'gurmukhiTv'", TextView.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.copyShabadIv = Utils.findRequiredViewAsType(source, R.id.copy_shabad_iv, "field 'copyShabadIv'", ImageView.class);
    target.removeShabadIv = Utils.findRequiredViewAsType(source, R.id.remove_shabad_iv, "field 'removeShabadIv'", ImageView.class);
    target.upShabadIv = Utils.findRequiredViewAsType(source, R.id.up_shabad_iv, "field 'upShabadIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BodyVH target = this.target;
    // Unbinding twice throws rather than silently doing nothing, since target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gurmukhiTv = null;
    target.swipeRevealLayout = null;
    target.copyShabadIv = null;
    target.removeShabadIv = null;
    target.upShabadIv = null;
  }
}
