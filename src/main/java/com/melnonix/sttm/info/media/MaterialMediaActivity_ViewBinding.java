/*
 * Binds the activity's recyclerView and searchView fields to views found by id under the window's
 * decor view, on top of the parent class's bindings. findRequiredViewAsType fails if a view is
 * missing or has another type. unbind clears the fields and can run once; a second call throws
 * IllegalStateException.
 */
package com.melnonix.sttm.info.media;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class MaterialMediaActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private MaterialMediaActivity target;

  public MaterialMediaActivity_ViewBinding(MaterialMediaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MaterialMediaActivity_ViewBinding(MaterialMediaActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    MaterialMediaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;

    // The subclass fields are cleared before the parent's bindings are released.
    super.unbind();
  }
}
