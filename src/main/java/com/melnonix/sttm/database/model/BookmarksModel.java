/*
 * Holds one bookmark's shabad, verse, index and raag data with the time it was made, and carries
 * it between Android components as a Parcel. The Parcel constructor reads the fields in exactly
 * the order writeToParcel writes them, so the two methods must be changed together. compareTo
 * orders bookmarks by bookmarkTime alone, so sorting a list puts the newest bookmark first.
 */
package com.melnonix.sttm.database.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BookmarksModel implements Parcelable, Comparable<BookmarksModel> {

  private long id;
  private String shabadId;
  private String shabadPage;
  private String shabadDesription;
  private long bookmarkTime;
  private int verseId;
  private int indexId;
  private int raagId;
  private String reference;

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

  public long getBookmarkTime() {
    return bookmarkTime;
  }

  public void setBookmarkTime(long bookmarkTime) {
    this.bookmarkTime = bookmarkTime;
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

  public String getReference() {
    return reference;
  }

  public void setReference(String reference) {
    this.reference = reference;
  }

  public int getRaagId() {
    return raagId;
  }

  public void setRaagId(int raagId) {
    this.raagId = raagId;
  }

  public BookmarksModel() {
  }

  /**
   * Android looks up this static field by name to rebuild instances from a Parcel, so it must stay
   * public, static and named CREATOR.
   */
  public static final Parcelable.Creator<BookmarksModel> CREATOR = new Parcelable.Creator<BookmarksModel>() {
    public BookmarksModel createFromParcel(Parcel in) {
      return new BookmarksModel(in);
    }

    public BookmarksModel[] newArray(int size) {
      return new BookmarksModel[size];
    }
  };

  public int describeContents() {
    return 0;
  }

    /*
      * Sort bookmark descending based on bookmark time.
   */

  @Override
  public int compareTo(BookmarksModel bookmarksModel) {
    // Comparing with == and > instead of returning a difference keeps the result in -1..1 and
    // avoids long-to-int overflow. For example, times 200 and 100 give -1, so 200 sorts first.
    // Equal times give 0, so a stable sort such as Collections.sort keeps them in their existing
    // order.
    if (this.bookmarkTime == bookmarksModel.bookmarkTime)
      return 0;
    else if (this.bookmarkTime > bookmarksModel.bookmarkTime)
      return -1;
    return 1;
  }

  /**
   * The flags argument is not used. The write order is id, three strings, bookmarkTime, three
   * ints, then reference.
   */
  public void writeToParcel(Parcel out, int arg1) {
    out.writeLong(id);
    out.writeString(shabadId);
    out.writeString(shabadPage);
    out.writeString(shabadDesription);
    out.writeLong(bookmarkTime);
    out.writeInt(verseId);
    out.writeInt(indexId);
    out.writeInt(raagId);
    out.writeString(reference);
  }

  /**
   * Reached only through CREATOR. Each read must match the type and position of the write above.
   * Reading a long where an int was written would shift every later field.
   */
  protected BookmarksModel(Parcel in) {
    this.id = in.readLong();
    this.shabadId = in.readString();
    this.shabadPage = in.readString();
    this.shabadDesription = in.readString();
    this.bookmarkTime = in.readLong();
    this.verseId = in.readInt();
    this.indexId = in.readInt();
    this.raagId = in.readInt();
    this.reference = in.readString();
  }
}
