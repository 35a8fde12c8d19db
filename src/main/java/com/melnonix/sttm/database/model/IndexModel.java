/*
 * Holds one index row: a numeric id, a name, a title and a source id. It also names the column key
 * for each field, so query code and this model can use the same strings. All four fields are
 * parcelled in declaration order.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

public class IndexModel implements Parcelable {

    /**
     * There is one column-name constant per field. The strings match the field names exactly, and
     * sourceId is kept as a String even though indexId is an int.
     */
    public static final String INDEX_COLUMN_ID = "indexId";
    public static final String INDEX_COLUMN_NAME = "indexName";
    public static final String INDEX_COLUMN_TITLE = "indexTitle";
    public static final String INDEX_COLUMN_SOURCE_ID = "sourceId";

    private int indexId;
    private String indexName;
    private String indexTitle;
    private String sourceId;

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    public String getIndexTitle() {
        return indexTitle;
    }

    public void setIndexTitle(String indexTitle) {
        this.indexTitle = indexTitle;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public static final Parcelable.Creator<IndexModel> CREATOR = new Parcelable.Creator<IndexModel>() {
        public IndexModel createFromParcel(Parcel in) {
            return new IndexModel(in);
        }

        public IndexModel[] newArray(int size) {
            return new IndexModel[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The write order is one int followed by three strings. The Parcel constructor must keep that
     * sequence.
     */
    public void writeToParcel(Parcel out, int arg1) {
        out.writeInt(indexId);
        out.writeString(indexName);
        out.writeString(indexTitle);
        out.writeString(sourceId);
    }

    public IndexModel() { }

    /**
     * Mirrors writeToParcel: indexId, indexName, indexTitle, sourceId.
     */
    protected IndexModel(Parcel in) {
        this.indexId = in.readInt();
        this.indexName = in.readString();
        this.indexTitle = in.readString();
        this.sourceId = in.readString();
    }
}
