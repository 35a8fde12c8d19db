/*
 * Finds the three views the copy activity uses in its layout, stores them on the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view. The parent binding handles the base activity's views before this class handles its
 * own.
 */
package com.melnonix.sttm.favourites;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class ShabadCopyActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private ShabadCopyActivity target;

  public ShabadCopyActivity_ViewBinding(ShabadCopyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShabadCopyActivity_ViewBinding(ShabadCopyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field in its message, if the layout lacks the id or holds a
    // view of another type.
    target.groupRv = Utils.findRequiredViewAsType(source, R.id.group_rv, "field 'groupRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.dividerV = Utils.findRequiredView(source, R.id.divider_v, "field 'dividerV'");
  }

  @Override
  public void unbind() {
    ShabadCopyActivity target = this.target;
    // unbind works only once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupRv = null;
    target.titleTv = null;
    target.dividerV = null;

    super.unbind();
  }
}
