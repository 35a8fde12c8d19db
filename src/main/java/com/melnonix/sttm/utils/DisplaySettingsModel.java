/*
 * Holds the display preferences for reading text, three theme flags and a text size, and passes
 * them between Android components as a Parcelable.
 */
package com.melnonix.sttm.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This is the settings model for text view preferences like size, theme etc
 */

public class DisplaySettingsModel implements Parcelable {
    /**
     * The three theme flags are separate fields with separate setters, so nothing here stops more
     * than one from being true or all of them from being false.
     */
    private boolean isWhiteTextTheme = false;
    private boolean isSepiaTextTheme = false;
    private boolean isNightTextTheme = false;
    /**
     * Stays 0 until setTextSize is called.
     */
    private float textSize = 0;

    public boolean isWhiteTextTheme() {
        return isWhiteTextTheme;
    }

    public void setWhiteTextTheme(boolean whiteTextTheme) {
        isWhiteTextTheme = whiteTextTheme;
    }

    public boolean isSepiaTextTheme() {
        return isSepiaTextTheme;
    }

    public void setSepiaTextTheme(boolean sepiaTextTheme) {
        isSepiaTextTheme = sepiaTextTheme;
    }

    public boolean isNightTextTheme() {
        return isNightTextTheme;
    }

    public void setNightTextTheme(boolean nightTextTheme) {
        isNightTextTheme = nightTextTheme;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public DisplaySettingsModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as single bytes, 1 or 0, followed by the float; the Parcel
        // constructor must read them back in this same order.
        dest.writeByte(this.isWhiteTextTheme ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSepiaTextTheme ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNightTextTheme ? (byte) 1 : (byte) 0);
        dest.writeFloat(this.textSize);
    }

    protected DisplaySettingsModel(Parcel in) {
        // Any nonzero byte reads back as true.
        this.isWhiteTextTheme = in.readByte() != 0;
        this.isSepiaTextTheme = in.readByte() != 0;
        this.isNightTextTheme = in.readByte() != 0;
        this.textSize = in.readFloat();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances through the protected Parcel
     * constructor.
     */
    public static final Creator<DisplaySettingsModel> CREATOR = new Creator<DisplaySettingsModel>() {
        @Override
        public DisplaySettingsModel createFromParcel(Parcel source) {
            return new DisplaySettingsModel(source);
        }

        @Override
        public DisplaySettingsModel[] newArray(int size) {
            return new DisplaySettingsModel[size];
        }
    };
}
