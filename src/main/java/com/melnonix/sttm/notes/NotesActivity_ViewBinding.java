/*
 * Binds the content layout, recycler, title and empty-text views of NotesActivity by id on top of
 * the base binding, and clears them on unbind.
 */
package com.melnonix.sttm.notes;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class NotesActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private NotesActivity target;

  public NotesActivity_ViewBinding(NotesActivity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public NotesActivity_ViewBinding(NotesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent; the AsType variants also check the view class, and
    // the quoted field name appears in the message.
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyText'", TextView.class);
  }

  @Override
  public void unbind() {
    NotesActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.recyclerView = null;
    target.titleTextView = null;
    target.emptyText = null;

    // The fields here are cleared before the base class releases its own bindings.
    super.unbind();
  }
}
