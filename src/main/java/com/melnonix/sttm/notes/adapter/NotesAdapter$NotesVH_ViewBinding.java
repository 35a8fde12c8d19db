/*
 * Copies the view references of one notes list row into its holder's fields, and clears them
 * again. The constructor looks up each required view in the row's view by id and assigns it to the
 * matching field. `unbind` nulls those fields and the stored target. It can run only once per
 * binding.
 */
package com.melnonix.sttm.notes.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class NotesAdapter$NotesVH_ViewBinding implements Unbinder {
  private NotesAdapter.NotesVH target;

  public NotesAdapter$NotesVH_ViewBinding(NotesAdapter.NotesVH target, View source) {
    this.target = target;

    // `findRequiredView` throws if the layout has no view with this id, so a row layout missing
    // any of these seven ids fails while binding rather than later.
    target.card = Utils.findRequiredView(source, R.id.card, "field 'card'");
    target.colorView = Utils.findRequiredView(source, R.id.color_view, "field 'colorView'");
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.note_date_tv, "field 'dateTv'", TextView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.commentTv = Utils.findRequiredViewAsType(source, R.id.comment_tv, "field 'commentTv'", TextView.class);
    target.gurmukhiTv = Utils.findRequiredViewAsType(source, R.id.gurmukhi_tv, "field 'gurmukhiTv'", TextView.class);
  }

  @Override
  public void unbind() {
    NotesAdapter.NotesVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.colorView = null;
    target.sourceTv = null;
    target.dateTv = null;
    target.deleteIv = null;
    target.commentTv = null;
    target.gurmukhiTv = null;
  }
}
