/*
 * Flattens a CreditForm into an Android Parcel and rebuilds it from one. Writing and reading each
 * use a Parceler IdentityCollection that gives every instance an integer id, so an instance met a
 * second time is written as its id alone and read back as the same object. Fields go out in a
 * fixed order: the id, then the element list as a nested Parcelable, then the credit type through
 * its own wrapper. read must consume them in exactly that order.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.collections.IndexedParcelableList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditForm$$Parcelable implements Parcelable, ParcelWrapper<CreditForm> {
  /**
   * The wrapped form, set by the constructor or by CREATOR after reading and handed out by
   * getParcel.
   */
  private CreditForm creditForm;

  public CreditForm$$Parcelable(CreditForm form) {
    this.creditForm = form;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(creditForm, parcel, flags, new IdentityCollection());
  }

  public static void write(CreditForm form, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result of -1 means this form has not yet been written into this parcel, so the full body
    // follows; any other value is its earlier id, and only that id is written.
    int identity = identityMap.getKey(form);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // put assigns the next id and returns it. It is written before the fields so that read can
      // register the instance under the same number.
      parcel.writeInt(identityMap.put(form));
      parcel.writeParcelable(form.creditFormElementList, flags);
      CreditType$$Parcelable.write(form.creditType, parcel, flags, identityMap);
    }
  }

  public int describeContents() {
    return 0;
  }

  public CreditForm getParcel() {
    return creditForm;
  }

  /**
   * Each parcel starts with a fresh IdentityCollection, so ids are only meaningful within one
   * parcel.
   */
  public static final Parcelable.Creator<CreditForm$$Parcelable> CREATOR = new Parcelable.Creator<CreditForm$$Parcelable>() {
    public CreditForm$$Parcelable createFromParcel(Parcel parcel) {
      return new CreditForm$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public CreditForm$$Parcelable[] newArray(int size) {
      return new CreditForm$$Parcelable[size];
    }
  };

  public static CreditForm read(Parcel parcel, IdentityCollection identityMap) {
    CreditForm form;
    int identity = parcel.readInt();
    // An id already in the map is either a finished instance, which is returned as is, or a slot
    // still being built, which means a reference loop.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CreditForm) identityMap.get(identity);
    }
    // Reserve a slot first so that a reference loop back to this instance is detected
    int key = identityMap.reserve();
    form = new CreditForm();
    identityMap.put(key, form);
    // The class loader passed in is used to locate the list's own Parcelable implementation.
    form.creditFormElementList = (IndexedParcelableList) parcel.readParcelable(CreditForm$$Parcelable.class.getClassLoader());
    form.creditType = CreditType$$Parcelable.read(parcel, identityMap);
    // Registers the finished form under the id read at the start, so later references to that id
    // return this same object.
    identityMap.put(identity, form);
    return form;
  }
}
