/*
 * Binds the activity's root layout and BatRecyclerView by id once the base class binding has run,
 * and on unbind clears those two fields before handing over to the base class unbind.
 */
package com.melnonix.sttm.favourites;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;
import com.yalantis.beamazingtoday.ui.widget.BatRecyclerView;

public class AddToFavouritesActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private AddToFavouritesActivity target;

  public AddToFavouritesActivity_ViewBinding(AddToFavouritesActivity target) {
    // Without an explicit source view, the whole window's decor view is searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public AddToFavouritesActivity_ViewBinding(AddToFavouritesActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootRl'", RelativeLayout.class);
    target.favouriteGroupBrv = Utils.findRequiredViewAsType(source, R.id.favourite_group_brv, "field 'favouriteGroupBrv'", BatRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddToFavouritesActivity target = this.target;
    // A second unbind throws; this class clears its own fields before super.unbind clears the base
    // class ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootRl = null;
    target.favouriteGroupBrv = null;

    super.unbind();
  }
}
