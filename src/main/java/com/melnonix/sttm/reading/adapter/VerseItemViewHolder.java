/*
 * Renders one section of verses, a list of SuperModel lines, as a single styled Spannable: first
 * all Gurmukhi lines, then each translation kind gathered across the lines into its own paragraph.
 * bind stores the section and calls showData. For each line, showData asks the listener for its
 * marked-verse record to pick highlight colours, and hands this holder to the Gurmukhi and
 * translation spans as their callback. Tapping Gurmukhi in Larivaar mode with assist off
 * re-renders the same section into a second text view with assist on, fades it in, and posts a
 * fade-out two seconds later on mHandler. clearAnimation cancels that pending work and hides the
 * overlay; it runs before every render and on detach.
 */
package com.melnonix.sttm.reading.adapter;

import android.graphics.Typeface;
import android.os.Handler;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.res.ResourcesCompat;

import com.melnonix.sttm.R;
import com.melnonix.sttm.adapter.ItemViewHolder;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.firebase.FirebaseMarkedVerseModel;
import com.melnonix.sttm.modern.extensions.FirebaseMarkedVerseModelExtension;
import com.melnonix.sttm.modern.extensions.SpannableExtension;
import com.melnonix.sttm.modern.extensions.SuperModelExtension;
import com.melnonix.sttm.modern.model.OnVerseClickListener;
import com.melnonix.sttm.modern.model.Translation;
import com.melnonix.sttm.modern.text.FontSpan;
import com.melnonix.sttm.modern.text.TranslationTextTextTouchSpan;
import com.melnonix.sttm.modern.view.TextSpanTouchListener;
import com.melnonix.sttm.utils.AppSettingsManager;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.view.UnpaddedTextView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class VerseItemViewHolder
        extends ItemViewHolder<List<SuperModel>, VerseItemViewHolder.Listener>
        implements View.OnClickListener, OnVerseClickListener, TextSpanTouchListener.OnTouchListener {

    /**
     * Main text view, which gets every render except the one started by a Larivaar tap; its
     * TextSpanTouchListener sends span touches to this holder.
     */
    private final UnpaddedTextView textView;
    /**
     * Overlay view used only after a Larivaar Gurmukhi tap; clearAnimation hides it, and it goes
     * back to GONE when fadeOut ends.
     */
    private final UnpaddedTextView textViewAssist;
    private final ColorStyles colorStyles;
    /**
     * Key for every AppSettingsManager lookup; settings are read again on each render instead of
     * being cached here.
     */
    private final String settingsType;
    /**
     * Top padding in pixels, used when translations, transliteration or wrapping is on.
     */
    private final int paddingLarge;

    /**
     * Callbacks to the owner; onViewHolderMarkedVerseDisplayed is asked once per line on every
     * render, and a null result means the line is treated as unmarked.
     */
    public interface Listener extends ItemViewHolder.OnViewHolderClickListener {
        void onViewHolderRelatedResourcesClicked(VerseItemViewHolder holder);

        void onVerseCommentClicked(SuperModel verse);

        void onVerseLongPressed(VerseItemViewHolder holder, View view, SuperModel verse, Translation translation);

        FirebaseMarkedVerseModel onViewHolderMarkedVerseDisplayed(SuperModel verse);
    }

    /**
     * settingsType is stored before anything reads settings; the animations and the runnable are
     * made once here and reused on every rebind.
     */
    public VerseItemViewHolder(ViewGroup container, VerseItemViewHolder.Listener listener, String settingsType) {
        super(container, R.layout.item_index_details, listener);

        this.settingsType = settingsType;
        this.textView = findViewById(R.id.text_view);
        this.textViewAssist = findViewById(R.id.text_view_assist);
        this.colorStyles = new ColorStyles(getContext());

        this.paddingLarge = getContext().getResources().getDimensionPixelOffset(R.dimen.padding);

        textView.setOnTouchListener(new TextSpanTouchListener(this));

        fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_assist);
        fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_assist);
        // Hiding the overlay when the fade ends leaves only textView showing.
        fadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textViewAssist.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Posted 2000 ms after a Larivaar tap; it is kept as one instance so that removeCallbacks
        // in clearAnimation can find and drop it.
        animationRunnable = () -> {
            textViewAssist.startAnimation(fadeOut);
        };
    }

    private Runnable animationRunnable;
    private Animation fadeIn;
    private Animation fadeOut;


    private AppSettingsModel getSettings() {
        return AppSettingsManager.getInstance().getSettings(settingsType);
    }


    /**
     * One-shot flag: onVerseTextClicked sets it, and showData reads it to pick the target view and
     * pass no selected verse, then clears it at the end of that render.
     */
    private boolean isLarivarClicked = false;
    private SuperModel selectedVerse;

    public void setSelectedVerse(SuperModel selectedVerse) {
        this.selectedVerse = selectedVerse;
    }

    /**
     * Drops the queued fade-out so it does not run for a holder that is no longer shown.
     */
    @Override
    public void onViewDetach() {
        Log.i("AnimationEvent", "Animation is clear");
        clearAnimation();
    }

    /**
     * Kept so a Larivaar tap can render the same lines again without a new bind.
     */
    private List<SuperModel> section;

    public void setSection(List<SuperModel> section) {
        this.section = section;
    }

    @Override
    public void bind(List<SuperModel> item) {
        setSection(item);
        showData(item, getSettings().isLarivaarAssist());
    }


    /**
     * Bound to the Looper of the thread that builds the holder; it runs the delayed fade-out.
     */
    private final Handler mHandler = new Handler();

    /**
     * Removing the callback first stops a queued fade-out from restarting after the reset; the
     * animations are then cancelled and reset, so a rebind during a fade starts clean.
     */
    private void clearAnimation() {
        mHandler.removeCallbacks(animationRunnable);
        textViewAssist.clearAnimation();
        textViewAssist.setAnimation(null);
        textViewAssist.setVisibility(View.GONE);
        fadeIn.cancel();
        fadeIn.reset();
        fadeOut.cancel();
        fadeOut.reset();
    }

    private void showData(List<SuperModel> item, boolean isLarivarAssist) {
        clearAnimation();
        AppSettingsModel settings = getSettings();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Turns the sp setting into pixels. For example, 20 sp at scaled density 2.0 gives 40 px,
        // so Gurmukhi is drawn at 60 px and the Punjabi spacer at 10 px.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, settings.getTextSize(), metrics);
        int textSizeRealGurmukhi = (int) (textSize * 1.5f);

        SpannableStringBuilder spannableGurmukhi = new SpannableStringBuilder();
        // Insertion order fixes the order of the translation paragraphs; only these seven kinds
        // are rendered, and each one gathers text from every line of the section.
        Map<Translation, SpannableStringBuilder> spannableMap = new LinkedHashMap<>();
        spannableMap.put(Translation.TRANSLITERATION, new SpannableStringBuilder());
        spannableMap.put(Translation.PUNJABI_TA, new SpannableStringBuilder());
        spannableMap.put(Translation.PUNJABI, new SpannableStringBuilder());
        spannableMap.put(Translation.PUNJABI_MS, new SpannableStringBuilder());
        spannableMap.put(Translation.PUNJABI_FT, new SpannableStringBuilder());
        spannableMap.put(Translation.SPANISH, new SpannableStringBuilder());
        spannableMap.put(Translation.ENGLISH, new SpannableStringBuilder());
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.gurakh2);
        Layout.Alignment layoutAlignment = settings.isAlignLeft()
                ? Layout.Alignment.ALIGN_NORMAL
                : Layout.Alignment.ALIGN_CENTER;
        Listener listener = getListener();
        for (SuperModel line : item) {
            // With no listener, every line counts as unmarked: no highlights and no comment.
            FirebaseMarkedVerseModel markedVerse = listener == null ? null : listener.onViewHolderMarkedVerseDisplayed(line);
            // A non-empty comment turns off all background highlights on that line, for Gurmukhi
            // and translations alike.
            boolean hasComment = markedVerse != null
                    && markedVerse.getVerseComment() != null
                    && !markedVerse.getVerseComment().isEmpty();
            Spannable gurmukhi;
            // In the render started by a Larivaar tap, null is passed where selectedVerse would
            // go.
            if (isLarivarClicked) {
                gurmukhi = SuperModelExtension.gurmukhi(
                        line, getContext(), settings, isLarivarAssist, null, markedVerse, this
                );
            } else {
                gurmukhi = SuperModelExtension.gurmukhi(
                        line, getContext(), settings, isLarivarAssist, selectedVerse, markedVerse, this
                );
            }
            SpannableExtension.setSpan(gurmukhi, new AbsoluteSizeSpan(textSizeRealGurmukhi));
            // The Gurmukhi highlight needs a non-zero stored Gurmukhi value; zero skips it.
            if (markedVerse != null && markedVerse.getGurmukhi() != 0 && !hasComment) {
                int color = FirebaseMarkedVerseModelExtension.colorForTranslation(
                        markedVerse, Translation.GURMUKHI,
                        getContext(), settings.getSelectedTextThemeIndex()
                );
                SpannableExtension.setSpan(gurmukhi, new BackgroundColorSpan(color));
            }
            // Gurmukhi lines are joined with no separator.
            spannableGurmukhi.append(gurmukhi);

            for (Translation key : spannableMap.keySet()) {
                Spannable translation = SuperModelExtension
                        .translation(line, getContext(), key, settings, colorStyles);
                SpannableStringBuilder builder = spannableMap.get(key);


                // A null translation leaves that kind's builder unchanged for this line; a kind
                // with no text on any line stays empty and is dropped when the result is built.
                if (translation != null && builder != null) {
                    // Lines of one translation kind are joined by one space, never before the
                    // first.
                    if (builder.length() > 0) {
                        builder.append(' ');
                    }

                    if (key == Translation.PUNJABI
                            || key == Translation.PUNJABI_TA
                            || key == Translation.PUNJABI_MS
                            || key == Translation.PUNJABI_FT) {
                        SpannableExtension.setSpan(translation, new FontSpan(typeface));
                    } else {
                        SpannableExtension.setSpan(translation, new FontSpan(Typeface.DEFAULT));
                    }
                    SpannableExtension.setSpan(translation, new AbsoluteSizeSpan((int) textSize));
                    SpannableExtension.setSpan(translation, new AlignmentSpan.Standard(layoutAlignment));
                    // The span carries the line and the kind, so a tap reports which verse and
                    // which translation was hit.
                    SpannableExtension.setSpan(translation, new TranslationTextTextTouchSpan(line, key, this));
                    if (markedVerse != null && !hasComment) {
                        int color = FirebaseMarkedVerseModelExtension.colorForTranslation(
                                markedVerse, key,
                                getContext(), settings.getSelectedTextThemeIndex()
                        );
                        // A colour of zero means no highlight for this kind.
                        if (color != 0) {
                            SpannableExtension.setSpan(translation, new BackgroundColorSpan(color));
                        }
                    }
                    // Small line break before Punjabi translations
                    if (key == Translation.PUNJABI || key == Translation.PUNJABI_MS || key == Translation.PUNJABI_FT) {
                        // Applies to PUNJABI, PUNJABI_MS and PUNJABI_FT but not PUNJABI_TA. The
                        // newline goes before every such line's text, even the first (after the
                        // joining space when there is one), and its quarter-size span keeps the
                        // gap short.
                        int startD = builder.length();
                        builder
                                .append("\n");

                        int endD = builder.length();
                        builder.setSpan(
                                new AbsoluteSizeSpan((int) (textSize / 4f)),
                                startD,
                                endD,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                    }

                    builder
                            .append(translation);
                }

            }
        }

        // Gurmukhi comes first, then each non-empty paragraph after a newline, in map order. For
        // example, with only English present the text is Gurmukhi, newline, English.
        SpannableStringBuilder finalBuilder = new SpannableStringBuilder();
        finalBuilder.append(spannableGurmukhi);

        for (Translation key : spannableMap.keySet()) {
            Spannable value = spannableMap.get(key);
            if (value != null && value.length() > 0) {
                finalBuilder
                        .append("\n")
                        .append(value);
            }
        }
        finalBuilder.toString();

        // The flag is cleared after this render, so the next bind writes to textView again; the
        // overlay keeps its text while hidden until another Larivaar tap replaces it.
        if (isLarivarClicked) {
            textViewAssist.setText(finalBuilder);
            textViewAssist.setVisibility(View.VISIBLE);
            textViewAssist.startAnimation(fadeIn);
            isLarivarClicked = false;
        } else {
            textView.setText(finalBuilder);
        }

        // Padding is 0 when translations, transliteration and wrapping are all off, and
        // paddingLarge otherwise. The next line then sets 100 whenever translations,
        // transliteration and resources are all off, whatever the wrapping setting.
        int topPadding = !settings.hasTranslations() && !settings.isTransliteration() && !settings.isWrapGurbani()
                ? 0
                : paddingLarge;

        if (!settings.hasTranslations() && !settings.isTransliteration() && !settings.isResources()) topPadding = 100;
        Log.i("topPadding", "" + topPadding);


        itemView.setPadding(0, topPadding, 0, 0);
    }


    /**
     * Public flag that blockPopup clears for 500 ms.
     */
    public boolean canShowPopup = true;

    /**
     * The reset is posted on a new Handler for the calling thread; each call schedules its own
     * reset 500 ms later.
     */
    private void blockPopup() {
        canShowPopup = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canShowPopup = true;
            }
        }, 500);
    }

    void setRelatedResourcesCount(Long count) {
        AppSettingsManager.getInstance().getSettings(settingsType);
    }


    @Override
    public void onClick(View v) {
        Listener listener = getListener();
        if (listener == null) {
            return;
        }
        // Only clicks on itemView itself are passed on; clicks from any other view are ignored.
        if (v == itemView) {
            listener.onViewHolderClicked(this);
        }
    }

    @Override
    public void onVerseCommentClicked(SuperModel verse) {
        Listener listener = getListener();
        if (listener != null) {
            listener.onVerseCommentClicked(verse);
        }

    }

    @Override
    public void onVerseTextClicked(SuperModel verse, Translation translation) {
        AppSettingsModel settings = getSettings();
        if (translation == Translation.GURMUKHI && settings.isLarivaar() && !settings.isLarivaarAssist()) {
            isLarivarClicked = true;
            showData(section, true);
            mHandler.postDelayed(animationRunnable, 2000);
        } else {
            itemView.performClick();
        }

    }

    @Override
    public void onVerseTextLongPressed(SuperModel verse, Translation translation, boolean popupBlocked) {
        Listener listener = getListener();
        if (listener != null && !popupBlocked) {
            listener.onVerseLongPressed(this, textView, verse, translation);
        }
    }

    @Override
    public void onTouched() {
        itemView.performClick();
    }
}
