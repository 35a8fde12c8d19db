/*
 * Binds the row's four views into the DictionaryVH fields, in the Butter Knife style, by looking
 * each one up by id in the inflated layout. A lookup throws when a required view is missing or has
 * the wrong type. unbind clears those fields and the stored target.
 */
package com.melnonix.sttm.search.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class DictionaryAdapter$DictionaryVH_ViewBinding implements Unbinder {
  private DictionaryAdapter.DictionaryVH target;

  public DictionaryAdapter$DictionaryVH_ViewBinding(DictionaryAdapter.DictionaryVH target,
      View source) {
    this.target = target;

    target.dictionaryTv = Utils.findRequiredViewAsType(source, R.id.dictionary_tv, "field 'dictionaryTv'", TextView.class);
    target.pointV = Utils.findRequiredView(source, R.id.point_v, "field 'pointV'");
    target.mainDictionaryTv = Utils.findRequiredViewAsType(source, R.id.main_dictionary_tv, "field 'mainDictionaryTv'", TextView.class);
    target.helperDictionaryTv = Utils.findRequiredViewAsType(source, R.id.helper_dictionary_tv, "field 'helperDictionaryTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DictionaryAdapter.DictionaryVH target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dictionaryTv = null;
    target.pointV = null;
    target.mainDictionaryTv = null;
    target.helperDictionaryTv = null;
  }
}
