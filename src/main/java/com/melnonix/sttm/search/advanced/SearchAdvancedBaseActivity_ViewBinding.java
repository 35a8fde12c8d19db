/*
 * Connects SearchAdvancedBaseActivity's fields to the views in its layout and wires three click
 * handlers to its methods, on top of the base class's bindings. The one-argument constructor
 * searches the whole window; the two-argument form searches under a given view. Each lookup is
 * required: a missing id or a view of the wrong type throws during construction, and the text
 * passed with each id is used to name the field in that error. unbind reverses everything: it
 * nulls the target's fields, detaches the three listeners, then unbinds the base class; a second
 * call throws.
 */
package com.melnonix.sttm.search.advanced;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonix.sttm.PunjabiKeyboardView;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;
import com.melnonix.sttm.modern.widget.InterceptedFrameLayout;
import com.melnonix.sttm.modern.widget.StateLayout;

public class SearchAdvancedBaseActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null marks the binding as already cleared.
   */
  private SearchAdvancedBaseActivity target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them.
   */
  private View searchBtnIvView;

  private View searchFilterBtnIvView;

  private View clearImageViewView;

  public SearchAdvancedBaseActivity_ViewBinding(SearchAdvancedBaseActivity target) {
    // The window's decor view is the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAdvancedBaseActivity_ViewBinding(final SearchAdvancedBaseActivity target,
      View source) {
    // The base class binds its own views first, before these fields are filled.
    super(target, source);

    this.target = target;

    target.interceptedFrameLayout = Utils.findRequiredViewAsType(source, R.id.intercepted_frame_layout, "field 'interceptedFrameLayout'", InterceptedFrameLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", ViewGroup.class);
    View view;
    // Looked up as a plain View and then cast separately, because the same view is kept and also
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.search_btn_iv, "field 'searchBtnIv' and method 'onSearchBtnClicked'");
    target.searchBtnIv = Utils.castView(view, R.id.search_btn_iv, "field 'searchBtnIv'", ImageView.class);
    searchBtnIvView = view;
    // Debouncing drops rapid repeat clicks, so onSearchBtnClicked is not run twice for one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_filter_btn_iv, "field 'searchFilterBtnIv' and method 'onSearchFilterBtnCLicked'");
    target.searchFilterBtnIv = Utils.castView(view, R.id.search_filter_btn_iv, "field 'searchFilterBtnIv'", ImageView.class);
    searchFilterBtnIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchFilterBtnCLicked();
      }
    });
    // Plain required lookups: these views get fields only, with no listeners.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchGurmukhiEt = Utils.findRequiredViewAsType(source, R.id.search_gurmukhi_et, "field 'searchGurmukhiEt'", EditText.class);
    target.langTitleTextView = Utils.findRequiredViewAsType(source, R.id.lang_title, "field 'langTitleTextView'", TextView.class);
    target.langSpinner = Utils.findRequiredViewAsType(source, R.id.lang_spinner, "field 'langSpinner'", Spinner.class);
    target.filterTitleTextView = Utils.findRequiredViewAsType(source, R.id.filter_title, "field 'filterTitleTextView'", TextView.class);
    target.filterSpinner = Utils.findRequiredViewAsType(source, R.id.filter_spinner, "field 'filterSpinner'", Spinner.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.punjabi_keyboard_view, "field 'keyboardView'", PunjabiKeyboardView.class);
    target.langFilterContainerLl = Utils.findRequiredViewAsType(source, R.id.lang_filter_container_ll, "field 'langFilterContainerLl'", LinearLayout.class);
    target.langContentLl = Utils.findRequiredViewAsType(source, R.id.lang_content_ll, "field 'langContentLl'", LinearLayout.class);
    target.filterContentLl = Utils.findRequiredViewAsType(source, R.id.filter_content_ll, "field 'filterContentLl'", LinearLayout.class);
    target.searchHintTextView = Utils.findRequiredViewAsType(source, R.id.search_hint_text_view, "field 'searchHintTextView'", TextView.class);
    // Same pattern as the search buttons: field, kept view and debounced handler for
    // onClearSearchBtnClicked.
    view = Utils.findRequiredView(source, R.id.clear_image_view, "field 'clearImageView' and method 'onClearSearchBtnClicked'");
    target.clearImageView = Utils.castView(view, R.id.clear_image_view, "field 'clearImageView'", ImageView.class);
    clearImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearchBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAdvancedBaseActivity target = this.target;
    // Guards against a second unbind, when target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    target.interceptedFrameLayout = null;
    target.stateLayout = null;
    target.recyclerView = null;
    target.contentLayout = null;
    target.searchBtnIv = null;
    target.searchFilterBtnIv = null;
    target.searchEt = null;
    target.searchGurmukhiEt = null;
    target.langTitleTextView = null;
    target.langSpinner = null;
    target.filterTitleTextView = null;
    target.filterSpinner = null;
    target.keyboardView = null;
    target.langFilterContainerLl = null;
    target.langContentLl = null;
    target.filterContentLl = null;
    target.searchHintTextView = null;
    target.clearImageView = null;

    // Removing the listeners stops the views from calling into the target after unbinding.
    searchBtnIvView.setOnClickListener(null);
    searchBtnIvView = null;
    searchFilterBtnIvView.setOnClickListener(null);
    searchFilterBtnIvView = null;
    clearImageViewView.setOnClickListener(null);
    clearImageViewView = null;

    // The base class unbinds last, in reverse of the constructor's order.
    super.unbind();
  }
}
