/*
 * Connects the view holder's four view fields to child views of the inflated row, and clears them
 * again on unbind. The constructor looks up each view by id and fails if one is missing. unbind
 * may run only once per binding.
 */
package com.melnonix.sttm.search.trash;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class DictionaryPopupAdapter$DictionaryVH_ViewBinding implements Unbinder {
  private DictionaryPopupAdapter.DictionaryVH target;

  public DictionaryPopupAdapter$DictionaryVH_ViewBinding(DictionaryPopupAdapter.DictionaryVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // string names the field in that error.
    target.dictionaryTv = Utils.findRequiredViewAsType(source, R.id.dictionary_tv, "field 'dictionaryTv'", TextView.class);
    target.pointV = Utils.findRequiredView(source, R.id.point_v, "field 'pointV'");
    target.mainDictionaryTv = Utils.findRequiredViewAsType(source, R.id.main_dictionary_tv, "field 'mainDictionaryTv'", TextView.class);
    target.helperDictionaryTv = Utils.findRequiredViewAsType(source, R.id.helper_dictionary_tv, "field 'helperDictionaryTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DictionaryPopupAdapter.DictionaryVH target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dictionaryTv = null;
    target.pointV = null;
    target.mainDictionaryTv = null;
    target.helperDictionaryTv = null;
  }
}
