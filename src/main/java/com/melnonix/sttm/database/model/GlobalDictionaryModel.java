/*
 * Gathers a list of DictionaryModel entries under one Gurmukhi word, together with a flag, and
 * parcels them. The list is written as a typed list, and the Parcel constructor rebuilds each
 * element through DictionaryModel.CREATOR.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GlobalDictionaryModel implements Parcelable {

  private String gurmukhiWord;

  private List<DictionaryModel> dictionaries;
  /**
   * False is also what the no-argument constructor leaves. Only the setter or the Parcel
   * constructor changes it.
   */
  private boolean isHasMainDictionary = false;

  public GlobalDictionaryModel() {
  }

  protected GlobalDictionaryModel(Parcel in) {
    gurmukhiWord = in.readString();
    // createTypedArrayList returns a new ArrayList, or null when writeTypedList was given a null
    // list.
    dictionaries = in.createTypedArrayList(DictionaryModel.CREATOR);
    // The flag is carried as a single byte, 1 for true and 0 for false. Any nonzero byte reads
    // back as true.
    isHasMainDictionary = in.readByte() != 0;
  }

  public static final Creator<GlobalDictionaryModel> CREATOR = new Creator<GlobalDictionaryModel>() {
    @Override
    public GlobalDictionaryModel createFromParcel(Parcel in) {
      return new GlobalDictionaryModel(in);
    }

    @Override
    public GlobalDictionaryModel[] newArray(int size) {
      return new GlobalDictionaryModel[size];
    }
  };

  public String getGurmukhiWord() {
    return gurmukhiWord;
  }

  public void setGurmukhiWord(String gurmukhiWord) {
    this.gurmukhiWord = gurmukhiWord;
  }

  public List<DictionaryModel> getDictionaries() {
    return dictionaries;
  }

  public void setDictionaries(List<DictionaryModel> dictionaries) {
    this.dictionaries = dictionaries;
  }

  public boolean isHasMainDictionary() {
    return isHasMainDictionary;
  }

  public void setHasMainDictionary(boolean hasMainDictionary) {
    isHasMainDictionary = hasMainDictionary;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(gurmukhiWord);
    // Only DictionaryModel's own fields are written, not its class name, which is why the reader
    // must name DictionaryModel.CREATOR explicitly.
    parcel.writeTypedList(dictionaries);
    parcel.writeByte((byte) (isHasMainDictionary ? 1 : 0));
  }
}
