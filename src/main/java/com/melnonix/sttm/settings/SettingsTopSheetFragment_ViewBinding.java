/*
 * Connects a settings sheet's layout to its fragment. The constructor looks up every required view
 * in a given root by resource id and writes each one into a field of the fragment. It also hangs
 * debounced click listeners on fourteen color-setting rows and seven color-scheme images. Row
 * clicks all go to the fragment's onColorSettingsItemClicked with the tapped view, and scheme
 * clicks go to onClickColorViews with the tapped view cast to ImageView. The binder keeps its own
 * references to every clickable view so that unbind, which may run only once, can strip those
 * listeners and null the fragment's fields.
 */
package com.melnonix.sttm.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;

/**
 * Each instance serves one fragment and one view hierarchy, because the constructor is the only
 * place where lookups and listeners are set up; a new hierarchy needs a new binder.
 */
public class SettingsTopSheetFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until the first unbind, which then sets it to null; unbind
   * treats a null value here as proof of a repeated call.
   */
  private SettingsTopSheetFragment target;

  /**
   * Each ...ClickView field holds the same view that is also written into a fragment field. It is
   * needed because unbind nulls the fragment's field before it removes the listener, so it needs
   * its own handle to reach the view. The fourteen fields from here through
   * gurbaniBisraamColorItemClickView are the color-setting rows.
   */
  private View gurmukhiColorItemClickView;

  private View gurbaniHeadersColorItemClickView;

  private View englishColorItemClickView;

  private View transliterationColorItemClickView;

  private View punjabiColorItemClickView;

  private View punjabiTAColorItemClickView;

  private View punjabiMSColorItemClickView;

  private View punjabiFTColorItemClickView;

  private View spanishColorItemClickView;

  private View referenceColorItemClickView;

  private View highlightColorItemClickView;

  private View larivaarColorItemClickView;

  private View bisraamColorItemClickView;

  private View gurbaniBisraamColorItemClickView;

  /**
   * The seven scheme click views are kept as plain View, although the fragment's matching fields
   * are ImageView, since unbind only needs setOnClickListener on them.
   */
  private View colorSchemaClickView0;

  private View colorSchemaClickView1;

  private View colorSchemaClickView2;

  private View colorSchemaClickView3;

  private View colorSchemaClickView4;

  private View colorSchemaClickView5;

  private View colorSchemaClickView6;

  /**
   * The source root must already contain every id looked up below. With Butter Knife's required
   * lookups, a missing id throws IllegalStateException whose message includes the quoted
   * description, for example "field 'colorThemeV'", naming the fragment field that could not be
   * filled. Lookups run top to bottom, so on such a failure the earlier fragment fields are
   * already set and the later ones are untouched.
   */
  public SettingsTopSheetFragment_ViewBinding(SettingsTopSheetFragment target, View source) {
    this.target = target;

    // Scratch variable reused by every block that gives one view both a field and a listener; each
    // block assigns it before use.
    View view;
    // These first ten views are only stored on the fragment, with no listener. The typed lookups
    // also check each view's class, so binding fails at that line if, for example,
    // brightness_slider is not a SeekBarCompat or one of the four toggles is not a SwitchCompat.
    target.colorThemeV = Utils.findRequiredView(source, R.id.color_theme_v, "field 'colorThemeV'");
    target.colorSchemasContentLl = Utils.findRequiredViewAsType(source, R.id.color_schemas_content_ll, "field 'colorSchemasContentLl'", LinearLayout.class);
    target.textThemeV = Utils.findRequiredView(source, R.id.text_theme_v, "field 'textThemeV'");
    target.textThemeLl = Utils.findRequiredView(source, R.id.text_theme_ll, "field 'textThemeLl'");
    target.brightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.brightness_slider, "field 'brightnessSeekBar'", SeekBarCompat.class);
    target.brightnessIv = Utils.findRequiredViewAsType(source, R.id.brightness_iv, "field 'brightnessIv'", ImageView.class);
    target.screenCb = Utils.findRequiredViewAsType(source, R.id.keep_screen_awake_cb, "field 'screenCb'", SwitchCompat.class);
    target.leftAlignAllTextCb = Utils.findRequiredViewAsType(source, R.id.left_align_all_text_cb, "field 'leftAlignAllTextCb'", SwitchCompat.class);
    target.continuousScrollCb = Utils.findRequiredViewAsType(source, R.id.continuous_scroll_v_cb, "field 'continuousScrollCb'", SwitchCompat.class);
    target.textColorsDefaultsCb = Utils.findRequiredViewAsType(source, R.id.text_colors_defaults_cb, "field 'textColorsDefaultsCb'", SwitchCompat.class);
    // Each color setting binds three views: a label TextView, a swatch view and the clickable row.
    // Only the row gets a listener; the label and swatch are plain fields for the fragment to
    // update.
    target.gurmukhiColorTextView = Utils.findRequiredViewAsType(source, R.id.gurmukhi_color_text_view, "field 'gurmukhiColorTextView'", TextView.class);
    target.gurmukhiColorView = Utils.findRequiredView(source, R.id.gurmukhi_color_view, "field 'gurmukhiColorView'");
    // The description names both the field and the handler because this one view serves both, so a
    // lookup failure message covers either use.
    view = Utils.findRequiredView(source, R.id.gurmukhi_color_item, "field 'gurmukhiColorItem' and method 'onColorSettingsItemClicked'");
    target.gurmukhiColorItem = view;
    // The row is stored a second time here so unbind can still reach it after the fragment's field
    // has been cleared.
    gurmukhiColorItemClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a fast double tap produces a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all fourteen rows, so it receives the tapped view itself as p0; that
        // view is the only thing that tells one row from another when the handler runs.
        target.onColorSettingsItemClicked(p0);
      }
    });
    target.gurbaniHeadersColorTextView = Utils.findRequiredViewAsType(source, R.id.gurbani_headers_color_text_view, "field 'gurbaniHeadersColorTextView'", TextView.class);
    target.gurbaniHeadersColorView = Utils.findRequiredView(source, R.id.gurbani_headers_color_view, "field 'gurbaniHeadersColorView'");
    // Same pattern as the Gurmukhi row. Adding a color row takes four parts: the field assignment,
    // the ClickView copy, the listener, and the matching nulling and listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.gurbani_headers_color_item, "field 'gurbaniHeadersColorItem' and method 'onColorSettingsItemClicked'");
    target.gurbaniHeadersColorItem = view;
    gurbaniHeadersColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    target.englishColorTextView = Utils.findRequiredViewAsType(source, R.id.english_color_text_view, "field 'englishColorTextView'", TextView.class);
    target.englishColorView = Utils.findRequiredView(source, R.id.english_color_view, "field 'englishColorView'");
    view = Utils.findRequiredView(source, R.id.english_color_item, "field 'englishColorItem' and method 'onColorSettingsItemClicked'");
    target.englishColorItem = view;
    englishColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    target.transliterationColorTextView = Utils.findRequiredViewAsType(source, R.id.transliteration_color_text_view, "field 'transliterationColorTextView'", TextView.class);
    target.transliterationColorView = Utils.findRequiredView(source, R.id.transliteration_color_view, "field 'transliterationColorView'");
    view = Utils.findRequiredView(source, R.id.transliteration_color_item, "field 'transliterationColorItem' and method 'onColorSettingsItemClicked'");
    target.transliterationColorItem = view;
    transliterationColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    target.punjabiColorTextView = Utils.findRequiredViewAsType(source, R.id.punjabi_color_text_view, "field 'punjabiColorTextView'", TextView.class);
    target.punjabiColorView = Utils.findRequiredView(source, R.id.punjabi_color_view, "field 'punjabiColorView'");
    view = Utils.findRequiredView(source, R.id.punjabi_color_item, "field 'punjabiColorItem' and method 'onColorSettingsItemClicked'");
    target.punjabiColorItem = view;
    punjabiColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    target.punjabiTAColorTextView = Utils.findRequiredViewAsType(source, R.id.punjabi_ta_color_text_view, "field 'punjabiTAColorTextView'", TextView.class);
    target.punjabiTAColorView = Utils.findRequiredView(source, R.id.punjabi_ta_color_view, "field 'punjabiTAColorView'");
    view = Utils.findRequiredView(source, R.id.punjabi_ta_color_item, "field 'punjabiTAColorItem' and method 'onColorSettingsItemClicked'");
    target.punjabiTAColorItem = view;
    punjabiTAColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    target.punjabiMSColorTextView = Utils.findRequiredViewAsType(source, R.id.punjabi_ms_color_text_view, "field 'punjabiMSColorTextView'", TextView.class);
    target.punjabiMSColorView = Utils.findRequiredView(source, R.id.punjabi_ms_color_view, "field 'punjabiMSColorView'");
    view = Utils.findRequiredView(source, R.id.punjabi_ms_color_item, "field 'punjabiMSColorItem' and method 'onColorSettingsItemClicked'");
    target.punjabiMSColorItem = view;
    punjabiMSColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    target.punjabiFTColorTextView = Utils.findRequiredViewAsType(source, R.id.punjabi_ft_color_text_view, "field 'punjabiFTColorTextView'", TextView.class);
    target.punjabiFTColorView = Utils.findRequiredView(source, R.id.punjabi_ft_color_view, "field 'punjabiFTColorView'");
    view = Utils.findRequiredView(source, R.id.punjabi_ft_color_item, "field 'punjabiFTColorItem' and method 'onColorSettingsItemClicked'");
    target.punjabiFTColorItem = view;
    punjabiFTColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    target.spanishColorTextView = Utils.findRequiredViewAsType(source, R.id.spanish_color_text_view, "field 'spanishColorTextView'", TextView.class);
    target.spanishColorView = Utils.findRequiredView(source, R.id.spanish_color_view, "field 'spanishColorView'");
    view = Utils.findRequiredView(source, R.id.spanish_color_item, "field 'spanishColorItem' and method 'onColorSettingsItemClicked'");
    target.spanishColorItem = view;
    spanishColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    target.referenceColorTextView = Utils.findRequiredViewAsType(source, R.id.reference_color_text_view, "field 'referenceColorTextView'", TextView.class);
    target.referenceColorView = Utils.findRequiredView(source, R.id.reference_color_view, "field 'referenceColorView'");
    view = Utils.findRequiredView(source, R.id.reference_color_item, "field 'referenceColorItem' and method 'onColorSettingsItemClicked'");
    target.referenceColorItem = view;
    referenceColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    target.highlightColorTextView = Utils.findRequiredViewAsType(source, R.id.highlight_color_text_view, "field 'highlightColorTextView'", TextView.class);
    target.highlightColorView = Utils.findRequiredView(source, R.id.highlight_color_view, "field 'highlightColorView'");
    view = Utils.findRequiredView(source, R.id.highlight_color_item, "field 'highlightColorItem' and method 'onColorSettingsItemClicked'");
    target.highlightColorItem = view;
    highlightColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    // The order of row blocks affects only which missing id is reported first if a lookup fails;
    // each block is independent of the others.
    target.larivaarColorTextView = Utils.findRequiredViewAsType(source, R.id.larivaar_color_text_view, "field 'larivaarColorTextView'", TextView.class);
    target.larivaarColorView = Utils.findRequiredView(source, R.id.larivaar_color_view, "field 'larivaarColorView'");
    view = Utils.findRequiredView(source, R.id.larivaar_color_item, "field 'larivaarColorItem' and method 'onColorSettingsItemClicked'");
    target.larivaarColorItem = view;
    larivaarColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    target.bisraamColorTextView = Utils.findRequiredViewAsType(source, R.id.bisraam_color_text_view, "field 'bisraamColorTextView'", TextView.class);
    target.bisraamColorView = Utils.findRequiredView(source, R.id.bisraam_color_view, "field 'bisraamColorView'");
    view = Utils.findRequiredView(source, R.id.bisraam_color_item, "field 'bisraamColorItem' and method 'onColorSettingsItemClicked'");
    target.bisraamColorItem = view;
    bisraamColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    // Only this row has two label views, a regular one and a soft one. Both are cleared in unbind
    // along with the swatch and the row.
    target.gurbaniBisraamColorTextView = Utils.findRequiredViewAsType(source, R.id.gurbani_bisraam_color_text_view, "field 'gurbaniBisraamColorTextView'", TextView.class);
    target.gurbaniBisraamSoftColorTextView = Utils.findRequiredViewAsType(source, R.id.gurbani_bisraam_soft_color_text_view, "field 'gurbaniBisraamSoftColorTextView'", TextView.class);
    target.gurbaniBisraamColorView = Utils.findRequiredView(source, R.id.gurbani_bisraam_color_view, "field 'gurbaniBisraamColorView'");
    view = Utils.findRequiredView(source, R.id.gurbani_bisraam_color_item, "field 'gurbaniBisraamColorItem' and method 'onColorSettingsItemClicked'");
    target.gurbaniBisraamColorItem = view;
    gurbaniBisraamColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onColorSettingsItemClicked(p0);
      }
    });
    // The brightness checkbox is bound without a listener; any reaction to it must be wired by the
    // fragment.
    target.checkBoxBrightness = Utils.findRequiredViewAsType(source, R.id.checkbox_brightness, "field 'checkBoxBrightness'", CheckBox.class);
    // Scheme views 0 to 6 form a second group with their own handler. Each is looked up once as a
    // plain View for the listener and then cast for the fragment's ImageView field.
    view = Utils.findRequiredView(source, R.id.color_schema_0, "field 'colorSchema0' and method 'onClickColorViews'");
    // castView reuses the view already found instead of searching again. It throws if the element
    // at color_schema_0 is not an ImageView, and the message names the field.
    target.colorSchema0 = Utils.castView(view, R.id.color_schema_0, "field 'colorSchema0'", ImageView.class);
    colorSchemaClickView0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam converts the clicked view to ImageView before onClickColorViews is called. The
        // string and index arguments only feed the error message if the cast fails: they identify
        // parameter 0 of doClick and parameter 0 of the handler.
        target.onClickColorViews(Utils.castParam(p0, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.color_schema_1, "field 'colorSchema1' and method 'onClickColorViews'");
    target.colorSchema1 = Utils.castView(view, R.id.color_schema_1, "field 'colorSchema1'", ImageView.class);
    colorSchemaClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColorViews(Utils.castParam(p0, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.color_schema_2, "field 'colorSchema2' and method 'onClickColorViews'");
    target.colorSchema2 = Utils.castView(view, R.id.color_schema_2, "field 'colorSchema2'", ImageView.class);
    colorSchemaClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColorViews(Utils.castParam(p0, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.color_schema_3, "field 'colorSchema3' and method 'onClickColorViews'");
    target.colorSchema3 = Utils.castView(view, R.id.color_schema_3, "field 'colorSchema3'", ImageView.class);
    colorSchemaClickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColorViews(Utils.castParam(p0, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.color_schema_4, "field 'colorSchema4' and method 'onClickColorViews'");
    target.colorSchema4 = Utils.castView(view, R.id.color_schema_4, "field 'colorSchema4'", ImageView.class);
    colorSchemaClickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColorViews(Utils.castParam(p0, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.color_schema_5, "field 'colorSchema5' and method 'onClickColorViews'");
    target.colorSchema5 = Utils.castView(view, R.id.color_schema_5, "field 'colorSchema5'", ImageView.class);
    colorSchemaClickView5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColorViews(Utils.castParam(p0, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
    // This is the last scheme view. An eighth scheme would need a new ClickView field, this block
    // repeated with its id, and matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.color_schema_6, "field 'colorSchema6' and method 'onClickColorViews'");
    target.colorSchema6 = Utils.castView(view, R.id.color_schema_6, "field 'colorSchema6'", ImageView.class);
    colorSchemaClickView6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickColorViews(Utils.castParam(p0, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
  }

  /**
   * Releases the fragment in three steps. It clears the stored target first, then every view field
   * on the fragment, then every listener this binder attached. After that the views no longer hold
   * the anonymous listeners, and through them the fragment they captured.
   */
  @Override
  public void unbind() {
    SettingsTopSheetFragment target = this.target;
    // A second call finds null here and throws, so each binding instance allows exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call reports that the bindings are already
    // cleared, even if a step below failed partway.
    this.target = null;

    // Every fragment field set in the constructor is nulled here, including the seven ImageView
    // scheme fields. The fragment must not use these views after unbind unless a new binding fills
    // them again.
    target.colorThemeV = null;
    target.colorSchemasContentLl = null;
    target.textThemeV = null;
    target.textThemeLl = null;
    target.brightnessSeekBar = null;
    target.brightnessIv = null;
    target.screenCb = null;
    target.leftAlignAllTextCb = null;
    target.continuousScrollCb = null;
    target.textColorsDefaultsCb = null;
    target.gurmukhiColorTextView = null;
    target.gurmukhiColorView = null;
    target.gurmukhiColorItem = null;
    target.gurbaniHeadersColorTextView = null;
    target.gurbaniHeadersColorView = null;
    target.gurbaniHeadersColorItem = null;
    target.englishColorTextView = null;
    target.englishColorView = null;
    target.englishColorItem = null;
    target.transliterationColorTextView = null;
    target.transliterationColorView = null;
    target.transliterationColorItem = null;
    target.punjabiColorTextView = null;
    target.punjabiColorView = null;
    target.punjabiColorItem = null;
    target.punjabiTAColorTextView = null;
    target.punjabiTAColorView = null;
    target.punjabiTAColorItem = null;
    target.punjabiMSColorTextView = null;
    target.punjabiMSColorView = null;
    target.punjabiMSColorItem = null;
    target.punjabiFTColorTextView = null;
    target.punjabiFTColorView = null;
    target.punjabiFTColorItem = null;
    target.spanishColorTextView = null;
    target.spanishColorView = null;
    target.spanishColorItem = null;
    target.referenceColorTextView = null;
    target.referenceColorView = null;
    target.referenceColorItem = null;
    target.highlightColorTextView = null;
    target.highlightColorView = null;
    target.highlightColorItem = null;
    target.larivaarColorTextView = null;
    target.larivaarColorView = null;
    target.larivaarColorItem = null;
    target.bisraamColorTextView = null;
    target.bisraamColorView = null;
    target.bisraamColorItem = null;
    target.gurbaniBisraamColorTextView = null;
    target.gurbaniBisraamSoftColorTextView = null;
    target.gurbaniBisraamColorView = null;
    target.gurbaniBisraamColorItem = null;
    target.checkBoxBrightness = null;
    target.colorSchema0 = null;
    target.colorSchema1 = null;
    target.colorSchema2 = null;
    target.colorSchema3 = null;
    target.colorSchema4 = null;
    target.colorSchema5 = null;
    target.colorSchema6 = null;

    // Listeners are removed through the binder's own references, because the fragment's copies
    // were nulled just above. Each setOnClickListener(null) drops the anonymous listener that
    // captured the fragment.
    gurmukhiColorItemClickView.setOnClickListener(null);
    gurmukhiColorItemClickView = null;
    gurbaniHeadersColorItemClickView.setOnClickListener(null);
    gurbaniHeadersColorItemClickView = null;
    englishColorItemClickView.setOnClickListener(null);
    englishColorItemClickView = null;
    transliterationColorItemClickView.setOnClickListener(null);
    transliterationColorItemClickView = null;
    punjabiColorItemClickView.setOnClickListener(null);
    punjabiColorItemClickView = null;
    punjabiTAColorItemClickView.setOnClickListener(null);
    punjabiTAColorItemClickView = null;
    punjabiMSColorItemClickView.setOnClickListener(null);
    punjabiMSColorItemClickView = null;
    punjabiFTColorItemClickView.setOnClickListener(null);
    punjabiFTColorItemClickView = null;
    spanishColorItemClickView.setOnClickListener(null);
    spanishColorItemClickView = null;
    referenceColorItemClickView.setOnClickListener(null);
    referenceColorItemClickView = null;
    highlightColorItemClickView.setOnClickListener(null);
    highlightColorItemClickView = null;
    larivaarColorItemClickView.setOnClickListener(null);
    larivaarColorItemClickView = null;
    bisraamColorItemClickView.setOnClickListener(null);
    bisraamColorItemClickView = null;
    gurbaniBisraamColorItemClickView.setOnClickListener(null);
    gurbaniBisraamColorItemClickView = null;
    // The scheme images are released the same way. The constructor set each of these fields, so
    // once construction has completed, none of these calls sees null.
    colorSchemaClickView0.setOnClickListener(null);
    colorSchemaClickView0 = null;
    colorSchemaClickView1.setOnClickListener(null);
    colorSchemaClickView1 = null;
    colorSchemaClickView2.setOnClickListener(null);
    colorSchemaClickView2 = null;
    colorSchemaClickView3.setOnClickListener(null);
    colorSchemaClickView3 = null;
    colorSchemaClickView4.setOnClickListener(null);
    colorSchemaClickView4 = null;
    colorSchemaClickView5.setOnClickListener(null);
    colorSchemaClickView5 = null;
    colorSchemaClickView6.setOnClickListener(null);
    colorSchemaClickView6 = null;
  }
}
