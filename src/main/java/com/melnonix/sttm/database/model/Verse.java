/*
 * Holds one verse row: its id, the Gurmukhi text in two forms, English, several Punjabi
 * translations and a Spanish one, and a transliteration. It also stores position data (raag, page,
 * line and source id) plus letter and bisram strings. Instances travel between Android components
 * as a Parcel, with 22 fields written and read back in one fixed order, and SuperModel nests one
 * as its verse part. getWords splits the Gurmukhi text into words after removing a trailing
 * bracket.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Verse implements Parcelable {

    /**
     * Column names for the fields below. Nothing in this class reads them, and because they are
     * not final they can be reassigned.
     */
    public static String VERSE_COLUMN_ID = "ID";
    public static String VERSE_COLUMN_ENGLISH = "English";
    public static String VERSE_COLUMN_GURMUKHI = "Gurmukhi";
    public static String VERSE_COLUMN_GURMUKHI_UNI = "GurmukhiUni";
    public static String VERSE_COLUMN_WRITER_ID = "WriterID";
    public static String VERSE_COLUMN_PUNJABI = "Punjabi";
    public static String VERSE_COLUMN_PUNJABI_TA = "Punjabi_TA";
    public static String VERSE_COLUMN_PUNJABI_MS = "Punjabi_MS";
    public static String VERSE_COLUMN_PUNJABI_FT = "Punjabi_FT";

    public static String VERSE_COLUMN_PUNJABI_UNI = "PunjabiUni";
    public static String VERSE_COLUMN_SPANISH = "Spanish";
    public static String VERSE_COLUMN_RAAG_ID = "RaagID";
    public static String VERSE_COLUMN_PAGE_NO = "PageNo";
    public static String VERSE_COLUMN_LINE_NO = "LineNo";
    public static String VERSE_COLUMN_SOURCE_ID = "SourceID";
    public static String VERSE_COLUMN_FIRST_LETTER_STR = "FirstLetterStr";
    public static String VERSE_COLUMN_MAIN_LETTERS = "MainLetters";
    public static String VERSE_COLUMN_BISRAM = "Bisram";
    public static String VERSE_COLUMN_GURBANI_BISRAM = "iGurbani_bisram";
    public static String VERSE_COLUMN_FIRST_LETTER_ENG = "FirstLetterEng";
    public static String VERSE_COLUMN_TRANSLITERATION = "Transliteration";
    public static String VERSE_COLUMN_UPDATED = "Updated";

    /**
     * getWords uses this as the replacement when it strips the trailing bracket.
     */
    private static final String EMPTY = "";

    /**
     * SuperModel.getId returns this value; it is 0 until set.
     */
    private int id;
    private String english;
    /**
     * The only text that getWords splits; when it is null, getWords returns null.
     */
    private String gurmukhi;
    private String gurmukhiUni;
    private int writerId;
    private String punjabi;
    private String punjabiTA;
    private String punjabiMS;
    private String punjabiFT;
    private String punjabiUni;
    private String spanish;
    private int raagId;
    /**
     * pageNo and lineNo are plain ints and are 0 when unset.
     */
    private int pageNo;
    private int lineNo;
    private String sourceId;
    private String firstLetterStr;
    private String mainLetters;
    private String bisram;
    private String gurbaniBisram;
    private String firstLetterEng;
    private String transliteration;
    /**
     * Kept as a string; nothing in this class parses it.
     */
    private String updated;

    public Verse() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getGurmukhi() {
        return gurmukhi;
    }

    public void setGurmukhi(String gurmukhi) {
        this.gurmukhi = gurmukhi;
    }

    public String getGurmukhiUni() {
        return gurmukhiUni;
    }

    public void setGurmukhiUni(String gurmukhiUni) {
        this.gurmukhiUni = gurmukhiUni;
    }

    public int getWriterId() {
        return writerId;
    }

    public void setWriterId(int writerId) {
        this.writerId = writerId;
    }

    public String getPunjabi() {
        return punjabi;
    }

    public void setPunjabi(String punjabi) {
        this.punjabi = punjabi;
    }

    public String getPunjabiUni() {
        return punjabiUni;
    }

    public String getPunjabiTA() {
        return punjabiTA;
    }

    public void setPunjabiTA(String punjabiTA) {
        this.punjabiTA = punjabiTA;
    }

    public String getPunjabiMS() {
        return punjabiMS;
    }

    public void setPunjabiMS(String punjabiMS) {
        this.punjabiMS = punjabiMS;
    }

    public String getPunjabiFT() {
        return punjabiFT;
    }

    public void setPunjabiFT(String punjabiFT) {
        this.punjabiFT = punjabiFT;
    }

    public void setPunjabiUni(String punjabiUni) {
        this.punjabiUni = punjabiUni;
    }

    public String getSpanish() {
        return spanish;
    }

    public void setSpanish(String spanish) {
        this.spanish = spanish;
    }

    public int getRaagId() {
        return raagId;
    }

    public void setRaagId(int raagId) {
        this.raagId = raagId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getLineNo() {
        return lineNo;
    }

    public void setLineNo(int lineNo) {
        this.lineNo = lineNo;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getFirstLetterStr() {
        return firstLetterStr;
    }

    public void setFirstLetterStr(String firstLetterStr) {
        this.firstLetterStr = firstLetterStr;
    }

    public String getMainLetters() {
        return mainLetters;
    }

    public void setMainLetters(String mainLetters) {
        this.mainLetters = mainLetters;
    }

    public String getBisram() {
        return bisram;
    }

    public void setBisram(String bisram) {
        this.bisram = bisram;
    }

    public String getGurbaniBisram() {
        return gurbaniBisram;
    }

    public void setGurbaniBisram(String gurbaniBisram) {
        this.gurbaniBisram = gurbaniBisram;
    }

    public String getFirstLetterEng() {
        return firstLetterEng;
    }

    public void setFirstLetterEng(String firstLetterEng) {
        this.firstLetterEng = firstLetterEng;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    /*
    Parcel implementation
     */

    public static final Creator<Verse> CREATOR = new Creator<Verse>() {
        @Override
        public Verse createFromParcel(Parcel in) {
            return new Verse(in);
        }

        @Override
        public Verse[] newArray(int size) {
            return new Verse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Ints and strings mix in a fixed order of 22 values. A new field must go in at the same
        // position here and in the Parcel constructor, or every later read lands on the wrong
        // value.
        parcel.writeInt(this.id);
        parcel.writeString(this.english);
        parcel.writeString(this.gurmukhi);
        parcel.writeString(this.gurmukhiUni);
        parcel.writeInt(this.writerId);
        parcel.writeString(this.punjabi);
        parcel.writeString(this.punjabiTA);
        parcel.writeString(this.punjabiMS);
        parcel.writeString(this.punjabiFT);
        parcel.writeString(this.punjabiUni);
        parcel.writeString(this.spanish);
        parcel.writeInt(this.raagId);
        parcel.writeInt(this.pageNo);
        parcel.writeInt(this.lineNo);
        parcel.writeString(this.sourceId);
        parcel.writeString(this.firstLetterStr);
        parcel.writeString(this.mainLetters);
        parcel.writeString(this.bisram);
        parcel.writeString(this.gurbaniBisram);
        parcel.writeString(this.firstLetterEng);
        parcel.writeString(this.transliteration);
        parcel.writeString(this.updated);
    }

    /**
     * Reads in exactly writeToParcel's order; readString returns null for a string that was
     * written as null.
     */
    protected Verse(Parcel in) {
        this.id = in.readInt();
        this.english = in.readString();
        this.gurmukhi = in.readString();
        this.gurmukhiUni = in.readString();
        this.writerId = in.readInt();
        this.punjabi = in.readString();
        this.punjabiTA = in.readString();
        this.punjabiMS = in.readString();
        this.punjabiFT = in.readString();
        this.punjabiUni = in.readString();
        this.spanish = in.readString();
        this.raagId = in.readInt();
        this.pageNo = in.readInt();
        this.lineNo = in.readInt();
        this.sourceId = in.readString();
        this.firstLetterStr = in.readString();
        this.mainLetters = in.readString();
        this.bisram = in.readString();
        this.gurbaniBisram = in.readString();
        this.firstLetterEng = in.readString();
        this.transliteration = in.readString();
        this.updated = in.readString();
    }

    /**
     * Matches a single whitespace character, so split breaks at each one, and two adjacent spaces
     * give an empty word.
     */
    private static final String WHITE_SPACE_REGEX = "\\s";
    /**
     * Matches one closing or opening square bracket at the very end, together with any whitespace
     * before it, so at most one trailing bracket is removed.
     */
    private static final String WORDS_FILTER_REGEX = "\\s*(]|\\[)$";

    /**
     * Returns null, not an empty array, when gurmukhi is null, and an empty gurmukhi gives an
     * array holding one empty string. For example, "aaa bbb ]" loses " ]" and splits into ["aaa",
     * "bbb"]; a bracket in the middle of the text is kept.
     */
    public String[] getWords() {
        String[] words = null;
        if (gurmukhi != null) {
            // replaceAll runs first, so the bracket and the whitespace before it never become a
            // word of their own.
            words = gurmukhi.replaceAll(WORDS_FILTER_REGEX, EMPTY).split(WHITE_SPACE_REGEX);
        }
        return words;
    }
}
