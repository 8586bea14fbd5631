/*
 * The selection mode, single (SELECT) or multiple (CHECK), made Parcelable so it can be passed as
 * an Intent extra.
 */
package com.mirovel.android.bigpara.view.stringselection;

import android.os.Parcel;
import android.os.Parcelable;

public enum StringSelectionType implements Parcelable {
  SELECT,
  CHECK;

  public static final Parcelable.Creator<StringSelectionType> CREATOR = new Parcelable.Creator<StringSelectionType>() {
    public StringSelectionType createFromParcel(Parcel source) {
      return StringSelectionType.values()[source.readInt()];
    }

    public StringSelectionType[] newArray(int size) {
      return new StringSelectionType[size];
    }
  };

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags) {
    // Only the ordinal is written, and createFromParcel indexes values() with it, so reordering
    // the constants changes how parcels are read back.
    dest.writeInt(this.ordinal());
  }
}
