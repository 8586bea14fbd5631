/*
 * Flattens a CreditFormElement into an Android Parcel and rebuilds it, using a shared Parceler
 * IdentityCollection so an element written twice in one parcel travels once and comes back as one
 * object. The body is the element's CreditTypeField, written through that field's wrapper with the
 * same identity map, followed by the value string. read must take them in that order.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditFormElement$$Parcelable implements Parcelable, ParcelWrapper<CreditFormElement> {
  /**
   * The wrapped element, returned by getParcel.
   */
  private CreditFormElement creditFormElement;

  public CreditFormElement$$Parcelable(CreditFormElement element) {
    this.creditFormElement = element;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(creditFormElement, parcel, flags, new IdentityCollection());
  }

  public static void write(CreditFormElement element, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result of -1 means the element has not been written yet in this parcel; otherwise only its
    // earlier id is written, and read resolves it to the instance already built.
    int identity = identityMap.getKey(element);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      // The new id precedes the body so that read can match it.
      parcel.writeInt(identityMap.put(element));
      // Passing the same identityMap on lets a CreditTypeField shared by several elements be
      // written once and referenced by id afterwards.
      CreditTypeField$$Parcelable.write(element.creditTypeField, parcel, flags, identityMap);
      // writeString accepts null, and readString then returns null, so a value that was never set
      // survives the round trip.
      parcel.writeString(element.value);
    }
  }

  public int describeContents() {
    return 0;
  }

  public CreditFormElement getParcel() {
    return creditFormElement;
  }

  public static final Parcelable.Creator<CreditFormElement$$Parcelable> CREATOR = new Parcelable.Creator<CreditFormElement$$Parcelable>() {
    public CreditFormElement$$Parcelable createFromParcel(Parcel parcel) {
      return new CreditFormElement$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public CreditFormElement$$Parcelable[] newArray(int size) {
      return new CreditFormElement$$Parcelable[size];
    }
  };

  public static CreditFormElement read(Parcel parcel, IdentityCollection identityMap) {
    CreditFormElement element;
    int identity = parcel.readInt();
    // A known id returns the existing instance. If that id's slot is still reserved, the element
    // refers back to itself while being built, and reading stops with an exception.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CreditFormElement) identityMap.get(identity);
    }
    // Reserve a slot first so that a reference loop back to this instance is detected
    int key = identityMap.reserve();
    element = new CreditFormElement();
    identityMap.put(key, element);
    // Fields are read in the order write emitted them: the field first, then the value.
    element.creditTypeField = CreditTypeField$$Parcelable.read(parcel, identityMap);
    element.value = parcel.readString();
    // Registers the finished element under the id read at the start.
    identityMap.put(identity, element);
    return element;
  }
}
