/*
 * Stores one highlight: the shabad, verse, index and raag it belongs to, a color id, the time it
 * was made, the name and text of a view, a reference and a gurmukhi type. All thirteen fields are
 * parcelled in a fixed order, and the Parcel constructor must read them back in that same order.
 * Unlike BookmarksModel, no sort order is defined here.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HighlightModel implements Parcelable {

	private long id;
	private String shabadId;
	private String shabadPage;
	private String shabadDesription;
	private int verseId;
	private int indexId;
	private int raagId;
	private int colorId;
	private long highlightTime;
	private String viewName;
	private String viewText;
	private String reference;
	private int gurmukhiType;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getShabadId() {
		return shabadId;
	}

	public void setShabadId(String shabadId) {
		this.shabadId = shabadId;
	}

	public String getShabadPage() {
		return shabadPage;
	}

	public void setShabadPage(String shabadPage) {
		this.shabadPage = shabadPage;
	}

	public String getShabadDesription() {
		return shabadDesription;
	}

	public void setShabadDesription(String shabadDesription) {
		this.shabadDesription = shabadDesription;
	}

	public int getVerseId() {
		return verseId;
	}

	public void setVerseId(int verseId) {
		this.verseId = verseId;
	}

	public int getIndexId() {
		return indexId;
	}

	public void setIndexId(int indexId) {
		this.indexId = indexId;
	}

	public int getColorId() {
		return colorId;
	}

	public void setColorId(int colorId) {
		this.colorId = colorId;
	}

	public long getHighlightTime() {
		return highlightTime;
	}

	public void setHighlightTime(long highlightTime) {
		this.highlightTime = highlightTime;
	}

	public String getViewName() {
		return viewName;
	}

	public void setViewName(String viewName) {
		this.viewName = viewName;
	}

	public String getViewText() {
		return viewText;
	}

	public void setViewText(String viewText) {
		this.viewText = viewText;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public int getGurmukhiType() {
		return gurmukhiType;
	}

	public void setGurmukhiType(int gurmukhiType) {
		this.gurmukhiType = gurmukhiType;
	}

	public int getRaagId() {
		return raagId;
	}

	public void setRaagId(int raagId) {
		this.raagId = raagId;
	}

	/**
	 * Leaves the string fields null and the numeric fields zero until the setters are called.
	 */
	public HighlightModel() { }

	public static final Parcelable.Creator<HighlightModel> CREATOR = new Parcelable.Creator<HighlightModel>() {
        public HighlightModel createFromParcel(Parcel in) {
            return new HighlightModel(in);
        }

        public HighlightModel[] newArray(int size) {
            return new HighlightModel[size];
        }
    };

    /**
     * Zero means the parcelled data contains no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The order differs from BookmarksModel: raagId and colorId come before highlightTime, which
     * is written after the ints here rather than after the description.
     */
    public void writeToParcel(Parcel out, int arg1) {
    	out.writeLong(id);
    	out.writeString(shabadId);
    	out.writeString(shabadPage);
    	out.writeString(shabadDesription);
    	out.writeInt(verseId);
    	out.writeInt(indexId);
    	out.writeInt(raagId);
    	out.writeInt(colorId);
    	out.writeLong(highlightTime);
    	out.writeString(viewName);
    	out.writeString(viewText);
    	out.writeString(reference);
    	out.writeInt(gurmukhiType);
    }

    /**
     * Many neighbouring fields share a type. Swapping the reads of verseId and indexId, for
     * example, would raise no error and would silently exchange their values.
     */
    protected HighlightModel(Parcel in) {
    	this.id = in.readLong();
    	this.shabadId = in.readString();
    	this.shabadPage = in.readString();
    	this.shabadDesription = in.readString();
    	this.verseId = in.readInt();
    	this.indexId = in.readInt();
    	this.raagId = in.readInt();
    	this.colorId = in.readInt();
    	this.highlightTime = in.readLong();
    	this.viewName = in.readString();
    	this.viewText = in.readString();
    	this.reference = in.readString();
    	this.gurmukhiType = in.readInt();
    }
}
