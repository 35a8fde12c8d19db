/*
 * Shows one RecyclerView row holding a group of verses: Gurmukhi text, a Gurmukhi assist overlay,
 * transliteration, four Punjabi translations, English, Spanish, and a reference on the first row.
 * bind() reads the settings for settingsType, then applies colors, sizes and alignment before
 * setting text, with the verse whose id equals verseId highlighted. Gurmukhi taps come back
 * through onVerseTextClicked. In larivaar mode without assist, a tap fades in the assist overlay
 * and posts a fade-out 2000 ms later. clearAnimation cancels that on every bind and detach because
 * holders are recycled.
 */
package com.melnonix.sttm.search.shabadverses.view;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnonix.sttm.R;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.modern.extensions.MapExtension;
import com.melnonix.sttm.modern.extensions.SuperModelExtension;
import com.melnonix.sttm.modern.extensions.TextViewExtension;
import com.melnonix.sttm.modern.extensions.ViewExtension;
import com.melnonix.sttm.modern.manager.settings.TextThemeColor;
import com.melnonix.sttm.modern.model.OnVerseClickListener;
import com.melnonix.sttm.modern.model.Translation;
import com.melnonix.sttm.modern.text.representable.TextRepresentable;
import com.melnonix.sttm.modern.text.representable.TextViewTextRepresentable;
import com.melnonix.sttm.modern.text.representable.UnpaddedTextViewTextRepresentable;
import com.melnonix.sttm.modern.view.TextSpanTouchListener;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.ColorUtils;
import com.melnonix.sttm.utils.StringUtils;
import com.melnonix.sttm.view.UnpaddedTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public class VerseViewHolder extends ItemViewHolder<List<SuperModel>, VerseViewHolder.Listener>
        implements View.OnClickListener, View.OnLongClickListener, OnVerseClickListener, TextSpanTouchListener.OnTouchListener {

    /**
     * Extends the row click and long-click listeners with callbacks for the learn-more button,
     * which receives the adapter position, and for a long press on one verse.
     */
    public interface Listener
            extends ItemViewHolder.OnViewHolderClickListener, ItemViewHolder.OnViewHolderLongClickListener {
        void onRelatedResourceClicked(int position);

        void onVerseLongPressed(SuperModel verse);
    }

    /**
     * Alpha given to the theme's default text color in setTextColor; the reference color does not
     * get it.
     */
    private static final float DEFAULT_COLOR_ALPHA = 0.9f;
    /**
     * Extra alpha applied on top of the chosen color for all four Punjabi translation views.
     */
    private static final float PUNJABI_COLOR_ALPHA = 0.55f;

    private final ColorStyles colorStyles;
    private final int verseId;
    private final int paddingLarge;

    private final UnpaddedTextView gurmukhiTextView;
    private final TextView transliterationTextView;
    private final UnpaddedTextView punjabiTextView;
    private final UnpaddedTextView punjabiTATextView;
    private final UnpaddedTextView punjabiMSTextView;
    private final UnpaddedTextView punjabiFTTextView;
    private final TextView referenceTextView;
    private final View learnMoreButton;

    private final String settingsType;

    Animation fadeIn;
    Animation fadeOut;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the holder.
     */
    private final Handler mHandler = new Handler();

    /**
     * Only translation views are keys here; the Gurmukhi and assist views are not, so the color,
     * size and text loops never reach them and they are set directly.
     */
    private final Map<Translation, TextRepresentable> translationViews = new HashMap<>();
    /**
     * Views aligned through gravity; the Punjabi views are aligned separately through
     * setLayoutAlignment.
     */
    private final TextView[] alignmentViews;
    private final UnpaddedTextView gurmukhiAssistTextView;
    /**
     * Posted by onVerseTextClicked and removed by clearAnimation; it starts fadeOut, whose end
     * hides the assist view.
     */
    private Runnable animationRunnable;

    /**
     * Last bound items, kept so a tap can rebuild the assist text from the same verses.
     */
    private List<SuperModel> mItems;
    /**
     * First bound item whose verse id equals verseId, or null when the group does not contain it.
     */
    private SuperModel highlightedVerse;

    public VerseViewHolder(final ViewGroup parent, final Listener listener, final String settingsType,
                           final int verseId) {
        super(parent, R.layout.item_shabad_verses, listener);

        colorStyles = new ColorStyles(parent.getContext());

        this.settingsType = settingsType;
        this.verseId = verseId;

        // Top padding used by setText whenever anything besides the Gurmukhi line is shown.
        paddingLarge = getContext().getResources().getDimensionPixelOffset(R.dimen.padding);

        gurmukhiTextView = itemView.findViewById(R.id.gurmukhi_tv);
        gurmukhiAssistTextView = itemView.findViewById(R.id.gurmukhi_assist_tv);
        transliterationTextView = itemView.findViewById(R.id.transliteration_tv);
        punjabiTextView = itemView.findViewById(R.id.punjabi_tv);
        punjabiTATextView = itemView.findViewById(R.id.punjabi_ta_tv);
        punjabiMSTextView = itemView.findViewById(R.id.punjabi_ms_tv);
        punjabiFTTextView = itemView.findViewById(R.id.punjabi_ft_tv);
        TextView englishTextView = itemView.findViewById(R.id.english_tv);
        TextView spanishTextView = itemView.findViewById(R.id.spanish_tv);
        referenceTextView = itemView.findViewById(R.id.reference_text_view);
        learnMoreButton = itemView.findViewById(R.id.learn_more_text_view);

        translationViews.put(Translation.TRANSLITERATION, new TextViewTextRepresentable(transliterationTextView));
        translationViews.put(Translation.PUNJABI, new UnpaddedTextViewTextRepresentable(punjabiTextView));
        translationViews.put(Translation.PUNJABI_TA, new UnpaddedTextViewTextRepresentable(punjabiTATextView));
        translationViews.put(Translation.PUNJABI_MS, new UnpaddedTextViewTextRepresentable(punjabiMSTextView));
        translationViews.put(Translation.PUNJABI_FT, new UnpaddedTextViewTextRepresentable(punjabiFTTextView));
        translationViews.put(Translation.ENGLISH, new TextViewTextRepresentable(englishTextView));
        translationViews.put(Translation.SPANISH, new TextViewTextRepresentable(spanishTextView));

        // Span touches on the Gurmukhi text come back to onTouched, which turns them into a row
        // click.
        gurmukhiTextView.setOnTouchListener(new TextSpanTouchListener(this));

        fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_assist);

        fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_assist);
        // Hiding the assist view with GONE when the fade-out ends removes it from the layout
        // instead of leaving an invisible gap.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                gurmukhiAssistTextView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        alignmentViews = new TextView[]{transliterationTextView, englishTextView, spanishTextView};

        itemView.setOnLongClickListener(this);
        learnMoreButton.setOnClickListener(this);
        ViewExtension.disallowSingleTap(learnMoreButton);

        // One runnable instance, so mHandler.removeCallbacks can cancel every pending copy of it.
        animationRunnable = () -> gurmukhiAssistTextView.startAnimation(fadeOut);

    }

    /**
     * Removes the pending fade-out first, so a posted runnable cannot start fadeOut after the
     * reset. It then stops and detaches any running animation, hides the assist view, and cancels
     * and resets both animations so the next bind starts with the overlay gone.
     */
    private void clearAnimation() {
        mHandler.removeCallbacks(animationRunnable);
        gurmukhiAssistTextView.clearAnimation();
        gurmukhiAssistTextView.setAnimation(null);
        gurmukhiAssistTextView.setVisibility(View.GONE);
        fadeIn.cancel();
        fadeIn.reset();
        fadeOut.cancel();
        fadeOut.reset();
    }

    @Override
    public void onViewDetach() {
        clearAnimation();
    }

    @Override
    public void bind(@NonNull final List<SuperModel> verses) {
        clearAnimation();
        AppSettingsModel settingsModel = getSettings();
        setTextColor(settingsModel);
        setTextSize(settingsModel.getTextSize());
        setTextAlignment(settingsModel.isAlignLeft());
        highlightedVerse = CollectionsKt.firstOrNull(verses, superModel -> {
            return superModel.getVerse().getId() == verseId;
        });
        setText(getSettings(), verses, highlightedVerse);
    }

    private AppSettingsModel getSettings() {
        return AppSettingsManager.getInstance().getSettings(settingsType);
    }

    /**
     * Picks a color for each mapped translation. When defaults are on, TRANSLITERATION, ENGLISH,
     * PUNJABI and SPANISH use the theme color adjusted to 0.9; otherwise each uses its own
     * setting. PUNJABI_TA, PUNJABI_MS and PUNJABI_FT always take their color from the text theme,
     * whatever the defaults flag says. Any Punjabi color is then passed through adjustAlpha with
     * 0.55. For example, PUNJABI with defaults on goes through adjustAlpha twice, first 0.9 and
     * then 0.55.
     */
    private void setTextColor(@NonNull final AppSettingsModel settings) {
        int selectedTextTheme = settings.getSelectedTextThemeIndex();
        int defaultColor = ColorUtils.adjustAlpha(colorStyles.getTextColorByTextThemeIndex(selectedTextTheme),
                DEFAULT_COLOR_ALPHA);
        for (Translation type : translationViews.keySet()) {
            int color;
            TextRepresentable view = translationViews.get(type);
            if (view == null) {
                continue;
            }
            switch (type) {
                case GURMUKHI:
                    color = settings.isUseTextColorsDefaults() ? defaultColor : settings.getGurmukhiColor();
                    break;
                case TRANSLITERATION:
                    color = settings.isUseTextColorsDefaults() ? defaultColor : settings.getTransliterationColor();
                    break;
                case ENGLISH:
                    color = settings.isUseTextColorsDefaults() ? defaultColor : settings.getEnglishColor();
                    break;
                case PUNJABI:
                    color = settings.isUseTextColorsDefaults() ? defaultColor : settings.getPunjabiColor();
                    break;
                case PUNJABI_TA:
                    color = settings.getTextColorForTextTheme(getContext(), settings.getSelectedTextThemeIndex(), TextThemeColor.PUNJABI_TA);
                    break;
                case PUNJABI_MS:
                    color = settings.getTextColorForTextTheme(getContext(), settings.getSelectedTextThemeIndex(), TextThemeColor.PUNJABI_MS);
                    break;
                case PUNJABI_FT:
                    color = settings.getTextColorForTextTheme(getContext(), settings.getSelectedTextThemeIndex(), TextThemeColor.PUNJABI_FT);
                    break;
                case SPANISH:
                    color = settings.isUseTextColorsDefaults() ? defaultColor : settings.getSpanishColor();
                    break;

                default:
                    color = defaultColor;
                    break;
            }
            // No default branch, so every non-Punjabi type keeps the color chosen above unchanged.
            switch (type) {
                case PUNJABI:
                case PUNJABI_TA:
                case PUNJABI_MS:
                case PUNJABI_FT:
                    color = ColorUtils.adjustAlpha(color, PUNJABI_COLOR_ALPHA);
                    break;
            }
            view.setTextColor(color);
        }
    }

    /**
     * The Gurmukhi and assist views get 1.5 times the setting and the reference gets 0.75 times; a
     * size of 20 gives 30 for Gurmukhi, 20 for translations and 15 for the reference.
     */
    private void setTextSize(float textSize) {
        gurmukhiAssistTextView.setTextSize(textSize * 1.5f);
        gurmukhiTextView.setTextSize(textSize * 1.5f);
        for (TextRepresentable representable : translationViews.values()) {
            representable.setTextSize(textSize);
        }
        // The cast truncates, e.g. a text size of 18.6 gives a margin of 18.
        UnpaddedTextView[] punjabiViews = new UnpaddedTextView[]{punjabiTextView, punjabiTATextView, punjabiMSTextView, punjabiFTTextView};
        int topMargin = (int) textSize;
        for (UnpaddedTextView view : punjabiViews) {
            // The cast requires the parent layout to supply MarginLayoutParams, otherwise a
            // ClassCastException is thrown. The params are changed in place.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.topMargin = topMargin;
        }
        referenceTextView.setTextSize(textSize * .75f);
    }

    /**
     * Fills every view for the given group and remembers the items for later assist taps. A
     * translation gets text only when its settings key is present, and other mapped views are
     * cleared with null.
     */
    private void setText(@NonNull AppSettingsModel settings, @NonNull List<SuperModel> items,
                         @Nullable SuperModel highlightedVerse) {
        mItems = items;

        // Only transliteration has its visibility toggled here; the loop below sets its text
        // again, to null when the setting is off.
        if (settings.isTransliteration()) {
            transliterationTextView.setVisibility(View.VISIBLE);
            transliterationTextView.setText(SuperModelExtension.translation(mItems, Translation.TRANSLITERATION));
        } else {
            transliterationTextView.setVisibility(View.GONE);
        }

        HashMap<String, Boolean> translationHashMap = settings.getTranslationHM();
        for (Translation type : translationViews.keySet()) {
            TextRepresentable view = translationViews.get(type);
            if (view == null) {
                continue;
            }
            if (type == Translation.TRANSLITERATION) {
                view.setText(settings.isTransliteration() ? SuperModelExtension.translation(mItems, Translation.TRANSLITERATION) : null);
            } else if (MapExtension.has(translationHashMap, type.getType(getContext()))) {
                view.setText(SuperModelExtension.translation(mItems, type));
            } else {
                view.setText(null);
            }
        }

        SuperModel firstVerse = CollectionsKt.firstOrNull(mItems);
        // Only adapter position 0 shows the reference, so it appears once per list. If the holder
        // has no position (-1) or the group is empty, the reference is hidden.
        if (settings.isReference() && getAdapterPosition() == 0 && firstVerse != null) {
            int selectedTextTheme = settings.getSelectedTextThemeIndex();
            int defaultColor = colorStyles.getTextColorByTextThemeIndex(selectedTextTheme);
            // Unlike setTextColor, the default reference color uses the theme color without the
            // 0.9 alpha.
            int referenceColor = settings.isUseTextColorsDefaults() ? defaultColor : settings.getReferenceColor();

            referenceTextView.setTextColor(referenceColor);
            referenceTextView.setText(StringUtils.generateReference(firstVerse));
            referenceTextView.setVisibility(View.VISIBLE);
        } else {
            referenceTextView.setVisibility(View.GONE);
        }

        // Passing this as the click listener routes taps and long presses on verse spans back to
        // onVerseTextClicked and onVerseTextLongPressed.
        gurmukhiTextView.setText(SuperModelExtension.gurmukhi(mItems, getContext(), settings,
                settings.isLarivaarAssist(), highlightedVerse, this));
        // With only the Gurmukhi line shown and wrapping off, the row gets no top padding;
        // otherwise it gets paddingLarge.
        int padding = settings.hasTranslations() || settings.isTransliteration() || settings.isWrapGurbani() ?
                paddingLarge : 0;
        itemView.setPadding(0, padding, 0, 0);
    }

    /**
     * Left alignment uses START, otherwise CENTER_HORIZONTAL, for both text gravity and
     * linear-layout gravity of the alignment views.
     */
    private void setTextAlignment(boolean isAlignLeft) {
        int alignment = isAlignLeft ? Gravity.START : Gravity.CENTER_HORIZONTAL;
        TextViewExtension.setGravity(alignmentViews, alignment);
        ViewExtension.setLinearLayoutGravity(alignmentViews, alignment);
        punjabiTextView.setLayoutAlignment(isAlignLeft ? 0 : 2);
        punjabiTATextView.setLayoutAlignment(isAlignLeft ? 0 : 2);
        punjabiMSTextView.setLayoutAlignment(isAlignLeft ? 0 : 2);
        punjabiFTTextView.setLayoutAlignment(isAlignLeft ? 0 : 2);
    }

    /**
     * VersesAdapter calls this on every bind, passing its stored count on the last row and 0 on
     * all others.
     */
    public void setResourcesCount(Long resourcesCount, boolean hasListenResource) {
        AppSettingsModel settings = getSettings();

        if (resourcesCount != null) {
            resourcesCount.longValue();
        }
        settings.isResources();
    }

    @Override
    public boolean onLongClick(View view) {
        // Returns false when no listener is set, so the long click is not consumed.
        return getListener() != null && getListener().onViewHolderLongClicked(this);
    }

    @Override
    public void onClick(View view) {
        final Listener listener = getListener();
        if (listener == null) {
            return;
        }

        if (view == itemView) {
            listener.onViewHolderClicked(this);
        } else if (view == learnMoreButton) {
            listener.onRelatedResourceClicked(getAdapterPosition());
        }
    }

    @Override
    public void onTouched() {
        itemView.performClick();
    }

    @Override
    public void onVerseTextClicked(SuperModel verse, Translation type) {
        AppSettingsModel settings = getSettings();
        if (!settings.isLarivaar() && !settings.isLarivaarAssist()) {
            itemView.performClick();
        } else if (settings.isLarivaar() && !settings.isLarivaarAssist()) {
            gurmukhiAssistTextView.setText(SuperModelExtension
                    .gurmukhi(mItems,
                            getContext(),
                            settings, true, null, this));
            gurmukhiAssistTextView.setVisibility(View.VISIBLE);
            gurmukhiAssistTextView.startAnimation(fadeIn);
            mHandler.postDelayed(animationRunnable, 2000);
        }
    }

    @Override
    public void onVerseTextLongPressed(SuperModel verse, Translation type, boolean isFailureHandled) {
        Listener listener = getListener();
        if (listener != null && !isFailureHandled) {
            listener.onVerseLongPressed(verse);
        }
    }

    @Override
    public void onVerseCommentClicked(SuperModel verse) {
    }
}
