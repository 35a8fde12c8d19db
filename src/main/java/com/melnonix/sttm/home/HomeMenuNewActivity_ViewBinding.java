/*
 * Wires HomeMenuNewActivity's six view fields by finding their IDs under a source view. It
 * forwards clicks on item 1 to clickItem through a debouncing listener. unbind reverses this: it
 * clears the activity reference, nulls all six fields and removes the click listener. A second
 * unbind throws because the activity reference is already gone.
 */
package com.melnonix.sttm.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class HomeMenuNewActivity_ViewBinding implements Unbinder {
  private HomeMenuNewActivity target;

  /**
   * Keeps the item-1 view so unbind can still detach its listener after target.menuItem1 has been
   * nulled.
   */
  private View view2131427771;

  public HomeMenuNewActivity_ViewBinding(HomeMenuNewActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public HomeMenuNewActivity_ViewBinding(final HomeMenuNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not in the source tree, and the message names the field
    // that failed.
    target.menuItem0 = Utils.findRequiredView(source, R.id.menu_item_0, "field 'menuItem0'");
    view = Utils.findRequiredView(source, R.id.menu_item_1, "field 'menuItem1' and method 'clickItem'");
    target.menuItem1 = view;
    view2131427771 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap calls clickItem only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem(p0);
      }
    });
    target.menuItem2 = Utils.findRequiredView(source, R.id.menu_item_2, "field 'menuItem2'");
    target.menuItem3 = Utils.findRequiredView(source, R.id.menu_item_3, "field 'menuItem3'");
    target.menuItem4 = Utils.findRequiredView(source, R.id.menu_item_4, "field 'menuItem4'");
    target.menuItem5 = Utils.findRequiredView(source, R.id.menu_item_5, "field 'menuItem5'");
  }

  @Override
  public void unbind() {
    HomeMenuNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind fail at the null check above.
    this.target = null;

    target.menuItem0 = null;
    target.menuItem1 = null;
    target.menuItem2 = null;
    target.menuItem3 = null;
    target.menuItem4 = null;
    target.menuItem5 = null;

    view2131427771.setOnClickListener(null);
    view2131427771 = null;
  }
}
