/*
 * Maps a verse id to a shabad id with an "updated" string and declares the column key for each.
 * The three fields are parcelled in declaration order and read back in the same order.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Shabad implements Parcelable {

	/**
	 * The column keys are capitalised ("VerseID", "ShabadID") in the same style as Raag's.
	 */
	public static final String SHABAD_COLUMN_VERSE_ID = "VerseID";
	public static final String SHABAD_COLUMN_SHABAD_ID = "ShabadID";
	public static final String SHABAD_COLUMN_UPDATED_ID = "Updated";

	private int verseId;
	private int shabadId;
	/**
	 * Kept and parcelled as a raw String. No parsing or format check happens here.
	 */
	private String updated;

	public int getVerseId() {
		return verseId;
	}

	public void setVerseId(int verseId) {
		this.verseId = verseId;
	}

	public int getShabadId() {
		return shabadId;
	}

	public void setShabadId(int shabadId) {
		this.shabadId = shabadId;
	}

	public String getUpdated() {
		return updated;
	}

	public void setUpdated(String updated) {
		this.updated = updated;
	}

	public Shabad() { }

    public static final Parcelable.Creator<Shabad> CREATOR = new Parcelable.Creator<Shabad>() {   
        public Shabad createFromParcel(Parcel in) {   
            return new Shabad(in);   
        }   
   
        public Shabad[] newArray(int size) {   
            return new Shabad[size];   
        }   
    };       
       
    public int describeContents() {   
        return 0;   
    }   
       
    /**
     * The write order is verseId, shabadId, then updated.
     */
    public void writeToParcel(Parcel out, int arg1) {
    	out.writeInt(verseId);   
        out.writeInt(shabadId);
        out.writeString(updated);
    }
    
    /**
     * Both ints are read before the string. Swapping the first two reads would exchange verse and
     * shabad ids without any error.
     */
    protected Shabad(Parcel in){
    	this.verseId = in.readInt();
    	this.shabadId = in.readInt();
        this.updated = in.readString();
    }
}
