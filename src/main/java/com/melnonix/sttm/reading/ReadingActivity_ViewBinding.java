/*
 * Assigns `ReadingActivity`'s RecyclerView field from its view tree after the base class binds its
 * own views, and clears it again. Unbinding clears this class's field first and then hands off to
 * the base class.
 */
package com.melnonix.sttm.reading;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class ReadingActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private ReadingActivity target;

  public ReadingActivity_ViewBinding(ReadingActivity target) {
    // Without an explicit view, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ReadingActivity_ViewBinding(ReadingActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131427957, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadingActivity target = this.target;
    // A second `unbind` throws here, before reaching the base class's `unbind`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The base class clears its own bindings last, mirroring the constructor's order of base
    // first, then this class.
    super.unbind();
  }
}
