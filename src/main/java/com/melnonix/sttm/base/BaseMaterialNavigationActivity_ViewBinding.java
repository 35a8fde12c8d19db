/*
 * Extends the menu activity binding with the navigation activity's toolbar, drawer, side container
 * and button fields, all of them required. On unbind it clears them before handing off to the base
 * binding.
 */
package com.melnonix.sttm.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melnonix.sttm.R;

public class BaseMaterialNavigationActivity_ViewBinding extends BaseMaterialMenuActivity_ViewBinding {
  private BaseMaterialNavigationActivity target;

  public BaseMaterialNavigationActivity_ViewBinding(BaseMaterialNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseMaterialNavigationActivity_ViewBinding(BaseMaterialNavigationActivity target,
      View source) {
    // The base binding runs first, so its required views are checked and its fields set before
    // this class does its own lookups.
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    // Sets the navigation class's own drawerLayout field from drawer_layout; the base binding
    // fills the base class's same-named field from drawer_layout_menu, and the two fields stay
    // separate.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.rightSideContainer = Utils.findRequiredViewAsType(source, R.id.right_side_container, "field 'rightSideContainer'", FrameLayout.class);
    target.btnHome = Utils.findRequiredViewAsType(source, R.id.btn_home_iv, "field 'btnHome'", ImageView.class);
    target.btnSortIv = Utils.findRequiredViewAsType(source, R.id.btn_sort_iv, "field 'btnSortIv'", ImageView.class);
    target.btnAddBookmark = Utils.findRequiredViewAsType(source, R.id.btn_add_bookmark, "field 'btnAddBookmark'", ImageView.class);
    target.synced_status_tv = Utils.findRequiredViewAsType(source, R.id.synced_status_tv, "field 'synced_status_tv'", TextView.class);
    target.profileButton = Utils.findRequiredView(source, R.id.btn_profile, "field 'profileButton'");
  }

  @Override
  public void unbind() {
    BaseMaterialNavigationActivity target = this.target;
    // This check comes before super.unbind, so a repeated call throws here without reaching the
    // base binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appBarLayout = null;
    target.drawerLayout = null;
    target.rightSideContainer = null;
    target.btnHome = null;
    target.btnSortIv = null;
    target.btnAddBookmark = null;
    target.synced_status_tv = null;
    target.profileButton = null;

    // Base fields are cleared last, after this class's fields, which reverses the constructor's
    // order.
    super.unbind();
  }
}
