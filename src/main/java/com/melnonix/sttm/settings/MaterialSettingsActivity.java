/*
 * Provides a display-settings screen with switches for keep-screen-on, left alignment, continuous
 * scroll and default text colors, a brightness slider with a system-brightness checkbox, a row of
 * color schemas, and a list of per-language text colors with live previews. Each change is copied
 * into every settings model named in SettingsType.values through the AppSettingsManager singleton,
 * so all view types hold the same value; color and schema changes are then uploaded once after the
 * loop. onCreate wires the listeners from the VIEW_SETTINGS model, and refreshContentUI repaints
 * the previews, switches and slider from getSettings(). Which section is open is kept in view tags
 * and restored after recreation, and a local back-press broadcast is handled only between onStart
 * and onStop.
 */
package com.melnonix.sttm.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.colorpicker.shishank.colorpicker.ColorPicker;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialNavigationActivity;
import com.melnonix.sttm.modern.extensions.SwitchCompatExtension;
import com.melnonix.sttm.modern.extensions.ViewExtension;
import com.melnonix.sttm.modern.manager.settings.TextThemeColor;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.SettingsType;
import com.melnonix.sttm.utils.settings.TextTheme;

import java.util.List;

public class MaterialSettingsActivity extends BaseMaterialNavigationActivity {

    /**
     * The tag of this view, "SELECTED" or "UNSELECTED" as written by showColorTheme, records
     * whether the color schema section is open; onSaveInstanceState reads it to decide what to
     * restore.
     */
    @BindView(R.id.color_theme_v)
    View colorThemeV;
    /**
     * Same tag scheme as colorThemeV, written by showTextTheme for the text theme section.
     */
    @BindView(R.id.text_theme_v)
    View textThemeV;
    /**
     * Each child must be an ImageView whose tag is a color schema index: refreshImage casts every
     * child and parses its tag, and onClickColorViews ignores taps while this container is not
     * visible.
     */
    @BindView(R.id.color_schemas_content_ll)
    LinearLayout colorSchemasContentLl;
    @BindView(R.id.text_theme_ll)
    View textThemeLl;
    @BindView(R.id.keep_screen_awake_cb)
    SwitchCompat screenCb;
    @BindView(R.id.left_align_all_text_cb)
    SwitchCompat leftAlignAllTextCb;
    @BindView(R.id.continuous_scroll_v_cb)
    SwitchCompat continuousScrollCb;
    /**
     * While checked, slider movement no longer changes the screen brightness, because
     * onProgressChanged tests isUseSystemBrightness before applying it.
     */
    @BindView(R.id.checkbox_brightness)
    CheckBox checkBoxBrightness;
    @BindView(R.id.text_colors_defaults_cb)
    SwitchCompat textColorsDefaultsCb;
    @BindView(R.id.brightness_iv)
    ImageView brightnessIv;
    @BindView(R.id.brightness_slider)
    SeekBarCompat brightnessSeekBar;
    @BindView(R.id.color_schema_0)
    ImageView colorSchema0;
    @BindView(R.id.color_schema_1)
    ImageView colorSchema1;
    @BindView(R.id.color_schema_2)
    ImageView colorSchema2;
    @BindView(R.id.color_schema_3)
    ImageView colorSchema3;
    @BindView(R.id.color_schema_4)
    ImageView colorSchema4;
    @BindView(R.id.color_schema_5)
    ImageView colorSchema5;
    @BindView(R.id.color_schema_6)
    ImageView colorSchema6;
    /**
     * These item rows are the click targets that open the color picker, and they are also
     * collected in colorItems so they can be hidden together.
     */
    @BindView(R.id.gurmukhi_color_item)
    View gurmukhiColorItem;
    @BindView(R.id.gurbani_headers_color_item)
    View gurbaniHeadersColorItem;
    @BindView(R.id.english_color_item)
    View englishColorItem;
    @BindView(R.id.transliteration_color_item)
    View transliterationColorItem;
    @BindView(R.id.punjabi_color_item)
    View punjabiColorItem;
    @BindView(R.id.punjabi_ta_color_item)
    View punjabiTAColorItem;
    @BindView(R.id.punjabi_ms_color_item)
    View punjabiMSColorItem;
    @BindView(R.id.punjabi_ft_color_item)
    View punjabiFTColorItem;
    @BindView(R.id.spanish_color_item)
    View spanishColorItem;
    @BindView(R.id.reference_color_item)
    View referenceColorItem;
    @BindView(R.id.highlight_color_item)
    View highlightColorItem;
    @BindView(R.id.bisraam_color_item)
    View bisraamColorItem;
    @BindView(R.id.gurbani_bisraam_color_item)
    View gurbaniBisraamColorItem;
    @BindView(R.id.larivaar_color_item)
    View larivaarColorItem;


    /**
     * Each text view and color view below forms a preview pair, which setColorForView paints with
     * the sample text color and the background color of one setting.
     */
    @BindView(R.id.gurmukhi_color_view)
    View gurmukhiColorView;
    @BindView(R.id.gurmukhi_color_text_view)
    TextView gurmukhiColorTextView;
    @BindView(R.id.gurbani_headers_color_text_view)
    TextView gurbaniHeadersColorTextView;
    @BindView(R.id.gurbani_headers_color_view)
    View gurbaniHeadersColorView;
    @BindView(R.id.english_color_text_view)
    TextView englishColorTextView;
    @BindView(R.id.english_color_view)
    View englishColorView;
    @BindView(R.id.transliteration_color_text_view)
    TextView transliterationColorTextView;
    @BindView(R.id.transliteration_color_view)
    View transliterationColorView;
    @BindView(R.id.punjabi_color_text_view)
    TextView punjabiColorTextView;
    @BindView(R.id.punjabi_color_view)
    View punjabiColorView;
    @BindView(R.id.punjabi_ta_color_text_view)
    TextView punjabiTAColorTextView;
    @BindView(R.id.punjabi_ta_color_view)
    View punjabiTAColorView;
    @BindView(R.id.punjabi_ms_color_text_view)
    TextView punjabiMSColorTextView;
    @BindView(R.id.punjabi_ms_color_view)
    View punjabiMSColorView;
    @BindView(R.id.punjabi_ft_color_text_view)
    TextView punjabiFTColorTextView;
    @BindView(R.id.punjabi_ft_color_view)
    View punjabiFTColorView;
    @BindView(R.id.spanish_color_text_view)
    TextView spanishColorTextView;
    @BindView(R.id.spanish_color_view)
    View spanishColorView;
    @BindView(R.id.reference_color_text_view)
    TextView referenceColorTextView;
    @BindView(R.id.reference_color_view)
    View referenceColorView;
    @BindView(R.id.highlight_color_text_view)
    TextView highlightColorTextView;
    @BindView(R.id.highlight_color_view)
    View highlightColorView;
    @BindView(R.id.bisraam_color_text_view)
    TextView bisraamColorTextView;
    @BindView(R.id.bisraam_color_view)
    View bisraamColorView;

    @BindView(R.id.gurbani_bisraam_color_text_view)
    TextView gurbaniBisraamColorTextView;

    /**
     * Only the gurbani bisraam case of setColorForView sets the text and color of this view; no
     * other path touches it.
     */
    @BindView(R.id.gurbani_bisraam_soft_color_text_view)
    TextView gurbaniBisraamSoftColorTextView;

    @BindView(R.id.gurbani_bisraam_color_view)
    View gurbaniBisraamColorView;

    @BindView(R.id.larivaar_color_text_view)
    TextView larivaarColorTextView;
    @BindView(R.id.larivaar_color_view)
    View larivaarColorView;



    View [] colorItems;

    /**
     * Last color reported by the picker; the picker listener writes it and the dialog's positive
     * button reads it, so it belongs to the dialog that is open at the moment.
     */
    private int color;

    /**
     * Created in onCreate and used by refreshContentUI to look up schema colors and the text color
     * for a text theme.
     */
    private ColorStyles colorStyles;

    /**
     * Bundle key whose value is 0 when the color schema section was open and 1 when the text theme
     * section was open.
     */
    private final String SELECTED_SETTING_OPTION = "SELECTED_SETTING_OPTION";

    @Override
    protected int getActivityLayoutResourceId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        turnOffDrawer();
        hideDrawerMenuBtn();

        colorStyles = new ColorStyles(this);

        // The order here has no effect on behavior, since the array is only passed whole to
        // ViewExtension.setVisible.
        colorItems = (new View[] {gurmukhiColorItem, gurbaniHeadersColorItem, englishColorItem, transliterationColorItem,
                punjabiColorItem, punjabiTAColorItem, punjabiMSColorItem, punjabiFTColorItem,
                spanishColorItem, referenceColorItem, highlightColorItem, bisraamColorItem, gurbaniBisraamColorItem,
                larivaarColorItem});

        // The listeners below capture this one model: the slider reads its system-brightness flag
        // and the checkbox restores its stored brightness.
        final AppSettingsModel settings = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS");

        int brightness = settings.getBrightness();
        brightnessSeekBar.setProgress(brightness);
        // Brightness is applied live on every progress change, but saved only when the finger
        // lifts, so a drag causes one save instead of one per step.
        brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Log.i("onProgressChanged", "" + i);
                // With system brightness on, the slider can still move, but the window brightness
                // is left alone.
                if (!settings.isUseSystemBrightness()) {
                    MaterialSettingsActivity.this.setBrightness(i);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // saveBrightness copies the released value into every settings type, not only into
                // VIEW_SETTINGS.
                saveBrightness(seekBar.getProgress());
            }


        });

        // Each switch is set to its stored state before its listener is attached, so this initial
        // setChecked does not save anything.
        screenCb.setChecked(settings.isKeepScreenOn());
        screenCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MaterialSettingsActivity.this.setKeepScreenAlive(b);
            }
        });

        leftAlignAllTextCb.setChecked(settings.isAlignLeft());
        leftAlignAllTextCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MaterialSettingsActivity.this.setAlignLeft(b);
            }
        });

        continuousScrollCb.setChecked(settings.isContinuousScroll());
        continuousScrollCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MaterialSettingsActivity.this.setContinuousScroll(b);
            }
        });

        checkBoxBrightness.setChecked(settings.isUseSystemBrightness());
        // Checking the box saves the flag everywhere and calls setBrightness(0); unchecking it
        // calls setBrightness with the brightness held by the captured VIEW_SETTINGS model.
        checkBoxBrightness.setOnCheckedChangeListener((compoundButton, b) -> {
            MaterialSettingsActivity.this.setUseSystemBrightness(b);
            if (b) {
                MaterialSettingsActivity.this.setBrightness(0);
            } else {
                MaterialSettingsActivity.this.setBrightness(settings.getBrightness());
            }
        });

        textColorsDefaultsCb.setChecked(settings.isUseTextColorsDefaults());
        textColorsDefaultsCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                MaterialSettingsActivity.this.setUseTextColorsDefaults(b);
                // Turning the defaults on hides all fourteen color rows, and turning them off
                // shows them again.
                ViewExtension.setVisible(colorItems, !b);
            }
        });

        // Brings row visibility in line with the stored flag at start, since the listener above
        // only runs on later changes.
        ViewExtension.setVisible(colorItems, !settings.isUseTextColorsDefaults());

        // Only the values 0 and 1 reopen a section; the -1 default, or a missing key, leaves both
        // sections as the layout defines them.
        if (savedInstanceState != null) {
            int selectedOption = savedInstanceState.getInt(SELECTED_SETTING_OPTION, -1);
            if (selectedOption == 0) {
                showColorTheme(true);
            } else if (selectedOption == 1) {
                showTextTheme(true);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The color schema section is checked first, so if both tags read "SELECTED", the saved
        // value is 0.
        if (colorThemeV.getTag().toString().equalsIgnoreCase("SELECTED")) {
            outState.putInt(SELECTED_SETTING_OPTION, 0);
        } else if (textThemeV.getTag().toString().equalsIgnoreCase("SELECTED")){
            outState.putInt(SELECTED_SETTING_OPTION, 1);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits back-press broadcasts to the time
        // the screen is visible.
        subscribeToBroadcasts();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unsubscribeFromBroadcasts();
    }

    @Override
    protected boolean showMenuOnThisScreen() {
        return false;
    }

    /**
     * Writes the flag into every settings type using the three-argument saveSettings with true,
     * then applies it to this activity's window.
     */
    private void setKeepScreenAlive(boolean keepScreenOn) {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String viewType : SettingsType.values) {
            AppSettingsModel settings = appSettingsManager.getSettings(viewType);
            settings.setKeepScreenOn(keepScreenOn);
            appSettingsManager.saveSettings(settings, viewType, true);
        }
        setKeepScreenOn(keepScreenOn);
    }

    /**
     * Unlike the toggles, this uses the two-argument saveSettings and uploads nothing afterwards.
     */
    private void saveBrightness(int brightness) {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String viewType : SettingsType.values) {
            AppSettingsModel settings = appSettingsManager.getSettings(viewType);
            settings.setBrightness(brightness);
            appSettingsManager.saveSettings(settings, viewType);
        }
    }

    /**
     * Same pattern as setKeepScreenAlive, except that nothing is applied to the window.
     */
    private void setAlignLeft(boolean isAlignLeft) {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String viewType : SettingsType.values) {
            AppSettingsModel settings = appSettingsManager.getSettings(viewType);
            settings.setAlignLeft(isAlignLeft);
            appSettingsManager.saveSettings(settings, viewType, true);
        }
    }

    private void setContinuousScroll(boolean useContinuousScroll) {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String viewType : SettingsType.values) {
            AppSettingsModel settings = appSettingsManager.getSettings(viewType);
            settings.setContinuousScroll(useContinuousScroll);
            appSettingsManager.saveSettings(settings, viewType, true);
        }
    }

    private void setUseTextColorsDefaults(boolean useTextColorsDefaults) {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String viewType : SettingsType.values) {
            AppSettingsModel settings = appSettingsManager.getSettings(viewType);
            settings.setUseTextColorsDefaults(useTextColorsDefaults);
            appSettingsManager.saveSettings(settings, viewType, true);
        }
    }

    private void setUseSystemBrightness(boolean useSystemBrightness) {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String viewType : SettingsType.values) {
            AppSettingsModel settings = appSettingsManager.getSettings(viewType);
            settings.setUseSystemBrightness(useSystemBrightness);
            appSettingsManager.saveSettings(settings, viewType, true);
        }
    }

    /**
     * Each of the fourteen item ids listed here must also have a case in saveColorSettings,
     * because its default throws IllegalArgumentException.
     */
    @OnClick({R.id.gurmukhi_color_item, R.id.gurbani_headers_color_item, R.id.english_color_item,
    R.id.transliteration_color_item, R.id.punjabi_color_item, R.id.punjabi_ta_color_item,
    R.id.punjabi_ms_color_item, R.id.punjabi_ft_color_item, R.id.spanish_color_item,
    R.id.reference_color_item, R.id.highlight_color_item, R.id.bisraam_color_item,
    R.id.gurbani_bisraam_color_item, R.id.larivaar_color_item})
    void onColorSettingsItemClicked(View view) {
        final int viewId = view.getId();
        // A one-element array so the lambdas can change it; pressing Select without picking a
        // color saves nothing.
        final boolean[] picked = {false};
        // show() is called before the findViewById lookups below, because the dialog's content
        // views only exist once it has been shown.
        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(R.layout.color_picker_dialog)
                .setPositiveButton(R.string.select, (dialog, which) -> {
                    if (picked[0]) {
                        saveColorSettings(color, viewId);
                    }
                })
                .show();

        // This button flips between two picker drawables, and its selected state records which one
        // is showing: unselected shows color_palette, selected shows color_picker.
        TextView textView = alertDialog.findViewById(R.id.palette_button);
        textView.setSelected(false);
        textView.setText(R.string.show_gradient);

        final ColorPicker colorPicker = alertDialog.findViewById(R.id.color_picker);
        colorPicker.setGradientView(R.drawable.color_palette);
        // The color goes into the activity field, not a local, so the positive button reads the
        // value picked last.
        colorPicker.setColorSelectedListener((color, fromUser) -> {
            MaterialSettingsActivity.this.color = color;
            picked[0] = true;
        });

        textView.setOnClickListener(view1 -> {
            boolean isSelected = !textView.isSelected();
            textView.setSelected(isSelected);
            textView.setText(isSelected ? R.string.show_palette : R.string.show_gradient);
            colorPicker.setGradientView(isSelected ? R.drawable.color_picker : R.drawable.color_palette);
        });


    }

    /**
     * For each settings type, applies the color to the field chosen by viewId, saves it, and then
     * updates the on-screen preview and uploads once. Example: a pick on punjabi_ta_color_item
     * goes into the PUNJABI_TA slot of each model's own selected text theme.
     */
    private void saveColorSettings(@ColorInt int color, int viewId) {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String viewType : SettingsType.values) {
            AppSettingsModel settings = appSettingsManager.getSettings(viewType);

            switch (viewId) {
                case R.id.gurmukhi_color_item:
                    settings.setGurmukhiColor(color);
                    break;
                case R.id.gurbani_headers_color_item:
                    settings.setGurbaniHeadersColor(color);
                    break;
                case R.id.english_color_item:
                    settings.setEnglishColor(color);
                    break;
                case R.id.transliteration_color_item:
                    settings.setTransliterationColor(color);
                    break;
                case R.id.punjabi_color_item:
                    settings.setPunjabiColor(color);
                    break;
                case R.id.punjabi_ta_color_item:
                    // Some colors are kept per selected text theme, in the TextThemeColor slots.
                    // refreshContentUI reads the same slots, so the two must change together.
                    settings.setTextColorForTextTheme(this, settings.getSelectedTextThemeIndex(),
                            TextThemeColor.PUNJABI_TA, color);
                    break;
                case R.id.punjabi_ms_color_item:
                    settings.setTextColorForTextTheme(this, settings.getSelectedTextThemeIndex(),
                            TextThemeColor.PUNJABI_MS, color);
                    break;
                case R.id.punjabi_ft_color_item:
                    settings.setTextColorForTextTheme(this, settings.getSelectedTextThemeIndex(),
                            TextThemeColor.PUNJABI_FT, color);
                    break;
                case R.id.spanish_color_item:
                    settings.setSpanishColor(color);
                    break;
                case R.id.reference_color_item:
                    settings.setReferenceColor(color);
                    break;
                case R.id.highlight_color_item:
                    settings.setTextColorForTextTheme(this, settings.getSelectedTextThemeIndex(),
                            TextThemeColor.HIGHLIGHT, color);
                    break;
                case R.id.bisraam_color_item:
                    settings.setTextColorForTextTheme(this, settings.getSelectedTextThemeIndex(),
                            TextThemeColor.GURBANI_BISRAM, color);
                    break;
                case R.id.gurbani_bisraam_color_item:
                    settings.setTextColorForTextTheme(this, settings.getSelectedTextThemeIndex(),
                            TextThemeColor.GURBANI_BISRAM_SOFT, color);
                    break;
                case R.id.larivaar_color_item:
                    settings.setLarivaarColor(color);
                    break;
                default:
                    // Any view id that is not listed above fails here on the first model, before
                    // anything has been saved.
                    throw new IllegalArgumentException();
            }

            appSettingsManager.saveSettings(settings, viewType);
        }
        // The preview is repainted only after every type has been saved, because the gurmukhi case
        // reads the saved bisraam and larivaar colors through getSettings().
        setColorForView(viewId, color);
        AppSettingsManager.getInstance().uploadSettings();
    }

    private void setColorForView(int viewId, @ColorInt int color) {
        // Most cases tint one text view and one color swatch. The Gurmukhi, bisraam and larivaar
        // cases use two-color text, where the first half is in the Gurmukhi color and the second
        // half in the other color.
        switch (viewId) {
            case R.id.gurmukhi_color_item:
                gurmukhiColorTextView.setTextColor(color);
                gurmukhiColorView.setBackgroundColor(color);
                // Bisraam and larivaar previews contain Gurmukhi text, so a new Gurmukhi color
                // forces all three to be redrawn with the stored colors for the current text
                // theme.
                int bisraamColor = getSettings().getTextColorForTextTheme(this, getSettings().getSelectedTextThemeIndex(), TextThemeColor.GURBANI_BISRAM);
                int gurbaniBisraamColor = getSettings().getTextColorForTextTheme(this, getSettings().getSelectedTextThemeIndex(), TextThemeColor.GURBANI_BISRAM_SOFT);
                bisraamColorView.setBackgroundColor(bisraamColor);
                // Example: with the Gurmukhi color first, colorize puts the first half of the
                // string in the Gurmukhi color and the rest in the bisraam color.
                bisraamColorTextView.setText(colorize(getString(R.string.bisraam_color), color, bisraamColor));
                gurbaniBisraamColorView.setBackgroundColor(gurbaniBisraamColor);
                gurbaniBisraamColorTextView.setText(colorize(getString(R.string.bisraam_color), color, gurbaniBisraamColor));
                larivaarColorView.setBackgroundColor(getSettings().getLarivaarColor());
                larivaarColorTextView.setText(colorize(getString(R.string.larivaar_color), color, getSettings().getLarivaarColor()));


                break;
            case R.id.gurbani_headers_color_item:
                gurbaniHeadersColorTextView.setTextColor(color);
                gurbaniHeadersColorView.setBackgroundColor(color);
                break;
            case R.id.english_color_item:
                englishColorTextView.setTextColor(color);
                englishColorView.setBackgroundColor(color);
                break;
            case R.id.transliteration_color_item:
                transliterationColorTextView.setTextColor(color);
                transliterationColorView.setBackgroundColor(color);
                break;
            case R.id.punjabi_color_item:
                punjabiColorTextView.setTextColor(color);
                punjabiColorView.setBackgroundColor(color);
                break;
            case R.id.punjabi_ta_color_item:
                punjabiTAColorTextView.setTextColor(color);
                punjabiTAColorView.setBackgroundColor(color);
                break;
            case R.id.punjabi_ms_color_item:
                punjabiMSColorTextView.setTextColor(color);
                punjabiMSColorView.setBackgroundColor(color);
                break;
            case R.id.punjabi_ft_color_item:
                punjabiFTColorTextView.setTextColor(color);
                punjabiFTColorView.setBackgroundColor(color);
                break;
            case R.id.spanish_color_item:
                spanishColorTextView.setTextColor(color);
                spanishColorView.setBackgroundColor(color);
                break;
            case R.id.reference_color_item:
                referenceColorTextView.setTextColor(color);
                referenceColorView.setBackgroundColor(color);
                break;
            case R.id.highlight_color_item:
                highlightColorTextView.setTextColor(color);
                highlightColorView.setBackgroundColor(color);
                break;
            case R.id.bisraam_color_item:
                bisraamColorView.setBackgroundColor(color);
                // The Gurmukhi half comes from stored settings, so this preview matches what the
                // gurmukhi case draws.
                bisraamColorTextView.setText(colorize(getString(R.string.bisraam_color), getSettings().getGurmukhiColor(),
                        color));
                break;
            case R.id.gurbani_bisraam_color_item:
                gurbaniBisraamColorView.setBackgroundColor(color);
                gurbaniBisraamColorTextView.setText(colorize(getString(R.string.bisraam_color), getSettings().getGurmukhiColor(),
                        color));
                // The soft sample is painted as a whole in the chosen color, not split.
                gurbaniBisraamSoftColorTextView.setText(getString(R.string.bisraam_soft_text));
                gurbaniBisraamSoftColorTextView.setTextColor(color);
                break;
            case R.id.larivaar_color_item:
                larivaarColorView.setBackgroundColor(color);
                larivaarColorTextView.setText(colorize(getString(R.string.larivaar_color), getSettings().getGurmukhiColor(),
                        color));
                break;

        }
    }

    // Splits the text into equal parts, one per color; the last part takes the remainder.
    private static Spanned colorize(String text, @ColorInt  int ...colors) {
        // Strings shorter than the color count are returned without any span, so each part always
        // has at least one character.
        if (text.length() < colors.length) {
            return new SpannableString(text);
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();

        int characterStart = 0;
        // Part size is the integer quotient. Example: 10 characters and 3 colors gives parts of 3,
        // 3 and 4, so the ranges are 0–3, 3–6 and 6–10.
        int characterEnd = text.length() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            SpannableString fixedSpannableString =
                    new SpannableString(text.subSequence(characterStart, characterEnd));
            // A color of 0 adds no span, so that part keeps the TextView's own text color.
            if (colors[i] != 0) {
                fixedSpannableString.setSpan(new ForegroundColorSpan(colors[i]), 0,
                        fixedSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            builder.append(fixedSpannableString);
            characterStart = characterEnd;
            // While the second-to-last part is being built, the end for the final part is set to
            // text.length(), so rounding leftovers go to the last part; with one color, the first
            // end is already the full length.
            characterEnd = i == colors.length - 2 ? text.length() : characterEnd + (text.length() / colors.length);
        }
        return builder;
    }

    @OnClick({R.id.color_schema_0, R.id.color_schema_1, R.id.color_schema_2, R.id.color_schema_3, R.id.color_schema_4,
    R.id.color_schema_5, R.id.color_schema_6})
    void onClickColorViews(ImageView imageView) {
        // Taps on schema images do nothing while the schema section is hidden.
        if (colorSchemasContentLl.getVisibility() == View.VISIBLE) {
            switch (imageView.getId()) {
                case R.id.color_schema_0:
                    saveSelectedThemeSchema(colorSchema0, R.style.ColorSchema0);
                    break;
                case R.id.color_schema_1:
                    saveSelectedThemeSchema(colorSchema1, R.style.ColorSchema1);
                    break;
                case R.id.color_schema_2:
                    saveSelectedThemeSchema(colorSchema2, R.style.ColorSchema2);
                    break;
                case R.id.color_schema_3:
                    saveSelectedThemeSchema(colorSchema3, R.style.ColorSchema3);
                    break;
                case R.id.color_schema_4:
                    saveSelectedThemeSchema(colorSchema4, R.style.ColorSchema4);
                    break;
                case R.id.color_schema_5:
                    saveSelectedThemeSchema(colorSchema5, R.style.ColorSchema5);
                    break;
                case R.id.color_schema_6:
                    saveSelectedThemeSchema(colorSchema6, R.style.ColorSchema6);
                    break;
            }
        }
    }

    private void refreshImage() {
        ColorStyles colorStyles = new ColorStyles(this);
        List<String[]> colorSchemas = colorStyles.getColorSchemas();

        // Rebuilds each swatch: the background is element 3 of the schema indexed by the image's
        // tag, and the check drawable goes only on the image whose tag equals the saved
        // colorSchemaIndex.
        for (int i = 0; i < colorSchemasContentLl.getChildCount(); i++) {
            ImageView imageView = (ImageView) colorSchemasContentLl.getChildAt(i);

            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(8);
            // Throws if a tag is not an integer, if it is outside the list returned by
            // getColorSchemas, or if element 3 is not a color string that Color.parseColor
            // accepts.
            gd.setColor(Color.parseColor(colorSchemas.get(Integer.valueOf(imageView.getTag().toString()))[3]));
            imageView.setBackground(gd);

            AppSettingsModel settings = getSettings();

            if (Integer.valueOf(imageView.getTag().toString()) == settings.getColorSchemaIndex()) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_color_theme_choose));
            } else {
                imageView.setImageDrawable(null);
            }
        }
    }

    private void saveSelectedThemeSchema(ImageView imageView, int colorSchemaResourceId) {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();

        // The schema index comes from the tapped image's tag; the colorSchemaResourceId argument
        // does not take part in what is saved.
        int colorSchemaIndex = Integer.valueOf(imageView.getTag().toString());

        for (String viewType : SettingsType.values) {
            AppSettingsModel settings = appSettingsManager.getSettings(viewType);
            settings.setColorSchemaIndex(colorSchemaIndex);
            appSettingsManager.saveSettings(settings, viewType);
        }

        // The check marks are redrawn before the upload, so the screen shows the new selection at
        // once.
        refreshImage();
        AppSettingsManager.getInstance().uploadSettings();
    }

    private void showColorTheme(boolean willShow) {
        if (willShow) {
            colorSchemasContentLl.setVisibility(View.VISIBLE);
            colorThemeV.setTag("SELECTED");
        } else {
            colorSchemasContentLl.setVisibility(View.GONE);
            colorThemeV.setTag("UNSELECTED");
        }
    }

    private void showTextTheme(boolean willShow) {
        if (willShow) {
            // Opening the text theme section closes the color schema section, so at most one of
            // the two is open after this call; closing it leaves the other section as it is.
            showColorTheme(false);
            textThemeLl.setVisibility(View.VISIBLE);
            textThemeV.setTag("SELECTED");
        } else {
            textThemeLl.setVisibility(View.GONE);
            textThemeV.setTag("UNSELECTED");
        }
    }

    @Override
    protected void refreshContentUI() {
        super.refreshContentUI();
        AppSettingsModel settings = getSettings();

        // The swatches are refreshed first; then the slider and switch colors are derived from the
        // saved schema and text theme.
        refreshImage();

        int selectedTextThemeIndex = settings.getSelectedTextThemeIndex();
        int colorSchemaIndex = settings.getColorSchemaIndex();

        String[] colorSchema = colorStyles.getColorSchemaByIndex(colorSchemaIndex);

        int thumbColor = -1;
        int progressColor = Color.LTGRAY;
        int progressBackgroundColor = Color.LTGRAY;
        int highlightColor = -1;

        // Example of the three outcomes: night theme with schema 5 sets progress background from
        // element 0, thumb from element 1, and leaves progress light gray and highlight at -1.
        // Schema 5 in another theme takes only highlight from element 3. Any other schema takes
        // progress from element 0 and highlight from element 3.
        boolean isNightTheme = settings.getSelectedTextThemeIndex() == TextTheme.NIGHT;
        boolean isColorSchemaPlum = colorSchemaIndex == 5;

        if (isNightTheme && isColorSchemaPlum) {
            progressBackgroundColor = Color.parseColor(colorSchema[0]);
            thumbColor = Color.parseColor(colorSchema[1]);
        }
        if (!isColorSchemaPlum) {
            progressColor = Color.parseColor(colorSchema[0]);
        }
        if (!isNightTheme || !isColorSchemaPlum) {
            highlightColor = Color.parseColor(colorSchema[3]);
        }

        // One color from the selected text theme is used for the brightness icon, the slider
        // thumb, the checkbox text and tint, and the text of every switch.
        int textColorForTextThemeIndex = colorStyles.getTextColorByTextThemeIndex(settings.getSelectedTextThemeIndex());

        SwitchCompat[] switchs = new SwitchCompat[]{screenCb, leftAlignAllTextCb, continuousScrollCb,
        textColorsDefaultsCb};
        brightnessIv.setColorFilter(textColorForTextThemeIndex);
        brightnessSeekBar.setThumbColor(textColorForTextThemeIndex);
        brightnessSeekBar.setProgressColor(progressColor);
        brightnessSeekBar.setProgressBackgroundColor(progressBackgroundColor);
        checkBoxBrightness.setTextColor(textColorForTextThemeIndex);
        // Below API 21 the checkbox tint has to go through CompoundButtonCompat; from API 21 the
        // platform setter is used directly.
        if (Build.VERSION.SDK_INT < 21){
            CompoundButtonCompat.setButtonTintList(checkBoxBrightness, ColorStateList.valueOf(textColorForTextThemeIndex));
        }else{
            checkBoxBrightness.setButtonTintList(ColorStateList.valueOf(textColorForTextThemeIndex));
        }

        // Every switch gets the same two-color thumb and track arrays, so all four look alike.
        for (SwitchCompat switchCompat: switchs) {
            switchCompat.setTextColor(textColorForTextThemeIndex);
            switchCompat.setHighlightColor(highlightColor);
            SwitchCompatExtension.setThumbTintColors(switchCompat, new int[] {thumbColor, highlightColor});
            SwitchCompatExtension.setTrackTintColors(switchCompat, new int []
                    {progressBackgroundColor, progressColor});
        }

        // setChecked triggers the listener only when the state actually changes; if the stored
        // flag differs, the value is saved again for every type.
        screenCb.setChecked(settings.isKeepScreenOn());
        textColorsDefaultsCb.setChecked(settings.isUseTextColorsDefaults());

        // Order matters here. The Gurmukhi case also rewrites the Bisraam, Gurbani Bisraam and
        // Larivaar previews, so it must run before their own calls below.
        setColorForView(R.id.gurmukhi_color_item, settings.getGurmukhiColor());
        setColorForView(R.id.gurbani_headers_color_item, settings.getGurbaniHeadersColor());
        setColorForView(R.id.english_color_item, settings.getEnglishColor());
        setColorForView(R.id.transliteration_color_item, settings.getTransliterationColor());
        setColorForView(R.id.punjabi_color_item, settings.getPunjabiColor());
        setColorForView(R.id.punjabi_ta_color_item, settings.getTextColorForTextTheme(this,
                selectedTextThemeIndex, TextThemeColor.PUNJABI_TA));
        setColorForView(R.id.punjabi_ms_color_item, settings.getTextColorForTextTheme(this, selectedTextThemeIndex,
                TextThemeColor.PUNJABI_MS));
        setColorForView(R.id.punjabi_ft_color_item, settings.getTextColorForTextTheme(this, selectedTextThemeIndex,
                TextThemeColor.PUNJABI_FT));
        setColorForView(R.id.spanish_color_item, settings.getSpanishColor());
        setColorForView(R.id.reference_color_item, settings.getReferenceColor());
        setColorForView(R.id.highlight_color_item, settings.getTextColorForTextTheme(this, selectedTextThemeIndex,
                TextThemeColor.HIGHLIGHT));
        setColorForView(R.id.bisraam_color_item, settings.getTextColorForTextTheme(this, selectedTextThemeIndex,
                TextThemeColor.GURBANI_BISRAM));
        setColorForView(R.id.gurbani_bisraam_color_item, settings.getTextColorForTextTheme(this,
                selectedTextThemeIndex, TextThemeColor.GURBANI_BISRAM_SOFT));
        setColorForView(R.id.larivaar_color_item, settings.getLarivaarColor());
    }

    /**
     * Any local broadcast with the back-pressed action closes this screen the same way as the
     * system back button.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ACTION_BACK_PRESSED".equals(intent.getAction())) {
                onBackPressed();
            }
        }
    };

    private void subscribeToBroadcasts() {
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app reach
        // the receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver((receiver),
                new IntentFilter("ACTION_BACK_PRESSED"));
    }

    private void unsubscribeFromBroadcasts() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }
}
