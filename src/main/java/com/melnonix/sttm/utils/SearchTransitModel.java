/*
 * Holds one search request and moves it between Android components as a Parcelable. A request has
 * Gurmukhi query text with its filter type, language query text with its language and filter
 * types, and optional raag, writer and source filters. equals treats two requests as the same when
 * all three filters match by id and at least one query group matches completely. hashCode mixes
 * only the filter ids, so it agrees with that rule.
 */
package com.melnonix.sttm.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnonix.sttm.database.model.Raag;
import com.melnonix.sttm.database.model.Source;
import com.melnonix.sttm.database.model.Writer;

public class SearchTransitModel implements Parcelable {
    private String gurmukhiQueryText;
    private String gurmukhiFilterType;
    private String languageQueryText;
    private String languageType;
    private String languageFilterType;
    private Raag filterRaag;
    private Writer filterWriter;
    private Source filterSource;

    /**
     * Sets every field to null. A model left like this equals only itself, because each
     * query-group comparison needs non-null values.
     */
    public SearchTransitModel() {
        this.gurmukhiQueryText = null;
        this.gurmukhiFilterType = null;
        this.languageQueryText = null;
        this.languageType = null;
        this.languageFilterType = null;
        this.filterRaag = null;
        this.filterWriter = null;
        this.filterSource = null;
    }

    public String getGurmukhiQueryText() {
        return gurmukhiQueryText;
    }

    public void setGurmukhiQueryText(String gurmukhiQueryText) {
        this.gurmukhiQueryText = gurmukhiQueryText;
    }

    public String getGurmukhiFilterType() {
        return gurmukhiFilterType;
    }

    public void setGurmukhiFilterType(String gurmukhiFilterType) {
        this.gurmukhiFilterType = gurmukhiFilterType;
    }

    public String getLanguageQueryText() {
        return languageQueryText;
    }

    public void setLanguageQueryText(String languageQueryText) {
        this.languageQueryText = languageQueryText;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getLanguageFilterType() {
        return languageFilterType;
    }

    public void setLanguageFilterType(String languageFilterType) {
        this.languageFilterType = languageFilterType;
    }

    public Raag getFilterRaag() {
        return filterRaag;
    }

    public void setFilterRaag(Raag filterRaag) {
        this.filterRaag = filterRaag;
    }

    public Writer getFilterWriter() {
        return filterWriter;
    }

    public void setFilterWriter(Writer filterWriter) {
        this.filterWriter = filterWriter;
    }

    public Source getFilterSource() {
        return filterSource;
    }

    public void setFilterSource(Source filterSource) {
        this.filterSource = filterSource;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null && obj instanceof SearchTransitModel) {
            SearchTransitModel localObj = (SearchTransitModel) obj;
            // The same instance is equal at once, even when every field is null.
            if (localObj == this) {
                isEqual = true;
            } else {
                boolean isGurmukhiSearch = false,
                        isLanguageSearch = false,
                        isRaag = false,
                        isWriter = false,
                        isSource = false;

                // The Gurmukhi group matches only when both query text and filter type are
                // non-null on both sides and equal. Two null queries do not match.
                if (gurmukhiQueryText != null && localObj.gurmukhiQueryText != null
                        && gurmukhiQueryText.equals(localObj.gurmukhiQueryText) &&
                        gurmukhiFilterType != null && localObj.gurmukhiFilterType != null
                        && gurmukhiFilterType.equals(localObj.gurmukhiFilterType)) {
                    isGurmukhiSearch = true;
                }

                // The language group likewise needs all three of its fields non-null and equal on
                // both sides.
                if (languageQueryText != null && localObj.languageQueryText != null
                        && languageQueryText.equals(localObj.languageQueryText) &&
                        languageType != null && localObj.languageType != null
                        && languageType.equals(localObj.languageType) &&
                        languageFilterType != null && localObj.languageFilterType != null
                        && languageFilterType.equals(localObj.languageFilterType)
                        ) {
                    isLanguageSearch = true;
                }

                // A filter matches when it is absent on both sides, or present on both with the
                // same id. One side null and the other set is a mismatch.
                if ((filterRaag == null && localObj.filterRaag == null) || (filterRaag != null
                        && localObj.filterRaag != null && filterRaag.getRaagId() == localObj.filterRaag.getRaagId())) {
                    isRaag = true;
                }

                if ((filterWriter == null && localObj.filterWriter == null) ||
                        (filterWriter != null && localObj.filterWriter != null && filterWriter.getWriterId() == localObj.filterWriter.getWriterId())) {
                    isWriter = true;
                }

                if ((filterSource == null && localObj.filterSource == null) ||
                        (filterSource != null && localObj.filterSource != null && filterSource.getUniqueId() == localObj.filterSource.getUniqueId())) {
                    isSource = true;
                }
                // Example: two models with Gurmukhi text abc and filter type first, different
                // language queries and no filters are equal. One query group is enough, but all
                // three filters must agree.
                if ((isGurmukhiSearch || isLanguageSearch) && isRaag && isWriter && isSource) {
                    isEqual = true;
                }

            }

        }
        return isEqual;
    }

    /**
     * Only the filters feed the hash, since equal models may differ in one of the two queries.
     */
    @Override
    public int hashCode() {
        // Each id is hashed through its decimal string, absent filters count as 0, and the results
        // are combined with the usual 31 multiplier. Equal models share every filter id, so they
        // always get the same hash.
        int result = filterRaag != null ? String.valueOf(filterRaag.getRaagId()).hashCode() : 0;
        result = 31 * result + (filterWriter != null ? String.valueOf(filterWriter.getWriterId()).hashCode() : 0);
        result = 31 * result + (filterSource != null ? String.valueOf(filterSource.getUniqueId()).hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings and parcelables are written in field order, and the Parcel constructor must read
        // them in exactly this order.
        dest.writeString(this.gurmukhiQueryText);
        dest.writeString(this.gurmukhiFilterType);
        dest.writeString(this.languageQueryText);
        dest.writeString(this.languageType);
        dest.writeString(this.languageFilterType);
        // writeParcelable records the object's class, and a null filter is read back as null.
        dest.writeParcelable(this.filterRaag, flags);
        dest.writeParcelable(this.filterWriter, flags);
        dest.writeParcelable(this.filterSource, flags);
    }

    protected SearchTransitModel(Parcel in) {
        this.gurmukhiQueryText = in.readString();
        this.gurmukhiFilterType = in.readString();
        this.languageQueryText = in.readString();
        this.languageType = in.readString();
        this.languageFilterType = in.readString();
        // Each nested filter is read with its own class's loader so that its CREATOR can be found.
        this.filterRaag = in.readParcelable(Raag.class.getClassLoader());
        this.filterWriter = in.readParcelable(Writer.class.getClassLoader());
        this.filterSource = in.readParcelable(Source.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<SearchTransitModel> CREATOR = new Creator<SearchTransitModel>() {
        @Override
        public SearchTransitModel createFromParcel(Parcel source) {
            return new SearchTransitModel(source);
        }

        @Override
        public SearchTransitModel[] newArray(int size) {
            return new SearchTransitModel[size];
        }
    };
}
