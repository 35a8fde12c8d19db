/*
 * Binds the dialog's list, empty message and progress bar fields to the views with matching ids,
 * failing when one is missing or has the wrong type. unbind nulls them again.
 */
package com.melnonix.sttm.search.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class DictionaryDialog_ViewBinding implements Unbinder {
  private DictionaryDialog target;

  public DictionaryDialog_ViewBinding(DictionaryDialog target, View source) {
    this.target = target;

    target.dictionaryRv = Utils.findRequiredViewAsType(source, R.id.dictionary_rv, "field 'dictionaryRv'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    DictionaryDialog target = this.target;
    // Throws when unbind is called twice, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dictionaryRv = null;
    target.emptyTv = null;
    target.progressBar = null;
  }
}
