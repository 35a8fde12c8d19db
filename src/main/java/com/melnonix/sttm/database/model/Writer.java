/*
 * A parcelable record for one writer, made of an integer id and three strings, plus public
 * constants that name its database columns. writeToParcel writes the id first and then the
 * English, Gurmukhi and Unicode strings. The protected Parcel constructor reads the values back in
 * that same order, so the two methods must always change together. CREATOR rebuilds instances
 * through that constructor and sizes arrays for the framework.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Writer implements Parcelable {

    public static final String WRITER_COLUMN_ID = "WriterID";
    public static final String WRITER_COLUMN_ENGLISH = "WriterEnglish";
    public static final String WRITER_COLUMN_GURMUKHI = "WriterGurmukhi";
    public static final String WRITER_COLUMN_UNICODE = "WriterUnicode";

    private int writerId;
    private String writerEnglish;
    private String writerGurmukhi;
    private String writerUnicode;

    public int getWriterId() {
        return writerId;
    }

    public void setWriterId(int writerId) {
        this.writerId = writerId;
    }

    public String getWriterEnglish() {
        return writerEnglish;
    }

    public void setWriterEnglish(String writerEnglish) {
        this.writerEnglish = writerEnglish;
    }

    public String getWriterGurmukhi() {
        return writerGurmukhi;
    }

    public void setWriterGurmukhi(String writerGurmukhi) {
        this.writerGurmukhi = writerGurmukhi;
    }

    public String getWriterUnicode() {
        return writerUnicode;
    }

    public void setWriterUnicode(String writerUnicode) {
        this.writerUnicode = writerUnicode;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.writerId);
        dest.writeString(this.writerEnglish);
        dest.writeString(this.writerGurmukhi);
        dest.writeString(this.writerUnicode);
    }

    /**
     * Leaves the id at 0 and every string null until the setters run.
     */
    public Writer(){

    }

    /**
     * Reads must follow the write order in writeToParcel exactly, or later fields receive the
     * wrong values.
     */
    protected Writer(Parcel in) {
        this.writerId = in.readInt();
        this.writerEnglish = in.readString();
        this.writerGurmukhi = in.readString();
        this.writerUnicode = in.readString();
    }

    public static final Parcelable.Creator<Writer> CREATOR = new Parcelable.Creator<Writer>() {
        @Override
        public Writer createFromParcel(Parcel source) {
            return new Writer(source);
        }

        @Override
        public Writer[] newArray(int size) {
            return new Writer[size];
        }
    };
}
