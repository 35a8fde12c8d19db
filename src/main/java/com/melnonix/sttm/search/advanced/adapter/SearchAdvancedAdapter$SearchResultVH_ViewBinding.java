/*
 * Wires each view field of a search-result row holder to its view in the inflated item layout, and
 * clears those fields again on unbind. The constructor looks up every id inside the given source
 * view and assigns it to the matching holder field. unbind nulls the same fields and drops the
 * holder reference, so it can succeed only once per binding.
 */
package com.melnonix.sttm.search.advanced.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

public class SearchAdvancedAdapter$SearchResultVH_ViewBinding implements Unbinder {
  private SearchAdvancedAdapter.SearchResultVH target;

  public SearchAdvancedAdapter$SearchResultVH_ViewBinding(
      SearchAdvancedAdapter.SearchResultVH target, View source) {
    // Kept so that unbind can reach the same holder later; a null value here marks the binding as
    // already cleared.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.gurmukhiTv = Utils.findRequiredViewAsType(source, R.id.gurmukhi_tv, "field 'gurmukhiTv'", TextView.class);
    target.transliterationTv = Utils.findRequiredViewAsType(source, R.id.transliteration_tv, "field 'transliterationTv'", TextView.class);
    target.punjabiTv = Utils.findRequiredViewAsType(source, R.id.punjabi_tv, "field 'punjabiTv'", TextView.class);
    target.englishTv = Utils.findRequiredViewAsType(source, R.id.english_tv, "field 'englishTv'", TextView.class);
    target.spanishTv = Utils.findRequiredViewAsType(source, R.id.spanish_tv, "field 'spanishTv'", TextView.class);
    target.writerPageSourceTv = Utils.findRequiredViewAsType(source, R.id.writer_page_source_tv, "field 'writerPageSourceTv'", TextView.class);
    target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", LinearLayout.class);
    target.writerIconIv = Utils.findRequiredViewAsType(source, R.id.writer_icon_iv, "field 'writerIconIv'", ImageView.class);
    target.favouriteIv = Utils.findRequiredViewAsType(source, R.id.favourite_iv, "field 'favouriteIv'", ImageView.class);
    // These two fields are plain View, so they are looked up without a cast.
    target.imageGroupRl = Utils.findRequiredView(source, R.id.image_group_rl, "field 'imageGroupRl'");
    target.itemTopRl = Utils.findRequiredView(source, R.id.item_top_rl, "field 'itemTopRl'");
  }

  @Override
  public void unbind() {
    SearchAdvancedAdapter.SearchResultVH target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gurmukhiTv = null;
    target.transliterationTv = null;
    target.punjabiTv = null;
    target.englishTv = null;
    target.spanishTv = null;
    target.writerPageSourceTv = null;
    target.rootRl = null;
    target.writerIconIv = null;
    target.favouriteIv = null;
    target.imageGroupRl = null;
    target.itemTopRl = null;
  }
}
