/*
 * Extends the base activity binding: super binds the inherited fields, then this class finds the
 * RecyclerView and checks its type. unbind nulls that field and then calls super.unbind, and a
 * second unbind throws at the null check.
 */
package com.melnonix.sttm.indexes;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class IndexesActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private IndexesActivity target;

  public IndexesActivity_ViewBinding(IndexesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndexesActivity_ViewBinding(IndexesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if recycler_view is missing from the layout or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IndexesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
