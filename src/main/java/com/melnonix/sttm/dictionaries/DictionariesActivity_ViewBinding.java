/*
 * Connects DictionariesActivity's view fields and its two click handlers to views of the layout.
 * Each field is looked up by id and expected type, and clicks on the language filter and search
 * icons are forwarded through DebouncingOnClickListener to onClickFilter and onSearchClick. unbind
 * reverses all of this and may be called only once.
 */
package com.melnonix.sttm.dictionaries;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonix.sttm.PunjabiKeyboardView;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

public class DictionariesActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  private DictionariesActivity target;

  /**
   * Kept so unbind can remove the click listener from the lang_filter_iv view.
   */
  private View view7f0b0191;

  /**
   * Kept so unbind can remove the click listener from the search_iv view.
   */
  private View view7f0b02ab;

  public DictionariesActivity_ViewBinding(DictionariesActivity target) {
    // Uses the window's decor view as the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public DictionariesActivity_ViewBinding(final DictionariesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws when the view is missing or has the wrong type; the quoted text names the field in
    // that error.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.searchGurmukhiEt = Utils.findRequiredViewAsType(source, R.id.search_gurmukhi_et, "field 'searchGurmukhiEt'", EditText.class);
    target.resultRv = Utils.findRequiredViewAsType(source, R.id.search_result_rv, "field 'resultRv'", RecyclerView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.punjabi_keyboard_view, "field 'keyboardView'", PunjabiKeyboardView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.helpHintTv = Utils.findRequiredViewAsType(source, R.id.help_hint_tv, "field 'helpHintTv'", TextView.class);
    view7f0b0191 = Utils.findRequiredView(source, R.id.lang_filter_iv, "method 'onClickFilter'");
    // Debouncing drops a click that arrives right after another one, so a quick double tap runs
    // the handler once.
    view7f0b0191.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFilter();
      }
    });
    view7f0b02ab = Utils.findRequiredView(source, R.id.search_iv, "method 'onSearchClick'");
    view7f0b02ab.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClick();
      }
    });
  }

  @Override
  public void unbind() {
    DictionariesActivity target = this.target;
    // The null target marks bindings already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.searchGurmukhiEt = null;
    target.resultRv = null;
    target.keyboardView = null;
    target.rootView = null;
    target.helpHintTv = null;

    view7f0b0191.setOnClickListener(null);
    view7f0b0191 = null;
    view7f0b02ab.setOnClickListener(null);
    view7f0b02ab = null;

    // The superclass clears its own bindings only after this class's fields and listeners are
    // released.
    super.unbind();
  }
}
