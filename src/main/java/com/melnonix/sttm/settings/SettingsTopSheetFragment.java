/*
 * Settings panel fragment that shows the reading-view options (brightness, keep-screen-on, left
 * alignment, continuous scroll, text-color defaults, color schema and per-text colors) and keeps
 * them in step with AppSettingsManager. onViewCreated reads the "VIEW_SETTINGS" model to seed each
 * control. It then attaches listeners that write each change into the model of every key in
 * SettingsType.values and, for brightness and keep-screen-on, also apply it to the host activity
 * at once. refreshContentUI repaints the tints, schema swatches and color previews from the
 * current "VIEW_SETTINGS" model; it runs at setup and again whenever a "SETTINGS_CHANGED"
 * broadcast for that type arrives while the fragment is started. Color choices go through a picker
 * dialog, saveColorSettings and setColorForView, and schema and color changes end with one
 * uploadSettings call.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.minimize.com.seek_bar_compat.SeekBarCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.colorpicker.shishank.colorpicker.ColorPicker;
import com.melnonix.sttm.R;
import com.melnonix.sttm.base.BaseMaterialMenuActivity;
import com.melnonix.sttm.modern.extensions.ActivityExtension;
import com.melnonix.sttm.modern.extensions.SwitchCompatExtension;
import com.melnonix.sttm.modern.extensions.ViewExtension;
import com.melnonix.sttm.modern.manager.settings.TextThemeColor;
import com.melnonix.sttm.modern.reading.ReadingPagesActivity;
import com.melnonix.sttm.search.shabadverses.ShabadVersesPagerActivity;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.settings.SettingsType;
import com.melnonix.sttm.utils.settings.TextTheme;

import java.util.List;

/**
 * The host must be a BaseMaterialMenuActivity, because the brightness and keep-screen-on handlers
 * cast getActivity() to it.
 */
public class SettingsTopSheetFragment extends Fragment
{
    @BindView(R.id.checkbox_brightness)
    CheckBox checkBoxBrightness;

    @BindView(R.id.brightness_slider)
    SeekBarCompat brightnessSeekBar;

    @BindView(R.id.brightness_iv)
    ImageView brightnessIv;

    @BindView(R.id.keep_screen_awake_cb)
    SwitchCompat screenCb;

    @BindView(R.id.left_align_all_text_cb)
    SwitchCompat leftAlignAllTextCb;

    @BindView(R.id.continuous_scroll_v_cb)
    SwitchCompat continuousScrollCb;

    @BindView(R.id.text_colors_defaults_cb)
    SwitchCompat textColorsDefaultsCb;

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it and sets it to
     * null so it cannot be unbound twice.
     */
    private Unbinder unbinder;

    @BindView(R.id.color_theme_v)
    View colorThemeV;

    @BindView(R.id.text_theme_v)
    View textThemeV;

    @BindView(R.id.color_schemas_content_ll)
    LinearLayout colorSchemasContentLl;

    @BindView(R.id.text_theme_ll)
    View textThemeLl;

    /**
     * Seven schema swatches inside colorSchemasContentLl; each tag, parsed as an integer, is the
     * schema index that refreshImage and saveSelectedThemeSchema use, so every tag must be
     * numeric.
     */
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
     * Clickable rows that open the color picker; the row's id selects the stored setting in
     * saveColorSettings and the preview in setColorForView.
     */
    @BindView(R.id.highlight_color_item)
    View highlightColorItem;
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
    @BindView(R.id.bisraam_color_item)
    View bisraamColorItem;
    @BindView(R.id.gurbani_bisraam_color_item)
    View gurbaniBisraamColorItem;
    @BindView(R.id.larivaar_color_item)
    View larivaarColorItem;

    /**
     * Preview text for each color; the bisraam and larivaar previews are two-color spans built by
     * colorize, while the rest take a plain text color.
     */
    @BindView(R.id.highlight_color_text_view)
    TextView highlightColorTextView;
    @BindView(R.id.gurmukhi_color_text_view)
    TextView gurmukhiColorTextView;
    @BindView(R.id.gurbani_headers_color_text_view)
    TextView gurbaniHeadersColorTextView;
    @BindView(R.id.english_color_text_view)
    TextView englishColorTextView;
    @BindView(R.id.transliteration_color_text_view)
    TextView transliterationColorTextView;
    @BindView(R.id.punjabi_color_text_view)
    TextView punjabiColorTextView;
    @BindView(R.id.punjabi_ta_color_text_view)
    TextView punjabiTAColorTextView;
    @BindView(R.id.punjabi_ms_color_text_view)
    TextView punjabiMSColorTextView;
    @BindView(R.id.punjabi_ft_color_text_view)
    TextView punjabiFTColorTextView;
    @BindView(R.id.spanish_color_text_view)
    TextView spanishColorTextView;
    @BindView(R.id.reference_color_text_view)
    TextView referenceColorTextView;
    @BindView(R.id.bisraam_color_text_view)
    TextView bisraamColorTextView;
    @BindView(R.id.gurbani_bisraam_color_text_view)
    TextView gurbaniBisraamColorTextView;
    @BindView(R.id.gurbani_bisraam_soft_color_text_view)
    TextView gurbaniBisraamSoftColorTextView;
    @BindView(R.id.larivaar_color_text_view)
    TextView larivaarColorTextView;

    /**
     * Swatches whose background shows the stored color of each row.
     */
    @BindView(R.id.highlight_color_view)
    View highlightColorView;
    @BindView(R.id.gurmukhi_color_view)
    View gurmukhiColorView;
    @BindView(R.id.gurbani_headers_color_view)
    View gurbaniHeadersColorView;
    @BindView(R.id.english_color_view)
    View englishColorView;
    @BindView(R.id.transliteration_color_view)
    View transliterationColorView;
    @BindView(R.id.punjabi_color_view)
    View punjabiColorView;
    @BindView(R.id.punjabi_ta_color_view)
    View punjabiTAColorView;
    @BindView(R.id.punjabi_ms_color_view)
    View punjabiMSColorView;
    @BindView(R.id.punjabi_ft_color_view)
    View punjabiFTColorView;
    @BindView(R.id.spanish_color_view)
    View spanishColorView;
    @BindView(R.id.reference_color_view)
    View referenceColorView;
    @BindView(R.id.bisraam_color_view)
    View bisraamColorView;
    @BindView(R.id.gurbani_bisraam_color_view)
    View gurbaniBisraamColorView;
    @BindView(R.id.larivaar_color_view)
    View larivaarColorView;

    /**
     * The last color reported by the picker in the open dialog; the dialog's Select button saves
     * it for the row that opened the dialog.
     */
    private int color;

    /**
     * All fourteen color rows, shown or hidden together as the text-color-defaults switch changes.
     */
    View[] colorItems;
    /**
     * Created in onViewCreated; refreshContentUI reads schema and text-theme colors from it, so it
     * must exist before the first refresh.
     */
    private ColorStyles colorStyles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        // From here until onDestroyView every @BindView field is populated and the @OnClick
        // handlers are wired.
        unbinder = ButterKnife.bind(SettingsTopSheetFragment.this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        this.colorStyles = new ColorStyles(requireActivity());
        // Built after binding, so the array holds the bound views rather than nulls.
        this.colorItems = new View[]{gurmukhiColorItem, gurbaniHeadersColorItem, englishColorItem, transliterationColorItem, punjabiColorItem, punjabiTAColorItem, punjabiMSColorItem, punjabiFTColorItem, spanishColorItem, referenceColorItem, highlightColorItem, bisraamColorItem, gurbaniBisraamColorItem, larivaarColorItem};

        // Only the "VIEW_SETTINGS" model seeds the controls, while the handlers below write to
        // every settings type.
        AppSettingsModel settings = AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS");

        int brightness = settings.getBrightness();

        // The progress is set before the listener is attached, so seeding the slider neither
        // applies nor saves a brightness.
        this.brightnessSeekBar.setProgress(brightness);

        this.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                Log.i("onProgressChanged", "" + progress);
                // This is a live preview: each step goes to the activity unless system brightness
                // is on, and the flag is read from the model captured above. Nothing is saved
                // until the drag ends.
                if (!settings.isUseSystemBrightness())
                {
                    ((BaseMaterialMenuActivity) getActivity()).setBrightness(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                // Saving only when the touch ends writes the settings once per drag instead of
                // once per progress step.
                saveBrightness(seekBar.getProgress());
            }
        });

        // Like the slider, each switch is checked before its listener is set, so the seed value is
        // not written back to the settings.
        this.screenCb.setChecked(settings.isKeepScreenOn());
        this.screenCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Stores the flag for every settings type and makes the activity apply it
                // immediately.
                setKeepScreenAlive(isChecked);
            }
        });

        this.leftAlignAllTextCb.setChecked(settings.isAlignLeft());
        this.leftAlignAllTextCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                setAlignLeft(isChecked);
            }
        });

        this.continuousScrollCb.setChecked(settings.isContinuousScroll());
        this.continuousScrollCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                setContinuousScroll(isChecked);
            }
        });

        this.textColorsDefaultsCb.setChecked(settings.isUseTextColorsDefaults());
        this.textColorsDefaultsCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                setUseTextColorsDefaults(isChecked);

                // The rows stay hidden while the defaults are in use, matching the initial
                // visibility applied after the listeners.
                ViewExtension.setVisible(colorItems, !isChecked);

            }
        });


        this.checkBoxBrightness.setChecked(settings.isUseSystemBrightness());
        this.checkBoxBrightness.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            // Stores the flag for every settings type before the activity's brightness is changed
            // below.
            setUseSystemBrightness(isChecked);
            // Turning system brightness on passes 0 to the activity. Turning it off restores the
            // brightness held by the model captured at setup, not a value re-read from the
            // manager.
            if (isChecked)
            {
                ((BaseMaterialMenuActivity) getActivity()).setBrightness(0);
            } else
            {
                ((BaseMaterialMenuActivity) getActivity()).setBrightness(settings.getBrightness());
            }
        });

        // Sets the initial row visibility from the stored flag; later changes come from the switch
        // listener.
        ViewExtension.setVisible(colorItems, !settings.isUseTextColorsDefaults());

        // Reopens the section that was expanded before recreation: 0 is the color theme and 1 the
        // text theme. A missing key yields -1, which leaves both sections as laid out.
        if (savedInstanceState != null)
        {
            int selectedOption = savedInstanceState.getInt(SELECTED_SETTING_OPTION, -1);
            if (selectedOption == 0)
            {
                showColorTheme(true);
            } else if (selectedOption == 1)
            {
                showTextTheme(true);
            }
        }

        // Runs last, after colorStyles is set and every view is bound, because it touches both.
        refreshContentUI();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // The receiver is registered here and removed in onStop, so broadcasts reach it only while
        // the fragment is started and its views are bound.
        subscribeToBroadcasts();
    }

    @Override
    public void onStop()
    {
        super.onStop();
        unsubscribeFromBroadcasts();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // After onDestroyView has unbound the views these fields are null, as when state is saved
        // for a fragment whose view is gone; the key is then not written.
        if (colorThemeV == null)
        {
            return;
        }
        // The tags written by showColorTheme and showTextTheme record which section is open; if
        // both were marked, the color theme would be saved.
        if ("SELECTED".equals(colorThemeV.getTag()))
        {
            outState.putInt(SELECTED_SETTING_OPTION, 0);
        } else if ("SELECTED".equals(textThemeV.getTag()))
        {
            outState.putInt(SELECTED_SETTING_OPTION, 1);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The null check keeps a repeated onDestroyView from unbinding twice.
        if (unbinder != null)
        {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Writes the flag into the model of every settings type so all of them agree, then has the
     * activity apply it now.
     */
    private void setKeepScreenAlive(boolean keepScreenAlive)
    {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String settingsType : SettingsType.values)
        {
            AppSettingsModel settings = appSettingsManager.getSettings(settingsType);
            settings.setKeepScreenOn(keepScreenAlive);
            appSettingsManager.saveSettings(settings, settingsType, true);
        }

        ((BaseMaterialMenuActivity) getActivity()).setKeepScreenOn(keepScreenAlive);
    }

    /**
     * Stores the slider value for every settings type, using the two-argument saveSettings; the
     * live change was already applied in onProgressChanged.
     */
    private void saveBrightness(int brightness)
    {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String settingsType : SettingsType.values)
        {
            AppSettingsModel settings = appSettingsManager.getSettings(settingsType);
            settings.setBrightness(brightness);
            appSettingsManager.saveSettings(settings, settingsType);
        }
    }

    /**
     * Writes the alignment into every settings type; nothing in this fragment applies it to the
     * screen.
     */
    private void setAlignLeft(boolean alignLeft)
    {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String settingsType : SettingsType.values)
        {
            AppSettingsModel settings = appSettingsManager.getSettings(settingsType);
            settings.setAlignLeft(alignLeft);
            appSettingsManager.saveSettings(settings, settingsType, true);
        }
    }

    /**
     * Writes the continuous-scroll flag into every settings type, in the same pattern as the other
     * switches.
     */
    private void setContinuousScroll(boolean continuousScroll)
    {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String settingsType : SettingsType.values)
        {
            AppSettingsModel settings = appSettingsManager.getSettings(settingsType);
            settings.setContinuousScroll(continuousScroll);
            appSettingsManager.saveSettings(settings, settingsType, true);
        }
    }

    /**
     * Writes the defaults flag into every settings type; the row visibility is changed separately
     * by the caller.
     */
    private void setUseTextColorsDefaults(boolean useTextColorsDefaults)
    {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String settingsType : SettingsType.values)
        {
            AppSettingsModel settings = appSettingsManager.getSettings(settingsType);
            settings.setUseTextColorsDefaults(useTextColorsDefaults);
            appSettingsManager.saveSettings(settings, settingsType, true);
        }
    }

    /**
     * Writes the system-brightness flag into every settings type; the checkbox listener then
     * updates the activity.
     */
    private void setUseSystemBrightness(boolean useSystemBrightness)
    {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String settingsType : SettingsType.values)
        {
            AppSettingsModel settings = appSettingsManager.getSettings(settingsType);
            settings.setUseSystemBrightness(useSystemBrightness);
            appSettingsManager.saveSettings(settings, settingsType, true);
        }
    }

    /**
     * Every id listed here must also have a case in saveColorSettings, whose default branch throws
     * for an unknown id.
     */
    @OnClick({R.id.highlight_color_item, R.id.gurmukhi_color_item, R.id.gurbani_headers_color_item, R.id.english_color_item, R.id.transliteration_color_item, R.id.punjabi_color_item, R.id.punjabi_ta_color_item, R.id.punjabi_ms_color_item, R.id.punjabi_ft_color_item, R.id.spanish_color_item, R.id.reference_color_item, R.id.bisraam_color_item, R.id.gurbani_bisraam_color_item, R.id.larivaar_color_item})
    void onColorSettingsItemClicked(View textView)
    {
        // The clicked row's id is captured now, because the dialog callbacks run later and must
        // still save to that row.
        int id = textView.getId();
        // A one-element array, because the lambdas can only capture effectively final locals. It
        // stays false if Select is pressed without touching the picker, and then nothing is saved.
        final boolean[] picked = {false};

        AlertDialog colorPickerDialog = new AlertDialog.Builder(requireActivity())
                .setView(R.layout.color_picker_dialog)
                .setPositiveButton(R.string.select, (dialog, which) ->
                {
                    if (picked[0])
                    {
                        saveColorSettings(color, id);
                    }

                    // After Select, reading screens get their system UI hidden again, since the
                    // dialog may have brought it back.
                    FragmentActivity activity = getActivity();
                    if (activity instanceof ReadingPagesActivity || activity instanceof ShabadVersesPagerActivity)
                    {
                        ActivityExtension.hideSystemUI(activity);
                    }
                }).show();

        // Looked up after show(), when the dialog's custom view has been inflated; before show()
        // these lookups would find nothing.
        TextView paletteButton = colorPickerDialog.findViewById(R.id.palette_button);
        // The dialog opens unselected: the palette drawable is shown and the button offers the
        // gradient.
        paletteButton.setSelected(false);
        paletteButton.setText(R.string.show_gradient);

        ColorPicker colorPicker = colorPickerDialog.findViewById(R.id.color_picker);
        colorPicker.setGradientView(R.drawable.color_palette);
        // The picker writes the current color into the field, and the positive button saves
        // that field only when a color was picked in this dialog.
        colorPicker.setColorSelectedListener((color, fromUser) ->
        {
            this.color = color;
            picked[0] = true;
        });

        paletteButton.setOnClickListener((view) ->
        {
            // Each click flips the mode: selected shows the color_picker drawable and offers the
            // palette, and unselected switches back.
            boolean selected = !paletteButton.isSelected();
            paletteButton.setSelected(selected);
            paletteButton.setText(selected ? R.string.show_palette : R.string.show_gradient);
            colorPicker.setGradientView(selected ? R.drawable.color_picker : R.drawable.color_palette);
        });
    }

    /**
     * Writes one color into the model of every settings type, then repaints only the matching
     * preview and uploads once after the loop.
     */
    private void saveColorSettings(int color, int id)
    {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        for (String settingsType : SettingsType.values)
        {
            // Each settings type is fetched and saved on its own pass, so a per-theme color goes
            // into that type's currently selected text theme.
            AppSettingsModel settings = appSettingsManager.getSettings(settingsType);

            // Highlight, the three Punjabi variants and both bisraam colors are stored per text
            // theme, in the TextThemeColor slots; refreshContentUI reads the same slots, so both
            // places must change together.
            switch (id)
            {
                case R.id.highlight_color_item:
                    settings.setTextColorForTextTheme(requireActivity(), settings.getSelectedTextThemeIndex(), TextThemeColor.HIGHLIGHT, color);
                    break;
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
                    settings.setTextColorForTextTheme(requireActivity(), settings.getSelectedTextThemeIndex(), TextThemeColor.PUNJABI_TA, color);
                    break;
                case R.id.punjabi_ms_color_item:
                    settings.setTextColorForTextTheme(requireActivity(), settings.getSelectedTextThemeIndex(), TextThemeColor.PUNJABI_MS, color);
                    break;
                case R.id.punjabi_ft_color_item:
                    settings.setTextColorForTextTheme(requireActivity(), settings.getSelectedTextThemeIndex(), TextThemeColor.PUNJABI_FT, color);
                    break;
                case R.id.spanish_color_item:
                    settings.setSpanishColor(color);
                    break;
                case R.id.reference_color_item:
                    settings.setReferenceColor(color);
                    break;
                case R.id.bisraam_color_item:
                    settings.setTextColorForTextTheme(requireActivity(), settings.getSelectedTextThemeIndex(), TextThemeColor.GURBANI_BISRAM, color);
                    break;
                case R.id.gurbani_bisraam_color_item:
                    settings.setTextColorForTextTheme(requireActivity(), settings.getSelectedTextThemeIndex(), TextThemeColor.GURBANI_BISRAM_SOFT, color);
                    break;
                case R.id.larivaar_color_item:
                    settings.setLarivaarColor(color);
                    break;
                default:
                    // Only reached for an id missing from this switch; a new color row must be
                    // added here as well as in setColorForView.
                    throw new IllegalArgumentException();
            }
            appSettingsManager.saveSettings(settings, settingsType);
        }

        // also refresh
        setColorForView(id, color);

        // Uploading after every settings type has been saved lets one upload carry the whole
        // change.
        AppSettingsManager.getInstance().uploadSettings();
    }

    /**
     * Paints one row's preview: plain rows get both the text color and the swatch, while two-color
     * rows rebuild their span text. An unknown id does nothing here, unlike saveColorSettings.
     */
    private void setColorForView(int id, int color)
    {
        switch (id)
        {
            case R.id.highlight_color_item:
                highlightColorTextView.setTextColor(color);
                highlightColorView.setBackgroundColor(color);
                break;
            // The bisraam and larivaar previews are drawn as Gurmukhi text, so changing the
            // Gurmukhi color repaints them too; each keeps its stored color for its second half.
            case R.id.gurmukhi_color_item:
                gurmukhiColorTextView.setTextColor(color);
                gurmukhiColorView.setBackgroundColor(color);
                // The second colors come from the "VIEW_SETTINGS" model for its selected text
                // theme, not from the argument; only the first half of each preview takes the new
                // Gurmukhi color.
                int bisraamColor = getSettings().getTextColorForTextTheme(requireActivity(), getSettings().getSelectedTextThemeIndex(), TextThemeColor.GURBANI_BISRAM);
                int gurbaniBisraamColor = getSettings().getTextColorForTextTheme(requireActivity(), getSettings().getSelectedTextThemeIndex(), TextThemeColor.GURBANI_BISRAM_SOFT);
                bisraamColorView.setBackgroundColor(bisraamColor);
                bisraamColorTextView.setText(colorize(this.getString(R.string.bisraam_color), color, bisraamColor));
                gurbaniBisraamColorView.setBackgroundColor(gurbaniBisraamColor);
                gurbaniBisraamColorTextView.setText(colorize(this.getString(R.string.bisraam_color), color, gurbaniBisraamColor));
                larivaarColorView.setBackgroundColor(getSettings().getLarivaarColor());
                // The larivaar swatch is repainted with its own stored color, so only its text
                // preview changes with Gurmukhi.
                larivaarColorTextView.setText(colorize(this.getString(R.string.larivaar_color), color, getSettings().getLarivaarColor()));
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
            case R.id.bisraam_color_item:
                bisraamColorView.setBackgroundColor(color);
                // The first half keeps the stored Gurmukhi color and the second half takes the new
                // bisraam color.
                bisraamColorTextView.setText(colorize(this.getString(R.string.bisraam_color), getSettings().getGurmukhiColor(), color));
                break;
            case R.id.gurbani_bisraam_color_item:
                gurbaniBisraamColorView.setBackgroundColor(color);
                gurbaniBisraamColorTextView.setText(colorize(this.getString(R.string.bisraam_color), getSettings().getGurmukhiColor(), color));
                // The soft bisraam sample is reset to its text each time and is shown entirely in
                // the new color.
                gurbaniBisraamSoftColorTextView.setText(this.getString(R.string.bisraam_soft_text));
                gurbaniBisraamSoftColorTextView.setTextColor(color);
                break;
            case R.id.larivaar_color_item:
                larivaarColorView.setBackgroundColor(color);
                larivaarColorTextView.setText(colorize(this.getString(R.string.larivaar_color), getSettings().getGurmukhiColor(), color));
                break;
            default:
                break;
        }
    }

    /**
     * Splits the text into one slice per color, each slice as long as the integer quotient of
     * length over color count, with the last slice also taking the remainder. For a
     * seven-character text and two colors, steps is 3, so the slices are 0 to 3 and 3 to 7. Text
     * shorter than the color count comes back with no color.
     */
    private static Spanned colorize(String original, @ColorInt int... colors)
    {
        if (original.length() < colors.length)
        {
            return new SpannableString(original);
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder();

        int steps = original.length() / colors.length;

        int start = 0;
        int end = steps;
        for (int i = 0; i < colors.length; i++)
        {
            SpannableString spanableText = new SpannableString(original.subSequence(start, end));
            // A color of 0 adds no span, so that slice keeps the TextView's own text color.
            if (colors[i] != 0)
            {
                spanableText.setSpan(new ForegroundColorSpan(colors[i]), 0, spanableText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            spannable.append(spanableText);

            // Each slice starts where the previous one ended, so no character is dropped or
            // repeated; with a single color the check below never matches and the one slice
            // already covers the whole text.
            start = end;

            // The last slice runs to the end of the text.
            if (i == colors.length - 2)
            {
                end = original.length();
            } else
            {
                end += steps;
            }
        }

        return spannable;
    }

    /**
     * Taps count only while the schema row is expanded; a collapsed row ignores them.
     */
    @OnClick({R.id.color_schema_0, R.id.color_schema_1, R.id.color_schema_2, R.id.color_schema_3, R.id.color_schema_4, R.id.color_schema_5, R.id.color_schema_6})
    void onClickColorViews(ImageView view)
    {
        if (colorSchemasContentLl.getVisibility() == View.VISIBLE)
        {
            switch (view.getId())
            {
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

    /**
     * Rebuilds every swatch in colorSchemasContentLl: each child's tag, parsed as an integer,
     * indexes getColorSchemas(), and entry 3 of that schema is parsed as the fill. Every child
     * must therefore be an ImageView whose numeric tag lies within the list.
     */
    private void refreshImage()
    {
        List<String[]> colors = new ColorStyles(requireActivity()).getColorSchemas();

        for (int i = 0; i < colorSchemasContentLl.getChildCount(); i++)
        {
            ImageView imageView = (ImageView) colorSchemasContentLl.getChildAt(i);

            GradientDrawable gradientDrawable = new GradientDrawable();
            // A fresh drawable per swatch, so the corner radius and fill are not shared between
            // the views.
            gradientDrawable.setCornerRadius(8.0f);
            gradientDrawable.setColor(Color.parseColor(colors.get(Integer.valueOf(imageView.getTag().toString()))[3]));

            imageView.setBackground(gradientDrawable);

            AppSettingsModel settings = getSettings();
            // The swatch whose tag matches the saved schema index gets the check mark and all
            // others are cleared, so at most one mark shows.
            if (Integer.valueOf(imageView.getTag().toString()) == settings.getColorSchemaIndex())
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_color_theme_choose));
            } else
            {
                imageView.setImageDrawable(null);
            }
        }
    }

    /**
     * The swatch's tag is what gets stored as the schema index for every settings type; the
     * swatches are then redrawn and the settings uploaded.
     */
    private void saveSelectedThemeSchema(ImageView view, int styleId)
    {
        AppSettingsManager appSettingsManager = AppSettingsManager.getInstance();
        int tag = Integer.valueOf(view.getTag().toString());

        for (String settingsType : SettingsType.values)
        {
            AppSettingsModel settings = appSettingsManager.getSettings(settingsType);
            settings.setColorSchemaIndex(tag);
            appSettingsManager.saveSettings(settings, settingsType);
        }

        refreshImage();

        AppSettingsManager.getInstance().uploadSettings();
    }

    /**
     * Besides the visibility, this writes the tag that onSaveInstanceState reads to remember the
     * open section.
     */
    private void showColorTheme(boolean isExpand)
    {
        if (isExpand)
        {
            colorSchemasContentLl.setVisibility(View.VISIBLE);
            colorThemeV.setTag("SELECTED");
        } else
        {
            colorSchemasContentLl.setVisibility(View.GONE);
            colorThemeV.setTag("UNSELECTED");
        }
    }

    /**
     * Expanding the text theme collapses the color theme first, so at most one of the two tags is
     * "SELECTED" after this call.
     */
    private void showTextTheme(boolean isExpand)
    {
        if (isExpand)
        {
            showColorTheme(false);

            textThemeLl.setVisibility(View.VISIBLE);
            textThemeV.setTag("SELECTED");
        } else
        {
            textThemeLl.setVisibility(View.GONE);
            textThemeV.setTag("UNSELECTED");
        }
    }

    /**
     * Reapplies every color and stored value from the "VIEW_SETTINGS" model; it runs at setup and
     * on each matching broadcast, so it must be safe to repeat.
     */
    private void refreshContentUI()
    {
        AppSettingsModel settings = getSettings();

        refreshImage();

        final int textThemeIndex = settings.getSelectedTextThemeIndex();
        final int colorSchemaIndex = settings.getColorSchemaIndex();
        String[] currentColors = colorStyles.getColorSchemaByIndex(colorSchemaIndex);

        boolean isNightTheme = settings.getSelectedTextThemeIndex() == TextTheme.NIGHT;
        boolean isColorSchemaPlum = colorSchemaIndex == 5;
        // Worked cases: with the night text theme and schema 5, progress background and thumb come
        // from schema entries 0 and 1, while progress stays #cccccc and highlight stays white. Any
        // other schema takes progress from entry 0 and highlight from entry 3, with a white thumb
        // and a #cccccc background. Schema 5 outside the night theme keeps the #cccccc progress
        // but takes highlight from entry 3.
        int thumbColor = Color.parseColor("#ffffff");
        int progressBackgroundColor = Color.parseColor("#cccccc"), progressColor = Color.parseColor("#cccccc");
        int highlightColor = Color.parseColor("#ffffff");

        if (isNightTheme && isColorSchemaPlum)
        {
            progressBackgroundColor = Color.parseColor(currentColors[0]);
        }

        if (isNightTheme && isColorSchemaPlum)
        {
            thumbColor = Color.parseColor(currentColors[1]);
        }

        if (!isColorSchemaPlum)
        {
            progressColor = Color.parseColor(currentColors[0]);
        }

        if (!isNightTheme || !isColorSchemaPlum)
        {
            highlightColor = Color.parseColor(currentColors[3]);
        }

        // One text color, chosen by the selected text theme, tints the brightness icon, the slider
        // thumb and every switch label.
        int textColor = colorStyles.getTextColorByTextThemeIndex(settings.getSelectedTextThemeIndex());

        SwitchCompat[] checkBoxes = {screenCb, leftAlignAllTextCb, continuousScrollCb, textColorsDefaultsCb};

        brightnessIv.setColorFilter(textColor);
        brightnessSeekBar.setThumbColor(textColor);
        brightnessSeekBar.setProgressColor(progressColor);
        brightnessSeekBar.setProgressBackgroundColor(progressBackgroundColor);

        checkBoxBrightness.setTextColor(textColor);

        // Below Lollipop the framework CheckBox has no setButtonTintList, so the compat helper
        // applies the tint instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            CompoundButtonCompat.setButtonTintList(checkBoxBrightness, ColorStateList.valueOf(textColor));
        } else
        {
            checkBoxBrightness.setButtonTintList(ColorStateList.valueOf(textColor));
        }

        // Every switch receives the same two-color thumb and track arrays; how the colors map to
        // states is decided in the extension helpers.
        for (SwitchCompat checkBox : checkBoxes)
        {
            checkBox.setTextColor(textColor);
            checkBox.setHighlightColor(highlightColor);
            SwitchCompatExtension.setThumbTintColors(checkBox, new int[]{thumbColor, highlightColor});
            SwitchCompatExtension.setTrackTintColors(checkBox, new int[]{progressBackgroundColor, progressColor});
        }

        // Re-applying stored values fires the listeners only when the state actually changes,
        // because CompoundButton skips the callback for an unchanged value; a changed value is
        // then written to every settings type again.
        screenCb.setChecked(settings.isKeepScreenOn());
        textColorsDefaultsCb.setChecked(settings.isUseTextColorsDefaults());

        // Gurmukhi is painted first; its case also repaints the bisraam and larivaar previews,
        // which their own calls below redraw again.
        setColorForView(R.id.gurmukhi_color_item, settings.getGurmukhiColor());

        setColorForView(R.id.gurbani_headers_color_item, settings.getGurbaniHeadersColor());
        setColorForView(R.id.english_color_item, settings.getEnglishColor());
        setColorForView(R.id.transliteration_color_item, settings.getTransliterationColor());
        setColorForView(R.id.punjabi_color_item, settings.getPunjabiColor());
        setColorForView(R.id.punjabi_ta_color_item, settings.getTextColorForTextTheme(requireActivity(), textThemeIndex, TextThemeColor.PUNJABI_TA));
        setColorForView(R.id.punjabi_ms_color_item, settings.getTextColorForTextTheme(requireActivity(), textThemeIndex, TextThemeColor.PUNJABI_MS));
        setColorForView(R.id.punjabi_ft_color_item, settings.getTextColorForTextTheme(requireActivity(), textThemeIndex, TextThemeColor.PUNJABI_FT));
        setColorForView(R.id.spanish_color_item, settings.getSpanishColor());
        setColorForView(R.id.reference_color_item, settings.getReferenceColor());

        // Highlight, the three Punjabi variants and both bisraam colors are read for the current
        // text theme index, matching where saveColorSettings stores them.
        setColorForView(R.id.highlight_color_item, settings.getTextColorForTextTheme(requireActivity(), textThemeIndex, TextThemeColor.HIGHLIGHT));

        setColorForView(R.id.bisraam_color_item, settings.getTextColorForTextTheme(requireActivity(), textThemeIndex, TextThemeColor.GURBANI_BISRAM));
        setColorForView(R.id.gurbani_bisraam_color_item, settings.getTextColorForTextTheme(requireActivity(), textThemeIndex, TextThemeColor.GURBANI_BISRAM_SOFT));
        setColorForView(R.id.larivaar_color_item, settings.getLarivaarColor());
    }

    private void subscribeToBroadcasts()
    {
        // The filter matches only the "SETTINGS_CHANGED" action; the receiver still checks the
        // action and the settings type itself.
        requireActivity().registerReceiver(receiver, new IntentFilter("SETTINGS_CHANGED"));
    }

    private void unsubscribeFromBroadcasts()
    {
        // Must stay paired with the registration in onStart, since unregistering a receiver that
        // is not registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(receiver);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (!"SETTINGS_CHANGED".equals(intent.getAction()))
            {
                return;
            }

            String settingsType = intent.getStringExtra("SETTINGS_TYPE");
            // Broadcasts for other settings types are ignored, since the panel shows only
            // "VIEW_SETTINGS".
            if (!"VIEW_SETTINGS".equals(settingsType))
            {
                return;
            }

            // Reached only while started, so the bound views used by the refresh are present.
            refreshContentUI();
        }
    };

    /**
     * Bundle key for the open section: 0 for the color theme, 1 for the text theme.
     */
    private final String SELECTED_SETTING_OPTION = "SELECTED_SETTING_OPTION";

    /**
     * Looks the model up through the manager on each call instead of caching it, so every caller
     * reads what the manager holds at that moment.
     */
    public AppSettingsModel getSettings()
    {
        return AppSettingsManager.getInstance().getSettings("VIEW_SETTINGS");
    }
}
