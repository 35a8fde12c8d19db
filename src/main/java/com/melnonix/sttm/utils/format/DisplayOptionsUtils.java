/*
 * Builds a styled Spannable for one verse's Gurmukhi text. format splits the text into words,
 * appends each word followed by a zero-width space, and colours it by bisraam markers, box
 * alternation or search-query matches. It then adds alignment, a header colour, an optional line
 * break or space, and an optional background tint. The three short overloads forward to the full
 * format with null for the arguments they lack. When the verse carries a comment, a tappable
 * marker image is placed before the words, and a given click listener gets a touch span over the
 * words.
 */
package com.melnonix.sttm.utils.format;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;

import com.melnonix.sttm.R;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.database.model.Verse;
import com.melnonix.sttm.database.model.WordPartModel;
import com.melnonix.sttm.database.model.Words;
import com.melnonix.sttm.firebase.FirebaseMarkedVerseModel;
import com.melnonix.sttm.modern.extensions.SpannableExtension;
import com.melnonix.sttm.modern.manager.settings.TextThemeColor;
import com.melnonix.sttm.modern.model.OnVerseClickListener;
import com.melnonix.sttm.modern.model.Translation;
import com.melnonix.sttm.modern.text.TextTouchSpan;
import com.melnonix.sttm.modern.text.TranslationTextTextTouchSpan;
import com.melnonix.sttm.utils.AppSettingsModel;
import com.melnonix.sttm.utils.ColorStyles;
import com.melnonix.sttm.utils.ColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DisplayOptionsUtils {

    private static final String EMPTY = "";
    private static final String SPACE_REGEX = "\\s";
    private static final String DELIMITER_REGEX = ",";
    /**
     * Zero-width split at every digit/non-digit boundary, so "3v" becomes ["3", "v"] and "12y"
     * becomes ["12", "y"].
     */
    private static final String NUMBER_SEPARATOR = "(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)";
    private static final String NEW_LINE = "\r\n";
    private static final char SPACE = ' ';
    /**
     * Zero-width space placed after every word and at both ends of the text; it adds no visible
     * width but lets lines break between words joined without spaces.
     */
    private static final char ZERO_SPACE = '\u200B';

    public static Spannable format(Context context, SuperModel model, AppSettingsModel appSettings, boolean forBox, boolean highlighted, int defaultColor) {
        return format(context, model, null, appSettings, forBox, highlighted, null, defaultColor, null);
    }

    public static Spannable format(Context context, SuperModel model, FirebaseMarkedVerseModel markedVerse, AppSettingsModel appSettings, boolean forBox, boolean highlighted, int defaultColor, OnVerseClickListener verseClickListener) {
        return format(context, model, markedVerse, appSettings, forBox, highlighted, null, defaultColor, verseClickListener);
    }

    public static Spannable format(Context context, SuperModel model, AppSettingsModel appSettings, boolean forBox, boolean highlighted, int defaultColor, Words words) {
        return format(context, model, null, appSettings, forBox, highlighted, words, defaultColor, null);
    }

    /**
     * Inserts a comma before each 1-based position in a comma-separated list; for example "abcd"
     * with "3" becomes "ab,cd". Each insertion lengthens the string, so later positions count
     * against the already modified text. Null, empty or "0" returns the input unchanged, and a
     * non-numeric entry throws NumberFormatException.
     */
    private static String applyBisraams(String defaultString, String bisraamas) {
        String[] bisraams;
        int index;
        if (!(bisraamas == null || bisraamas.isEmpty() || bisraamas.equals("0"))) {
            bisraams = bisraamas.split(DELIMITER_REGEX);
            final StringBuilder bisraamasString = new StringBuilder(defaultString);
            for (String bisraam : bisraams) {
                index = Integer.parseInt(bisraam);
                bisraamasString.insert(index - 1, ',');
            }
            defaultString = bisraamasString.toString();
        }
        return defaultString;
    }

    public static Spannable format(Context context, SuperModel model, FirebaseMarkedVerseModel markedVerse, AppSettingsModel appSettings, boolean forBox, boolean highlighted, Words words, int defaultColor, OnVerseClickListener verseClickListener) {
        Verse verse = model.getVerse();
        String gurmukhi = verse.getGurmukhi();
        String bisraams = verse.getGurbaniBisram();
        String gurbaniFilterType;
        String searchQueryText;
        String[] queryWords = {};
        List<WordPartModel> wordParts = new ArrayList<>();

        // Search highlighting needs a transit model with both a filter type and a query text; each
        // space-separated query word gets a WordPartModel so the Main Letters mode can mark it as
        // used.
        if (model.getSearchTransitModel() != null && model.getSearchTransitModel().getGurmukhiFilterType() != null && model.getSearchTransitModel().getGurmukhiQueryText() != null) {
            gurbaniFilterType = model.getSearchTransitModel().getGurmukhiFilterType();
            searchQueryText = model.getSearchTransitModel().getGurmukhiQueryText();

            queryWords = searchQueryText.split(SPACE_REGEX);
            for (String queryWord : queryWords) {
                wordParts.add(new WordPartModel(queryWord));
            }
        } else {
            // With empty strings no filter-type comparison below matches, so no word gets
            // highlighted.
            gurbaniFilterType = EMPTY;
            searchQueryText = EMPTY;
        }

        // Returns before any span work, so a verse without Gurmukhi yields an empty result even if
        // it has a comment.
        if (gurmukhi == null || gurmukhi.isEmpty()) {
            return new SpannableString(EMPTY);
        }

        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final boolean isWidget = "CAST_SETTINGS".equals(appSettings.getType());
        final boolean isSearch = "SEARCH_SETTINGS".equals(appSettings.getType());
        // Box styling is ignored for search settings; box mode forces words to be joined without
        // spaces and turns bisraam colouring off.
        final boolean isForBox = !isSearch && forBox;

        final boolean isApplyLariVar = appSettings.isLarivaar() || isForBox;
        final boolean isApplyBisraams = !isSearch && appSettings.isBisraams() && !isForBox;

        boolean defaultColors = appSettings.isUseTextColorsDefaults();
        int textThemeIndex = appSettings.getSelectedTextThemeIndex();
        int bisraamColor = 0;

        // colour used for words matching the search query
        int highlightTextColor = appSettings.getTextColorForTextTheme(context, textThemeIndex, TextThemeColor.HIGHLIGHT);

        // Splitting on a single whitespace character means consecutive spaces produce empty words,
        // which still get a zero-width space and spacing.
        String[] gurmukhiWords = gurmukhi.split(SPACE_REGEX);
        String[] bisraamasArray = null;
        if (bisraams != null) {
            bisraamasArray = bisraams.split(DELIMITER_REGEX);
        }
        HashMap<String, String> bisraamasMap = new HashMap<>();
        // Builds a word-index-to-marker map from entries like " 2v, 5y" giving {2: v, 5: y};
        // entries that do not split into at least two parts are skipped, and a repeated index
        // keeps the last marker.
        if (bisraams != null) {
            for (String bisraam : bisraamasArray) {
                String str = bisraam.trim();
                String[] bisraamParts = str.split(NUMBER_SEPARATOR);
                if (bisraamParts.length > 1) {
                    bisraamasMap.put(bisraamParts[0], bisraamParts[1]);
                }
            }
        }

        int substringStart = 0;

        spannableStringBuilder.append(ZERO_SPACE);

        boolean hasComment = markedVerse != null && markedVerse.getVerseComment() != null;

        // The appended space is drawn as the marker image and carries a tap span that reports the
        // comment click; a second space separates it from the words.
        if (hasComment) {
            spannableStringBuilder.append(SPACE);
            SpannableExtension.setSpan(spannableStringBuilder, new ImageSpan(context, R.drawable.marker, ImageSpan.ALIGN_BASELINE), spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            SpannableExtension.setSpan(spannableStringBuilder, new TextTouchSpan() {
                @Override
                public void onTextClicked() {
                    if (verseClickListener != null) {
                        verseClickListener.onVerseCommentClicked(model);
                    }
                }

                @Override
                public void onTextLongPressed(boolean longPressed) {

                }
            }, spannableStringBuilder.length() - 1, spannableStringBuilder.length());
            spannableStringBuilder.append(SPACE);
        }

        boolean isWrapGurbani = !isSearch && appSettings.isWrapGurbani();
        // A header is a wrapped verse with no writer id (id at most 0), and never in the
        // cast/widget settings.
        boolean showHeader = isWrapGurbani && verse.getWriterId() <= 0 && !isWidget;

        // The verse touch span starts here, after any marker, so tapping the marker does not also
        // trigger the verse span.
        int startIndexForTouch = spannableStringBuilder.length();

        // When theme defaults are on, the caller's defaultColor replaces the stored Gurmukhi and
        // header colours.
        int gurmukhiTextColor = defaultColors ? defaultColor : appSettings.getGurmukhiColor();
        int headerColor = defaultColors ? defaultColor : appSettings.getGurbaniHeadersColor();
        int currentWordIndex = 0, i = 0;

        for (String str : gurmukhiWords) {
            boolean colorAlreadyApplied = false;
            // Each word's span range covers the word plus its trailing zero-width space.
            substringStart = spannableStringBuilder.length();
            spannableStringBuilder.append(str);
            spannableStringBuilder.append(ZERO_SPACE);

            if (!showHeader && (isForBox || isApplyBisraams)) {

                // In box mode even-indexed words take the Gurmukhi colour and odd ones the
                // larivaar colour; for five words, 0, 2 and 4 are plain and 1 and 3 are tinted.
                final boolean isLariVar = isForBox && (i % 2 == 0);
                boolean isWithBisraam = false;

                // theme slots 4 and 5 hold the colours for "v" and "y" bisraams
                for (Map.Entry<String, String> item : bisraamasMap.entrySet()) {
                    // Map keys are compared with the 0-based word index i, so an entry must begin
                    // with digits or parseInt throws.
                    if (i == Integer.parseInt(item.getKey())) {
                        if (item.getValue().equals("v")) {
                            bisraamColor = appSettings.getTextColorForTextTheme(context, textThemeIndex, TextThemeColor.GURBANI_BISRAM);
                        } else if (item.getValue().equals("y")) {
                            bisraamColor = appSettings.getTextColorForTextTheme(context, textThemeIndex, TextThemeColor.GURBANI_BISRAM_SOFT);
                        }
                        isWithBisraam = true;
                    }
                }

                // With bisraams on, only words named in the map keep a bisraam colour; box
                // alternation overrides any bisraam colour, since isApplyBisraams is false in box
                // mode.
                if (isLariVar || (isApplyBisraams && !isWithBisraam)) {
                    bisraamColor = gurmukhiTextColor;
                } else if (isForBox) {
                    bisraamColor = appSettings.getLarivaarColor();
                }

                spannableStringBuilder.setSpan(new ForegroundColorSpan(bisraamColor), substringStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                colorAlreadyApplied = true;
            }

            if (gurbaniFilterType.equalsIgnoreCase("First Letters") || gurbaniFilterType.equalsIgnoreCase("First Letters From Start") || gurbaniFilterType.equalsIgnoreCase("First Letters Anywhere")) {

                // Strips every character in the listed set before taking the first letter; a word
                // made only of these has nothing left, is skipped and leaves the match position
                // unchanged.
                String strTemp = str.replaceAll("[wiIyYoOuUMWN~RHÍ®]+", EMPTY);
                // The query is read as one letter per word, so once every letter has matched,
                // later words are not compared.
                if (currentWordIndex < searchQueryText.length()) {
                    if (strTemp.length() != 0) {
                        if (strTemp.charAt(0) == searchQueryText.charAt(currentWordIndex)) {
                            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), substringStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightTextColor), substringStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            currentWordIndex++;
                            colorAlreadyApplied = true;
                        } else {

                            // A mismatch removes every CharacterStyle span except the comment marker
                            // from the whole line and repaints it in the Gurmukhi colour. This erases earlier highlights
                            // and bisraam colours. If this word matches the first query letter,
                            // matching restarts at 1. For example, with query "abc" and words
                            // starting a, b, x, a, the first two are highlighted, then cleared at
                            // x, and the last a starts a new run.
                            for (Object span : spannableStringBuilder.getSpans(0, spannableStringBuilder.length(), Object.class)) {
                                if (span instanceof CharacterStyle && !(span instanceof ImageSpan) && !(span instanceof TextTouchSpan)) {
                                    spannableStringBuilder.removeSpan(span);
                                }
                            }

                            spannableStringBuilder.setSpan(new ForegroundColorSpan(gurmukhiTextColor), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            if (strTemp.charAt(0) == searchQueryText.charAt(0)) {
                                spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), substringStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightTextColor), substringStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                currentWordIndex = 1;
                            } else {
                                currentWordIndex = 0;
                            }
                            colorAlreadyApplied = true;
                        }
                    }
                }
            } else if (gurbaniFilterType.equalsIgnoreCase("Match All Words")) {
                for (String queryWord : queryWords) {
                    if (str.contains(queryWord)) {
                        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), substringStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightTextColor), substringStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        colorAlreadyApplied = true;
                    }
                }
            } else if (gurbaniFilterType.equalsIgnoreCase("Main Letters") || gurbaniFilterType.equalsIgnoreCase("Main Letters From Start") || gurbaniFilterType.equalsIgnoreCase("Main Letters Anywhere")) {

                String strTemp = str.replaceAll("[wiIyYoOuUMWN~RHÍ®]+", EMPTY);
                if (currentWordIndex < wordParts.size()) {
                    if (!wordParts.get(currentWordIndex).getUsed()) {
                        if (strTemp.contains(wordParts.get(currentWordIndex).getWord()) && strTemp.indexOf(wordParts.get(currentWordIndex).getWord()) == 0) {
                            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), substringStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableStringBuilder.setSpan(new ForegroundColorSpan(highlightTextColor), substringStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            wordParts.get(currentWordIndex).setUsed(true);
                            currentWordIndex++;
                            colorAlreadyApplied = true;
                        }
                    }
                }
            }

            // Words left unstyled by the bisraam, box and search steps get the plain Gurmukhi or
            // default colour.
            if (!colorAlreadyApplied) {
                spannableStringBuilder.setSpan(new ForegroundColorSpan(gurmukhiTextColor), substringStart, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Larivaar joins words with only the zero-width space, so they run together visually
            // but can still wrap.
            if (!isApplyLariVar) {
                spannableStringBuilder.append(SPACE);
            }
            i++;
        }

        // The touch span covers everything from after the marker through the last word.
        if (verseClickListener != null) {
            spannableStringBuilder.setSpan(new TranslationTextTextTouchSpan(model, Translation.GURMUKHI, verseClickListener), startIndexForTouch, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        spannableStringBuilder.append(ZERO_SPACE);

        final Layout.Alignment alignment;
        // Search results always use normal alignment; otherwise headers, and all verses when left
        // alignment is off, are centred.
        if (!isSearch && (showHeader || !appSettings.isAlignLeft())) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        }

        spannableStringBuilder.setSpan(new AlignmentSpan.Standard(alignment), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The header colour is laid over the whole line on top of the per-word colours.
        if (showHeader) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(headerColor), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Appended after the alignment and header spans, which are exclusive at the end, so these
        // characters fall outside them. Headers end with a line break, while other verses end with
        // a space so the next verse continues on the same line.
        if (isWrapGurbani) {
            if (verse.getWriterId() <= 0) {
                spannableStringBuilder.append(NEW_LINE);
            } else {
                spannableStringBuilder.append(SPACE);
            }
        }

        if (highlighted) {
            ColorStyles colorStyles = new ColorStyles(context);
            int colorSchemaIndex = appSettings.getColorSchemaIndex();
            int defaultSchema = appSettings.getColorSchemaIndex();
            int defaultTextTheme = appSettings.getSelectedTextThemeIndex();

            // schema 5 with text theme 2 uses white; otherwise the schema's colour at index 3
            int highLightColor = defaultSchema == 5 && defaultTextTheme == 2
                    ? Color.WHITE : Color.parseColor(colorStyles.getColorSchemaByIndex(colorSchemaIndex)[3]);
            highLightColor = ColorUtils.adjustAlpha(highLightColor, 0.3f);
            // The tint covers everything built so far, including the marker and the wrap
            // character.
            spannableStringBuilder.setSpan(new BackgroundColorSpan(highLightColor), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableStringBuilder;
    }

}
