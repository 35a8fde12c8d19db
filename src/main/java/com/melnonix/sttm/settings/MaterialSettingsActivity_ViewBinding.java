/*
 * Binds the settings activity's fields to views in its layout, wires click handling for per-text
 * color rows and color-schema swatches, and later undoes both. The constructor lets the base
 * binding run first, then finds each view by resource id, stores it on the activity, and gives
 * each clickable view a debouncing listener that calls one of two activity callbacks. This object
 * also keeps its own reference to every clickable view, so unbind can detach the listeners after
 * it has cleared the activity's fields. The expected lifecycle is: construct once after the
 * activity's content view exists, call unbind once, and let the base unbind run last.
 */
package com.melnonix.sttm.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity_ViewBinding;

/**
 * Extends the base navigation binding, so the base class binds and releases its own views. This
 * class handles only the color, text, brightness and schema controls of the settings screen.
 */
public class MaterialSettingsActivity_ViewBinding extends BaseMaterialNavigationActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. Unbind uses null here to detect a second call, so this
   * field must only be cleared inside unbind.
   */
  private MaterialSettingsActivity target;

  /**
   * These fields hold private references to the clickable views. Unbind nulls the activity's
   * fields before it detaches listeners, so these references are the only way left to reach those
   * views at that point.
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
   * The seven schema swatches keep their click views separately from the activity's ImageView
   * fields. That keeps the swatch teardown the same as the color rows, even though the activity
   * field holds the same object after the cast.
   */
  private View colorSchema0ClickView;
  private View colorSchema1ClickView;
  private View colorSchema2ClickView;
  private View colorSchema3ClickView;
  private View colorSchema4ClickView;
  private View colorSchema5ClickView;
  private View colorSchema6ClickView;

  /**
   * Uses the window's decor view as the search root, so every lookup covers the whole window. The
   * activity's content must already be set, or the first required lookup throws.
   */
  public MaterialSettingsActivity_ViewBinding(MaterialSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the same bindings can be resolved inside any view tree that
   * contains these ids. The target is final because each anonymous listener below captures it.
   */
  public MaterialSettingsActivity_ViewBinding(final MaterialSettingsActivity target, View source) {
    // The base binding runs before any field here is assigned. If it throws, no field of this
    // class is bound and no listener is attached.
    super(target, source);

    // Assigned before any lookup. A failed lookup further down therefore leaves this field set
    // even though the constructor did not finish.
    this.target = target;

    // One local variable is reused for every clickable lookup. Each view is copied into its own
    // field before the variable is overwritten by the next lookup.
    View view;
    // Each required lookup throws IllegalStateException when the id is missing from the tree, and
    // the quoted text names the field in that error. The AsType variants also throw when the view
    // is not of the requested class.
    target.colorThemeV = Utils.findRequiredView(source, R.id.color_theme_v, "field 'colorThemeV'");
    target.colorSchemasContentLl = Utils.findRequiredViewAsType(source, R.id.color_schemas_content_ll, "field 'colorSchemasContentLl'", LinearLayout.class);
    target.textThemeV = Utils.findRequiredView(source, R.id.text_theme_v, "field 'textThemeV'");
    target.textThemeLl = Utils.findRequiredView(source, R.id.text_theme_ll, "field 'textThemeLl'");
    // The seek bar comes from a third-party compat library rather than the platform SeekBar. A
    // layout that swaps it for a plain SeekBar would fail this type check at bind time.
    target.brightnessSeekBar = Utils.findRequiredViewAsType(source, R.id.brightness_slider, "field 'brightnessSeekBar'", SeekBarCompat.class);
    target.brightnessIv = Utils.findRequiredViewAsType(source, R.id.brightness_iv, "field 'brightnessIv'", ImageView.class);
    // All four toggles here are bound as SwitchCompat, even though their ids and field names end
    // in "cb". The class in the layout must match, or binding fails.
    target.screenCb = Utils.findRequiredViewAsType(source, R.id.keep_screen_awake_cb, "field 'screenCb'", SwitchCompat.class);
    target.leftAlignAllTextCb = Utils.findRequiredViewAsType(source, R.id.left_align_all_text_cb, "field 'leftAlignAllTextCb'", SwitchCompat.class);
    target.continuousScrollCb = Utils.findRequiredViewAsType(source, R.id.continuous_scroll_v_cb, "field 'continuousScrollCb'", SwitchCompat.class);
    target.textColorsDefaultsCb = Utils.findRequiredViewAsType(source, R.id.text_colors_defaults_cb, "field 'textColorsDefaultsCb'", SwitchCompat.class);
    target.gurmukhiColorTextView = Utils.findRequiredViewAsType(source, R.id.gurmukhi_color_text_view, "field 'gurmukhiColorTextView'", TextView.class);
    target.gurmukhiColorView = Utils.findRequiredView(source, R.id.gurmukhi_color_view, "field 'gurmukhiColorView'");
    // The lookup message names both the field and the callback, so a missing id points at both in
    // the error. Rows like this are stored as plain View because the callback takes any View.
    view = Utils.findRequiredView(source, R.id.gurmukhi_color_item, "field 'gurmukhiColorItem' and method 'onColorSettingsItemClicked'");
    target.gurmukhiColorItem = view;
    // Stored here as well as on the activity, because unbind needs this reference after it has
    // nulled the activity field.
    gurmukhiColorItemClickView = view;
    // The debouncing listener drops further clicks until its pending re-enable runs on the main
    // thread. This state is shared by all such listeners, so tapping two rows in quick succession
    // produces one callback, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every color row sends its own view to the same callback. The activity must tell rows
        // apart by that view, for example by comparing it with the stored item fields or by
        // reading its id.
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    // This block and the ones that follow repeat the same pattern for each text kind: a label, a
    // color swatch, and a clickable row wired to the shared callback. A new kind needs all three
    // ids in the layout, plus matching clears in unbind.
    target.gurbaniHeadersColorTextView = Utils.findRequiredViewAsType(source, R.id.gurbani_headers_color_text_view, "field 'gurbaniHeadersColorTextView'", TextView.class);
    target.gurbaniHeadersColorView = Utils.findRequiredView(source, R.id.gurbani_headers_color_view, "field 'gurbaniHeadersColorView'");
    view = Utils.findRequiredView(source, R.id.gurbani_headers_color_item, "field 'gurbaniHeadersColorItem' and method 'onColorSettingsItemClicked'");
    target.gurbaniHeadersColorItem = view;
    gurbaniHeadersColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    target.englishColorTextView = Utils.findRequiredViewAsType(source, R.id.english_color_text_view, "field 'englishColorTextView'", TextView.class);
    target.englishColorView = Utils.findRequiredView(source, R.id.english_color_view, "field 'englishColorView'");
    view = Utils.findRequiredView(source, R.id.english_color_item, "field 'englishColorItem' and method 'onColorSettingsItemClicked'");
    target.englishColorItem = view;
    englishColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    target.transliterationColorTextView = Utils.findRequiredViewAsType(source, R.id.transliteration_color_text_view, "field 'transliterationColorTextView'", TextView.class);
    target.transliterationColorView = Utils.findRequiredView(source, R.id.transliteration_color_view, "field 'transliterationColorView'");
    view = Utils.findRequiredView(source, R.id.transliteration_color_item, "field 'transliterationColorItem' and method 'onColorSettingsItemClicked'");
    target.transliterationColorItem = view;
    transliterationColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    target.punjabiColorTextView = Utils.findRequiredViewAsType(source, R.id.punjabi_color_text_view, "field 'punjabiColorTextView'", TextView.class);
    target.punjabiColorView = Utils.findRequiredView(source, R.id.punjabi_color_view, "field 'punjabiColorView'");
    view = Utils.findRequiredView(source, R.id.punjabi_color_item, "field 'punjabiColorItem' and method 'onColorSettingsItemClicked'");
    target.punjabiColorItem = view;
    punjabiColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    target.punjabiTAColorTextView = Utils.findRequiredViewAsType(source, R.id.punjabi_ta_color_text_view, "field 'punjabiTAColorTextView'", TextView.class);
    target.punjabiTAColorView = Utils.findRequiredView(source, R.id.punjabi_ta_color_view, "field 'punjabiTAColorView'");
    view = Utils.findRequiredView(source, R.id.punjabi_ta_color_item, "field 'punjabiTAColorItem' and method 'onColorSettingsItemClicked'");
    target.punjabiTAColorItem = view;
    punjabiTAColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    target.punjabiMSColorTextView = Utils.findRequiredViewAsType(source, R.id.punjabi_ms_color_text_view, "field 'punjabiMSColorTextView'", TextView.class);
    target.punjabiMSColorView = Utils.findRequiredView(source, R.id.punjabi_ms_color_view, "field 'punjabiMSColorView'");
    view = Utils.findRequiredView(source, R.id.punjabi_ms_color_item, "field 'punjabiMSColorItem' and method 'onColorSettingsItemClicked'");
    target.punjabiMSColorItem = view;
    punjabiMSColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    target.punjabiFTColorTextView = Utils.findRequiredViewAsType(source, R.id.punjabi_ft_color_text_view, "field 'punjabiFTColorTextView'", TextView.class);
    target.punjabiFTColorView = Utils.findRequiredView(source, R.id.punjabi_ft_color_view, "field 'punjabiFTColorView'");
    view = Utils.findRequiredView(source, R.id.punjabi_ft_color_item, "field 'punjabiFTColorItem' and method 'onColorSettingsItemClicked'");
    target.punjabiFTColorItem = view;
    punjabiFTColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    target.spanishColorTextView = Utils.findRequiredViewAsType(source, R.id.spanish_color_text_view, "field 'spanishColorTextView'", TextView.class);
    target.spanishColorView = Utils.findRequiredView(source, R.id.spanish_color_view, "field 'spanishColorView'");
    view = Utils.findRequiredView(source, R.id.spanish_color_item, "field 'spanishColorItem' and method 'onColorSettingsItemClicked'");
    target.spanishColorItem = view;
    spanishColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    target.referenceColorTextView = Utils.findRequiredViewAsType(source, R.id.reference_color_text_view, "field 'referenceColorTextView'", TextView.class);
    target.referenceColorView = Utils.findRequiredView(source, R.id.reference_color_view, "field 'referenceColorView'");
    view = Utils.findRequiredView(source, R.id.reference_color_item, "field 'referenceColorItem' and method 'onColorSettingsItemClicked'");
    target.referenceColorItem = view;
    referenceColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    target.highlightColorTextView = Utils.findRequiredViewAsType(source, R.id.highlight_color_text_view, "field 'highlightColorTextView'", TextView.class);
    target.highlightColorView = Utils.findRequiredView(source, R.id.highlight_color_view, "field 'highlightColorView'");
    view = Utils.findRequiredView(source, R.id.highlight_color_item, "field 'highlightColorItem' and method 'onColorSettingsItemClicked'");
    target.highlightColorItem = view;
    highlightColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    target.larivaarColorTextView = Utils.findRequiredViewAsType(source, R.id.larivaar_color_text_view, "field 'larivaarColorTextView'", TextView.class);
    target.larivaarColorView = Utils.findRequiredView(source, R.id.larivaar_color_view, "field 'larivaarColorView'");
    view = Utils.findRequiredView(source, R.id.larivaar_color_item, "field 'larivaarColorItem' and method 'onColorSettingsItemClicked'");
    target.larivaarColorItem = view;
    larivaarColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    target.bisraamColorTextView = Utils.findRequiredViewAsType(source, R.id.bisraam_color_text_view, "field 'bisraamColorTextView'", TextView.class);
    target.bisraamColorView = Utils.findRequiredView(source, R.id.bisraam_color_view, "field 'bisraamColorView'");
    view = Utils.findRequiredView(source, R.id.bisraam_color_item, "field 'bisraamColorItem' and method 'onColorSettingsItemClicked'");
    target.bisraamColorItem = view;
    bisraamColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    // This row binds two labels, a normal one and a soft one. Both are bound to the single
    // clickable item below, and both must be cleared in unbind.
    target.gurbaniBisraamColorTextView = Utils.findRequiredViewAsType(source, R.id.gurbani_bisraam_color_text_view, "field 'gurbaniBisraamColorTextView'", TextView.class);
    target.gurbaniBisraamSoftColorTextView = Utils.findRequiredViewAsType(source, R.id.gurbani_bisraam_soft_color_text_view, "field 'gurbaniBisraamSoftColorTextView'", TextView.class);
    target.gurbaniBisraamColorView = Utils.findRequiredView(source, R.id.gurbani_bisraam_color_view, "field 'gurbaniBisraamColorView'");
    view = Utils.findRequiredView(source, R.id.gurbani_bisraam_color_item, "field 'gurbaniBisraamColorItem' and method 'onColorSettingsItemClicked'");
    target.gurbaniBisraamColorItem = view;
    gurbaniBisraamColorItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onColorSettingsItemClicked(clickedView);
      }
    });
    // The brightness checkbox is bound as a platform CheckBox, unlike the SwitchCompat toggles
    // above, and no listener is set here.
    target.checkBoxBrightness = Utils.findRequiredViewAsType(source, R.id.checkbox_brightness, "field 'checkBoxBrightness'", CheckBox.class);
    // Swatches are looked up as plain views first, so the same reference can carry the listener.
    // The cast to ImageView is done separately for the field.
    view = Utils.findRequiredView(source, R.id.color_schema_0, "field 'colorSchema0' and method 'onClickColorViews'");
    // castView throws at bind time if this id is not an ImageView. That guarantees the castParam
    // in the click handler cannot fail for this view.
    target.colorSchema0 = Utils.castView(view, R.id.color_schema_0, "field 'colorSchema0'", ImageView.class);
    colorSchema0ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is cast back to ImageView so the callback receives the typed swatch.
        // The extra arguments only label the listener method, the callback and their parameter
        // positions in the error thrown if the cast fails.
        target.onClickColorViews(Utils.<ImageView>castParam(clickedView, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.color_schema_1, "field 'colorSchema1' and method 'onClickColorViews'");
    target.colorSchema1 = Utils.castView(view, R.id.color_schema_1, "field 'colorSchema1'", ImageView.class);
    colorSchema1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickColorViews(Utils.<ImageView>castParam(clickedView, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.color_schema_2, "field 'colorSchema2' and method 'onClickColorViews'");
    target.colorSchema2 = Utils.castView(view, R.id.color_schema_2, "field 'colorSchema2'", ImageView.class);
    colorSchema2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickColorViews(Utils.<ImageView>castParam(clickedView, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.color_schema_3, "field 'colorSchema3' and method 'onClickColorViews'");
    target.colorSchema3 = Utils.castView(view, R.id.color_schema_3, "field 'colorSchema3'", ImageView.class);
    colorSchema3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickColorViews(Utils.<ImageView>castParam(clickedView, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.color_schema_4, "field 'colorSchema4' and method 'onClickColorViews'");
    target.colorSchema4 = Utils.castView(view, R.id.color_schema_4, "field 'colorSchema4'", ImageView.class);
    colorSchema4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickColorViews(Utils.<ImageView>castParam(clickedView, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.color_schema_5, "field 'colorSchema5' and method 'onClickColorViews'");
    target.colorSchema5 = Utils.castView(view, R.id.color_schema_5, "field 'colorSchema5'", ImageView.class);
    colorSchema5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickColorViews(Utils.<ImageView>castParam(clickedView, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
    // This is the last swatch. The schema ids run from 0 to 6, and each needs a matching field and
    // click-view reference here and a matching teardown in unbind.
    view = Utils.findRequiredView(source, R.id.color_schema_6, "field 'colorSchema6' and method 'onClickColorViews'");
    target.colorSchema6 = Utils.castView(view, R.id.color_schema_6, "field 'colorSchema6'", ImageView.class);
    colorSchema6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickColorViews(Utils.<ImageView>castParam(clickedView, "doClick", 0, "onClickColorViews", 0, ImageView.class));
      }
    });
  }

  /**
   * Releases the activity's view references and detaches every click listener. This order matters:
   * the listeners capture the activity, so leaving them on the views would keep the activity
   * reachable through its view tree.
   */
  @Override
  public void unbind() {
    // A local copy is taken before the field is cleared, so the activity fields can still be
    // nulled through it.
    MaterialSettingsActivity target = this.target;
    // A second unbind, or an unbind after a failed constructor left nothing to clear, stops here
    // with an exception instead of failing partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work. If a later step throws, a repeated call is still rejected by
    // the check above rather than running the teardown twice.
    this.target = null;

    // Nulling these fields lets a later access in the activity fail fast with a
    // NullPointerException instead of touching a view from a dead layout. The list must stay in
    // step with the fields assigned in the constructor.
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

    // Passing null to setOnClickListener removes the debouncing listener, and with it the captured
    // activity reference. The local reference is then dropped so this binding no longer holds the
    // view.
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
    // Swatches are torn down through their saved click views because the activity's typed fields
    // were already nulled above.
    colorSchema0ClickView.setOnClickListener(null);
    colorSchema0ClickView = null;
    colorSchema1ClickView.setOnClickListener(null);
    colorSchema1ClickView = null;
    colorSchema2ClickView.setOnClickListener(null);
    colorSchema2ClickView = null;
    colorSchema3ClickView.setOnClickListener(null);
    colorSchema3ClickView = null;
    colorSchema4ClickView.setOnClickListener(null);
    colorSchema4ClickView = null;
    colorSchema5ClickView.setOnClickListener(null);
    colorSchema5ClickView = null;
    colorSchema6ClickView.setOnClickListener(null);
    colorSchema6ClickView = null;

    // The base unbind runs last, after this class has released its own state, mirroring the
    // constructor, which called the base first.
    super.unbind();
  }
}
