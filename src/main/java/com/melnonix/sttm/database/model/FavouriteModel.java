/*
 * Ties a shabad id and a group id to a nested Verse and parcels all four fields. The Verse goes
 * through its own Parcelable code rather than being flattened here.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FavouriteModel implements Parcelable {

  private long id;
  private int shabadId;
  private long groupId;
  private Verse verse;

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public int getShabadId() {
    return shabadId;
  }

  public void setShabadId(int shabadId) {
    this.shabadId = shabadId;
  }

  public long getGroupId() {
    return groupId;
  }

  public void setGroupId(long groupId) {
    this.groupId = groupId;
  }

  public Verse getVerse() {
    return verse;
  }

  public void setVerse(Verse verse) {
    this.verse = verse;
  }

  public static final Parcelable.Creator<FavouriteModel> CREATOR = new Parcelable.Creator<FavouriteModel>() {
    public FavouriteModel createFromParcel(Parcel in) {

      return new FavouriteModel(in);
    }

    public FavouriteModel[] newArray(int size) {

      return new FavouriteModel[size];
    }
  };

  public int describeContents() {

    return 0;
  }

  public void writeToParcel(Parcel out, int arg1) {
    out.writeLong(id);
    out.writeInt(shabadId);
    out.writeLong(groupId);
    // writeParcelable records the Verse's class name before its data, and it writes a null marker
    // when verse is null, so a missing verse comes back as null.
    out.writeParcelable(verse, arg1);
  }

  public FavouriteModel() {
  }

  protected FavouriteModel(Parcel in) {
    this.id = in.readLong();
    this.shabadId = in.readInt();
    this.groupId = in.readLong();
    // The Verse class loader lets the class name recorded by writeParcelable be resolved when the
    // object is rebuilt.
    this.verse = in.readParcelable(Verse.class.getClassLoader());
  }
}
