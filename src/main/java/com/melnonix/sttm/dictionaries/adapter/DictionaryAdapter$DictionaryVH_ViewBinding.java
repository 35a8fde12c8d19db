/*
 * Finds the five views of a dictionary result row inside the inflated row and assigns them to the
 * matching view holder fields, failing at once through Butter Knife's required-view helpers if an
 * id is missing or a view has the wrong type; unbind nulls those fields again and can run only
 * once.
 */
package com.melnonix.sttm.dictionaries.adapter;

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

    // pointV is looked up as a plain View with no type check, since the holder only sets its
    // background.
    target.pointV = Utils.findRequiredView(source, R.id.point_v, "field 'pointV'");
    target.gurmukhiWordTv = Utils.findRequiredViewAsType(source, R.id.gurmukhi_word_tv, "field 'gurmukhiWordTv'", TextView.class);
    target.gurmukhiMeaningTv = Utils.findRequiredViewAsType(source, R.id.gurmukhi_meaning_tv, "field 'gurmukhiMeaningTv'", TextView.class);
    target.gurmukhiHelperMeaningTv = Utils.findRequiredViewAsType(source, R.id.gurmukhi_helper_meaning_tv, "field 'gurmukhiHelperMeaningTv'", TextView.class);
    target.englishMeaningTv = Utils.findRequiredViewAsType(source, R.id.english_meaning_tv, "field 'englishMeaningTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DictionaryAdapter.DictionaryVH target = this.target;
    // A second unbind throws because target was already set to null by the first; the local copy
    // lets the field be cleared before the holder's views are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointV = null;
    target.gurmukhiWordTv = null;
    target.gurmukhiMeaningTv = null;
    target.gurmukhiHelperMeaningTv = null;
    target.englishMeaningTv = null;
  }
}
