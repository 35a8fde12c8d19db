/*
 * Carries the four dialog texts in a Parcelable so they can sit in a fragment's argument bundle.
 * The host fills the texts through the setters. The dialog reads them back after CREATOR rebuilds
 * the object from the Parcel, in the order writeToParcel wrote them.
 */
package com.melnonix.sttm.dialog.bundle_model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Texts of a DoubleChoiceDialog, passed in its arguments under DIALOG_CONTENT. Null texts keep
 * the dialog's defaults.
 */
public class DoubleChoiceDialogContentModel implements Parcelable {
    private String title;
    private String contentMessage;
    private String btnLeftText;
    private String btnRightText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentMessage() {
        return contentMessage;
    }

    public void setContentMessage(String contentMessage) {
        this.contentMessage = contentMessage;
    }

    public String getBtnLeftText() {
        return btnLeftText;
    }

    public void setBtnLeftText(String btnLeftText) {
        this.btnLeftText = btnLeftText;
    }

    public String getBtnRightText() {
        return btnRightText;
    }

    public void setBtnRightText(String btnRightText) {
        this.btnRightText = btnRightText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract with the Parcel constructor: title, message, left
        // button, right button. Swapping two lines on one side only would swap those texts on
        // screen.
        dest.writeString(this.title);
        dest.writeString(this.contentMessage);
        dest.writeString(this.btnLeftText);
        dest.writeString(this.btnRightText);
    }

    public DoubleChoiceDialogContentModel() {
    }

    /**
     * writeString and readString keep null as null. A text that was never set therefore still
     * comes back null, so the dialog falls back to its default for it.
     */
    protected DoubleChoiceDialogContentModel(Parcel in) {
        this.title = in.readString();
        this.contentMessage = in.readString();
        this.btnLeftText = in.readString();
        this.btnRightText = in.readString();
    }

    /**
     * Android looks up this field by name when it unparcels the arguments. Without it, reading the
     * bundle fails.
     */
    public static final Parcelable.Creator<DoubleChoiceDialogContentModel> CREATOR = new Parcelable.Creator<DoubleChoiceDialogContentModel>() {
        @Override
        public DoubleChoiceDialogContentModel createFromParcel(Parcel source) {
            return new DoubleChoiceDialogContentModel(source);
        }

        @Override
        public DoubleChoiceDialogContentModel[] newArray(int size) {
            return new DoubleChoiceDialogContentModel[size];
        }
    };
}
