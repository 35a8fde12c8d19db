/*
 * Binds DictionaryPopupWindow's RecyclerView, empty text and progress bar from the inflated layout
 * by id, and clears them again on unbind.
 */
package com.melnonix.sttm.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class DictionaryPopupWindow_ViewBinding implements Unbinder {
  private DictionaryPopupWindow target;

  @UiThread
  public DictionaryPopupWindow_ViewBinding(DictionaryPopupWindow target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.dictionaryRv = Utils.findRequiredViewAsType(source, R.id.dictionary_rv, "field 'dictionaryRv'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_view_tv, "field 'emptyTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DictionaryPopupWindow target = this.target;
    // Clearing target first makes a second unbind throw rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dictionaryRv = null;
    target.emptyTv = null;
    target.progressBar = null;
  }
}
