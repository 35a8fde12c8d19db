/*
 * Reads a bundled asset as UTF-8 text, and builds two reference strings for a verse from its
 * writer, raag, source and page number. Any part that is missing or empty is skipped.
 */
package com.melnonix.sttm.utils;

import android.content.Context;

import com.melnonix.sttm.database.model.Raag;
import com.melnonix.sttm.database.model.Source;
import com.melnonix.sttm.database.model.SuperModel;
import com.melnonix.sttm.database.model.Verse;
import com.melnonix.sttm.database.model.Writer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Collection of utility methods for reading assets and building reference strings
 */

public class StringUtils {
    private static final String UTF_8 = "UTF-8";

    private StringUtils() {

    }

    /**
     * Lines are joined with no separator, so an asset holding a and b on two lines yields ab. An
     * IOException from opening or reading reaches the caller.
     */
    public static String readAssetAsString(Context context, String fileName) throws IOException {
        StringBuilder sb = new StringBuilder();
        InputStream is = context.getAssets().open(fileName);
        InputStreamReader isr = new InputStreamReader(is, UTF_8);
        BufferedReader reader = new BufferedReader(isr);
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        reader.close();
        return sb.toString();
    }

    public static String generateReference(SuperModel model) {
        Verse verse = model.getVerse();
        Writer writer = model.getWriter();
        Raag raag = model.getRaag();
        StringBuilder builder = new StringBuilder();
        if (writer != null && writer.getWriterEnglish() != null &&
                !writer.getWriterEnglish().isEmpty()) {
            builder.append(writer.getWriterEnglish());
        }

        if (raag != null && raag.getRaagEnglish() != null
                && !raag.getRaagEnglish().isEmpty()) {
            // Each connector is appended only with its own part, so without a writer the result
            // starts with " in ". For example, writer W, raag R and page 12 give W in R - 12.
            builder.append(" in ").append(raag.getRaagEnglish());
        }

        // A page number of 0 is treated as absent.
        if (verse != null && verse.getPageNo() != 0) {
            builder.append(" - ").append(verse.getPageNo());
        }
        return builder.toString();
    }

    public static String generateBookmarkReference(SuperModel model) {
        Verse verse = model.getVerse();
        Source source = model.getSource();
        Writer writer = model.getWriter();
        Raag raag = model.getRaag();
        StringBuilder builder = new StringBuilder();

        if (source != null && source.getSourceEnglish() != null && !source.getSourceEnglish().isEmpty()) {
            builder.append(source.getSourceEnglish()).append(" - ");
        }

        if (verse != null && verse.getPageNo() != 0) {
            builder.append(verse.getPageNo()).append(" ");
        }

        // Line Break
        builder.append("\n");

        // The line break before this step is always added, so the result has two lines even when
        // every part is missing.
        if (raag != null && raag.getRaagEnglish() != null
                && !raag.getRaagEnglish().isEmpty()) {
            builder.append(raag.getRaagEnglish()).append(" ");
        }

        if (writer != null && writer.getWriterEnglish() != null &&
                !writer.getWriterEnglish().isEmpty()) {
            builder.append(writer.getWriterEnglish());
        }

        // The whole result is upper-cased. A source s, page 12, raag r and writer w become S - 12,
        // a line break, then R W.
        return builder.toString().toUpperCase();
    }
}
