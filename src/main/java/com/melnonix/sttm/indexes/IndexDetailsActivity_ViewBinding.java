/*
 * Extends the base activity binding: super binds the inherited fields first, then this class finds
 * the four views declared on IndexDetailsActivity. unbind nulls those four fields before handing
 * over to super.unbind, which releases the base ones.
 */
package com.melnonix.sttm.indexes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class IndexDetailsActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private IndexDetailsActivity target;

  public IndexDetailsActivity_ViewBinding(IndexDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IndexDetailsActivity_ViewBinding(IndexDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.helperBackRl = Utils.findRequiredView(source, R.id.helper_back_rl, "field 'helperBackRl'");
    // findRequiredViewAsType also checks that the found view is a TextView and throws otherwise.
    target.raagNameTv = Utils.findRequiredViewAsType(source, R.id.raag_name_tv, "field 'raagNameTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dividerV = Utils.findRequiredView(source, R.id.divider_v, "field 'dividerV'");
  }

  @Override
  public void unbind() {
    IndexDetailsActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helperBackRl = null;
    target.raagNameTv = null;
    target.recyclerView = null;
    target.dividerV = null;

    // The base bindings are released only after this class's fields are cleared.
    super.unbind();
  }
}
