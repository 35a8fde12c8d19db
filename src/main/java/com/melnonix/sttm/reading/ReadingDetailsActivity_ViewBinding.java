/*
 * Binds the reading-details activity's views to its fields by id from a source view, using the
 * window's decor view when only the activity is given, and clears them on unbind. The superclass
 * binding runs first in the constructor and its unbind runs last, so parent fields exist before
 * these are set and outlive them when cleared.
 */
package com.melnonix.sttm.reading;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class ReadingDetailsActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private ReadingDetailsActivity target;

  public ReadingDetailsActivity_ViewBinding( ReadingDetailsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public ReadingDetailsActivity_ViewBinding( ReadingDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing; the typed
    // lookups also cast the found view to the given class.
    target.helperBackRl = Utils.findRequiredView(source, R.id.helper_back_rl, "field 'helperBackRl'");
    target.raagNameTv = Utils.findRequiredViewAsType(source, R.id.raag_name_tv, "field 'raagNameTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.dividerV = Utils.findRequiredView(source, R.id.divider_v, "field 'dividerV'");
  }

  @Override
  public void unbind() {
    // The target is copied and nulled before the fields are cleared, so a second unbind call
    // reaches the exception instead of touching released views.
    ReadingDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.helperBackRl = null;
    target.raagNameTv = null;
    target.recyclerView = null;
    target.dividerV = null;

    super.unbind();
  }
}
