/*
 * Renders one verse on the cast screen as stacked text: Gurmukhi, the translations,
 * transliteration and a reference line. Construction inflates the layout and wraps each
 * translation view in a TextRepresentable keyed by Translation. It then styles the view from the
 * "CAST_SETTINGS" settings through updateAppSettings. showVerse fills in the text for a model, and
 * updateAppSettings re-applies sizes, colors, alignment and margins. The custom reference and
 * transliteration colors that showVerse sets are replaced by the theme color whenever
 * updateAppSettings runs again, until the next showVerse.
 */
package com.melnonix.sttm.cast.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnonix.sttm.R;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.database.model.Verse;
import com.melnonix.sttm.modern.extensions.MapExtension;
import com.melnonix.sttm.modern.extensions.SuperModelExtension;
import com.melnonix.sttm.modern.model.Translation;
import com.melnonix.sttm.modern.text.representable.TextRepresentable;
import com.melnonix.sttm.modern.text.representable.TextViewTextRepresentable;
import com.melnonix.sttm.modern.text.representable.UnpaddedTextViewTextRepresentable;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.StringUtils;
import com.melnonix.sttm.utils.format.DisplayOptionsUtils;
import com.melnonix.sttm.view.FullStringPopup;
import com.melnonix.sttm.view.UnpaddedTextView;

import java.util.HashMap;
import java.util.Map;

public class VerseView extends LinearLayout {
    /**
     * One entry per Translation. Both showVerse and updateAppSettings iterate this map, so a view
     * added here gets its text, size and color with no further code.
     */
    private final Map<Translation, TextRepresentable> translationViews = new HashMap<>();
    private UnpaddedTextView gurmukhiTextView;
    private TextView transliterationTextView;
    private ColorStyles colorStyles;
    private UnpaddedTextView punjabiTextView,
            punjabiTATextView,
            punjabiMSTextView,
            punjabiFTTextView;
    private TextView writerPageSourceTextView;
    /**
     * Multiplier on the configured text size; 1 keeps the size from the settings.
     */
    private float scaleFactor = 1;

    /**
     * Plain TextViews that updateAppSettings styles together; the Gurmukhi and the four Punjabi
     * views are handled separately.
     */
    private TextView[] castTextViews;

    public VerseView(Context context) {
        super(context);
        init(context);
    }

    public VerseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VerseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all three constructors. colorStyles and castTextViews must be assigned before the
     * final updateAppSettings call, because that method reads both.
     */
    private void init(Context context) {
        inflate(context, R.layout.verse_view, this);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        gurmukhiTextView = findViewById(R.id.gurmukhi_text_view);
        transliterationTextView = findViewById(R.id.transliteration_text_view);
        punjabiTextView = findViewById(R.id.punjabi_text_view);
        punjabiTATextView = findViewById(R.id.punjabi_ta_text_view);
        punjabiMSTextView = findViewById(R.id.punjabi_ms_text_view);
        punjabiFTTextView = findViewById(R.id.punjabi_ft_text_view);
        TextView englishTextView = findViewById(R.id.english_text_view);
        TextView spanishTextView = findViewById(R.id.spanish_text_view);
        writerPageSourceTextView = findViewById(R.id.writer_page_source_text_view);
        // Transliteration is also handled directly in showVerse, and that later code sets its
        // final text and visibility.
        translationViews.put(Translation.TRANSLITERATION, new TextViewTextRepresentable(transliterationTextView));
        translationViews.put(Translation.PUNJABI, new UnpaddedTextViewTextRepresentable(punjabiTextView));
        translationViews.put(Translation.PUNJABI_TA, new UnpaddedTextViewTextRepresentable(punjabiTATextView));
        translationViews.put(Translation.PUNJABI_MS, new UnpaddedTextViewTextRepresentable(punjabiMSTextView));
        translationViews.put(Translation.PUNJABI_FT, new UnpaddedTextViewTextRepresentable(punjabiFTTextView));
        translationViews.put(Translation.ENGLISH, new TextViewTextRepresentable(englishTextView));
        translationViews.put(Translation.SPANISH, new TextViewTextRepresentable(spanishTextView));

        castTextViews = new TextView[]{transliterationTextView, englishTextView, spanishTextView, writerPageSourceTextView};

        colorStyles = new ColorStyles(context);
        updateAppSettings();
    }

    /**
     * Reads the cast settings again on every call, so a settings change shows up with the next
     * verse. Each translation gets the model's text only when its type is present in the settings
     * map; otherwise it gets null.
     */
    public void showVerse(final SuperModel model) {
        AppSettingsModel settings = AppSettingsManager.getInstance().getSettings("CAST_SETTINGS");
        ColorStyles colorStyles = new ColorStyles(getContext());
        HashMap<String, Boolean> translationHM = settings.getTranslationHM();

        for (Translation t : translationViews.keySet()) {
            TextRepresentable textRepresentable = translationViews.get(t);
            if (textRepresentable == null) {
                continue;
            }
            // The key checked is t.getType for the current context, so the map must be keyed by
            // those type strings.
            textRepresentable.setText(
                    MapExtension.has(translationHM, t.getType(getContext())) ?
                            SuperModelExtension.translation(model, getContext(), t, settings, colorStyles) :
                            null);
        }

        punjabiTextView.setLayoutAlignment(settings.isAlignLeft() ? 0 : 2);
        punjabiTATextView.setLayoutAlignment(settings.isAlignLeft() ? 0 : 2);
        punjabiMSTextView.setLayoutAlignment(settings.isAlignLeft() ? 0 : 2);
        punjabiFTTextView.setLayoutAlignment(settings.isAlignLeft() ? 0 : 2);

        // Theme text color. It is used for the Gurmukhi formatting, and for the reference and
        // transliteration when text-color defaults are on.
        int textColor = colorStyles.getTextColorByTextThemeIndex(settings.getSelectedTextThemeIndex());

        if (settings.isReference()) {
            writerPageSourceTextView.setVisibility(View.VISIBLE);
            writerPageSourceTextView.setText(StringUtils.generateReference(model));
        } else {
            writerPageSourceTextView.setVisibility(View.GONE);
        }
        // The color is applied even while the line is hidden, so it is already correct when the
        // reference setting is turned back on.
        writerPageSourceTextView.setTextColor(settings.isUseTextColorsDefaults() ? textColor : settings.getReferenceColor());

        final Verse verse = model.getVerse();
        // DisplayOptionsUtils formats the Gurmukhi with the larivaar-assist flag and the theme
        // color taken from the same settings.
        gurmukhiTextView.setText(DisplayOptionsUtils.format(getContext(), model, settings, settings.isLarivaarAssist(), false, textColor));

        gurmukhiTextView.setOnClickListener(null);
        final Context context = getContext();
        // In larivaar mode a tap shows the full verse in a popup
        gurmukhiTextView.setOnClickListener(view -> {
            if (settings.isLarivaar()) {
                FullStringPopup fullStringPopup = new FullStringPopup(context, verse.getGurmukhi());
                fullStringPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                fullStringPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                fullStringPopup.showOnAnchor(view, 1, 0, true);

                // Any interaction reported by the popup's listener closes it.
                fullStringPopup.setListener(fullStringPopup::dismiss);
            }
        });

        // Runs after the translation loop, so it has the last word on the transliteration view.
        // The view is hidden when the setting is off or the verse's transliteration is null or
        // empty.
        if (!settings.isTransliteration() ||
                model.getVerse().getTransliteration() == null ||
                model.getVerse().getTransliteration().isEmpty()) {
            transliterationTextView.setVisibility(View.GONE);
        } else {
            transliterationTextView.setVisibility(View.VISIBLE);
            transliterationTextView.setText(model.getVerse().getTransliteration());
        }
        transliterationTextView.setTextColor(settings.isUseTextColorsDefaults() ? textColor : settings.getTransliterationColor());
    }

    /**
     * Recomputes every size and color from the cast settings and scaleFactor. Example: a text size
     * of 20 with scaleFactor 1.5 gives 30 for the cast text views and translations, 45 for
     * Gurmukhi, and a top margin of 30 pixels for each Punjabi view.
     */
    public void updateAppSettings() {
        AppSettingsModel settingsModel = AppSettingsManager.getInstance().getSettings("CAST_SETTINGS");

        int textColorIndex = settingsModel.getSelectedTextThemeIndex();
        int textcolor = colorStyles.getTextColorByTextThemeIndex(textColorIndex);
        int backcolor = colorStyles.getTextBackLighterByTextThemeIndex(textColorIndex);
        // Left alignment maps to START; otherwise the text is centered horizontally.
        int gravity = (settingsModel.isAlignLeft()) ? Gravity.START : Gravity.CENTER_HORIZONTAL;

        setBackgroundColor(backcolor);
        float textSize = scaleFactor * settingsModel.getTextSize();
        for (int i = 0; i < castTextViews.length; i++) {
            castTextViews[i].setTextColor(textcolor);
            castTextViews[i].setTextSize(textSize);
            castTextViews[i].setGravity(gravity);
            castTextViews[i].setBackgroundColor(Color.TRANSPARENT);
        }

        // update margins in between translated views
        UnpaddedTextView[] unpaddedTextViews = {punjabiTextView, punjabiTATextView, punjabiMSTextView, punjabiFTTextView};
        // The int cast truncates, so a size of 30.6 becomes a 30-pixel margin.
        int margin = (int) textSize;
        for (int i = 0; i < unpaddedTextViews.length; i++) {
            // The cast requires the layout to give these views margin-capable layout params.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) unpaddedTextViews[i].getLayoutParams();
            marginLayoutParams.topMargin = margin;
        }

        gurmukhiTextView.setTextSize(1.5F * textSize);
        // The custom Gurmukhi color applies only when text-color defaults are off.
        if (settingsModel.isUseTextColorsDefaults()) {
            gurmukhiTextView.setTextColor(textcolor);
        } else {
            gurmukhiTextView.setTextColor(settingsModel.getGurmukhiColor());
        }

        // Transliteration appears both here and in castTextViews, so it receives the same size and
        // color twice.
        for (Translation t : translationViews.keySet()) {
            TextRepresentable textRepresentable = translationViews.get(t);
            if (textRepresentable == null) {
                continue;
            }
            textRepresentable.setTextSize(textSize);
            textRepresentable.setTextColor(textcolor);
        }

        gurmukhiTextView.setBackgroundColor(Color.TRANSPARENT);
        punjabiTextView.setBackgroundColor(Color.TRANSPARENT);
        punjabiTATextView.setBackgroundColor(Color.TRANSPARENT);
        punjabiMSTextView.setBackgroundColor(Color.TRANSPARENT);
        punjabiFTTextView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Restyles at once. The text already shown stays, but the transliteration and reference colors
     * fall back to the theme color.
     */
    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        updateAppSettings();
    }
}
