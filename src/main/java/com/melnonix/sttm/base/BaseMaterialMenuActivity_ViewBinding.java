/*
 * Binds the menu activity's fields to views found under a root view, and clears them again on
 * unbind. Required views fail the binding when they are missing. The optional ones are left null,
 * so layouts without a menu frame, menu list or scroll view still bind.
 */
package com.melnonix.sttm.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class BaseMaterialMenuActivity_ViewBinding implements Unbinder {
  private BaseMaterialMenuActivity target;

  /**
   * Binds against the window's decor view, so the content view must already be set before this
   * runs.
   */
  public BaseMaterialMenuActivity_ViewBinding(BaseMaterialMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseMaterialMenuActivity_ViewBinding(BaseMaterialMenuActivity target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout_menu, "field 'drawerLayout'", DrawerLayout.class);
    target.settingsTopSheet = Utils.findRequiredViewAsType(source, R.id.top_sheet_settings_fl, "field 'settingsTopSheet'", FrameLayout.class);
    target.coverView = Utils.findRequiredView(source, R.id.coverView, "field 'coverView'");
    // Optional lookups return null when the layout lacks the id, so code that uses these three
    // fields must handle null.
    target.activityMenuFl = Utils.findOptionalViewAsType(source, R.id.activity_menu_fl, "field 'activityMenuFl'", FrameLayout.class);
    target.activityMenuLl = Utils.findOptionalViewAsType(source, R.id.activity_menu_ll, "field 'activityMenuLl'", LinearLayout.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    BaseMaterialMenuActivity target = this.target;
    // A second unbind fails here, because the first one cleared the target before it nulled the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.drawerLayout = null;
    target.settingsTopSheet = null;
    target.coverView = null;
    target.activityMenuFl = null;
    target.activityMenuLl = null;
    target.scrollView = null;
  }
}
