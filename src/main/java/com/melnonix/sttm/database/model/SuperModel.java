/*
 * Bundles the database parts of one verse entry (raag, shabad, source, verse, writer and a word
 * range) together with related-resource data. It serves the modern Verse interface by delegating
 * to the nested Verse. Each nested part is itself Parcelable, so writeToParcel writes the parts
 * one after another. The Parcel constructor reads them back in the same order, using each class's
 * loader. The search transit model, the next-page count and the external shabad are not written to
 * the parcel.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnonix.sttm.utils.SearchTransitModel;

public class SuperModel implements Parcelable, com.melnonix.sttm.modern.model.Verse {

    /**
     * Column name for word data; this class does not use it.
     */
    public static String VERSE_COLUMN_WORD = "Word";

    private Raag raag;

    private Shabad shabad;

    private Source source;

    /**
     * getId, getGurmukhi, getEnglish, getPunjabi and getTransliteration all read from this. It
     * must be set before any of them is called, or they throw NullPointerException.
     */
    private Verse verse;

    private Writer writer;

    private Words words;

    /**
     * Not written to the parcel, so it is null on a copy rebuilt from one.
     */
    private SearchTransitModel searchTransitModel;

    public SearchTransitModel getSearchTransitModel() {
        return searchTransitModel;
    }

    public void setSearchTransitModel(SearchTransitModel searchTransitModel) {
        this.searchTransitModel = searchTransitModel;
    }

    /**
     * Written to the parcel as one byte: 1 for true and 0 for false.
     */
    private boolean isHasRelatedResources = false;

    private int relatedResourcesCount = 0;

    public SuperModel() {

    }

    /*
    Parcel implementation
     */

    public static final Creator<SuperModel> CREATOR = new Creator<SuperModel>() {
        @Override
        public SuperModel createFromParcel(Parcel in) {
            return new SuperModel(in);
        }

        @Override
        public SuperModel[] newArray(int size) {
            return new SuperModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getId() {
        return verse.getId();
    }

    public Raag getRaag() {
        return raag;
    }

    public void setRaag(Raag raag) {
        this.raag = raag;
    }

    public Shabad getShabad() {
        return shabad;
    }

    public void setShabad(Shabad shabad) {
        this.shabad = shabad;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }

    public Verse getVerse() {
        return verse;
    }

    public void setVerse(Verse verse) {
        this.verse = verse;
    }

    public Writer getWriter() {
        return writer;
    }

    public void setWriter(Writer writer) {
        this.writer = writer;
    }

    public Words getWords() {
        return words;
    }

    public void setWords(Words words) {
        this.words = words;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Any part may be null, because writeParcelable records a null and readParcelable returns
        // null for it. The order of these writes is the order the Parcel constructor reads them.
        parcel.writeParcelable(raag, i);
        parcel.writeParcelable(shabad, i);
        parcel.writeParcelable(source, i);
        parcel.writeParcelable(verse, i);
        parcel.writeParcelable(writer, i);
        parcel.writeParcelable(words, i);
        parcel.writeByte(isHasRelatedResources ? (byte)1 : 0);
        parcel.writeInt(relatedResourcesCount);
    }

    protected SuperModel(Parcel in) {
        // Each read passes the class loader of the expected type, so the nested Parcelable's
        // CREATOR can be found.
        this.raag = in.readParcelable(Raag.class.getClassLoader());
        this.shabad = in.readParcelable(Shabad.class.getClassLoader());
        this.source = in.readParcelable(Source.class.getClassLoader());
        this.verse = in.readParcelable(Verse.class.getClassLoader());
        this.writer = in.readParcelable(Writer.class.getClassLoader());
        this.words = in.readParcelable(Words.class.getClassLoader());
        // Any non-zero byte reads as true, which matches the 1 written for true.
        this.isHasRelatedResources = in.readByte() != 0;
        this.relatedResourcesCount = in.readInt();
    }

    public boolean isHasRelatedResources() {
        return isHasRelatedResources;
    }

    public void setHasRelatedResources(boolean hasRelatedResources) {
        isHasRelatedResources = hasRelatedResources;
    }

    public int getRelatedResourcesCount() {
        return relatedResourcesCount;
    }

    public void setRelatedResourcesCount(int relatedResourcesCount) {
        this.relatedResourcesCount = relatedResourcesCount;
    }

    public int getNextPageCount() {
        return nextPageCount;
    }

    public void setNextPageCount(int nextPageCount) {
        this.nextPageCount = nextPageCount;
    }

    /**
     * Like externalShabad below, this is left out of writeToParcel, so it is back to 0 after a
     * parcel round trip.
     */
    private int nextPageCount = 0;

    public ShabadModel getExternalShabad() {
        return externalShabad;
    }

    public void setExternalShabad(ShabadModel externalShabad) {
        this.externalShabad = externalShabad;
    }

    private ShabadModel externalShabad;

    @Override
    public String getGurmukhi() {
        // Delegates to the nested Verse, which must not be null.
        return verse.getGurmukhi();
    }

    @Override
    public String getEnglish() {
        return verse.getEnglish();
    }

    @Override
    public String getPunjabi() {
        return verse.getPunjabi();
    }

    @Override
    public String getTransliteration() {
        return verse.getTransliteration();
    }

}
