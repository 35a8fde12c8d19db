/*
 * A named group of FavouriteModel entries that also serves as a BatModel list item. getText
 * returns the group name, the checked flag is kept here, and compareTo orders groups by that name.
 * Parcelling writes id, name, list and checked byte, and the Parcel constructor reads them back in
 * the same order.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.yalantis.beamazingtoday.interfaces.BatModel;

import java.util.ArrayList;
import java.util.List;

public class GroupModel implements Parcelable, BatModel {

  private long id;
  private String groupName;
  private boolean isChecked;
  /**
   * Starts as an empty list, so a group built with the no-argument constructor never returns null
   * here. A setter call or a parcel carrying a null list can still replace it with null.
   */
  private List<FavouriteModel> favouriteModelList = new ArrayList<>();

  public GroupModel() {
  }

  protected GroupModel(Parcel in) {
    id = in.readLong();
    groupName = in.readString();
    // Replaces the empty list from the field initializer with a new list read from the parcel.
    favouriteModelList = in.createTypedArrayList(FavouriteModel.CREATOR);
    // Any nonzero byte means checked.
    isChecked = in.readByte() != 0;
  }

  public static final Creator<GroupModel> CREATOR = new Creator<GroupModel>() {
    @Override
    public GroupModel createFromParcel(Parcel in) {
      return new GroupModel(in);
    }

    @Override
    public GroupModel[] newArray(int size) {
      return new GroupModel[size];
    }
  };

  @Override
  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public List<FavouriteModel> getFavouriteModelList() {
    return favouriteModelList;
  }

  public void setFavouriteModelList(List<FavouriteModel> favouriteModelList) {
    this.favouriteModelList = favouriteModelList;
  }

  @Override
  public boolean isChecked() {
    return isChecked;
  }

  @Override
  public String getText() {
    return getGroupName();
  }

  @Override
  public void setChecked(boolean checked) {
    isChecked = checked;
  }

  @Override
  public int compareTo(BatModel model) {
    // String.compareTo is case-sensitive and compares UTF-16 units, so "Zoo" (Z is 90) sorts
    // before "apple" (a is 97). A null group name throws NullPointerException here.
    return getText().compareTo(model.getText());
  }


  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeLong(id);
    parcel.writeString(groupName);
    parcel.writeTypedList(favouriteModelList);
    parcel.writeByte((byte) (isChecked ? 1 : 0));
  }
}
