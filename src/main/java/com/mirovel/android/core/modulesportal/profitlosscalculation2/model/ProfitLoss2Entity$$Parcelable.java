/*
 * Lets a ProfitLoss2Entity travel through an Android Parcel. write and read must handle fields in
 * the same order: a key int, then date as long, the symbol via Symbol$$Parcelable, then value as
 * double. An object met again in one pass is written as its key only and read back as the same
 * instance.
 */
package com.mirovel.android.core.modulesportal.profitlosscalculation2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProfitLoss2Entity$$Parcelable
    implements Parcelable, ParcelWrapper<ProfitLoss2Entity>
{

  private ProfitLoss2Entity entity$$0;
  @SuppressWarnings("UnusedDeclaration")
  public static final Creator<ProfitLoss2Entity$$Parcelable> CREATOR = new Creator<ProfitLoss2Entity$$Parcelable>() {


                                                                       @Override
                                                                       public ProfitLoss2Entity$$Parcelable createFromParcel(Parcel parcel$$0) {
                                                                        // Each top-level read starts with an empty
                                                                        // IdentityCollection, so shared references are kept
                                                                        // only within one parcel.
                                                                        return new ProfitLoss2Entity$$Parcelable(ProfitLoss2Entity$$Parcelable.read(parcel$$0, new IdentityCollection()));
                                                                       }

                                                                       @Override
                                                                       public ProfitLoss2Entity$$Parcelable[] newArray(int size) {
                                                                        return new ProfitLoss2Entity$$Parcelable[size];
                                                                       }

                                                                      };

  public ProfitLoss2Entity$$Parcelable(ProfitLoss2Entity entity$$2) {
   this.entity$$0 = entity$$2;
  }


  public static ProfitLoss2Entity read(Parcel parcel$$3, IdentityCollection identity$$0) {
   int i$$0 = parcel$$3.readInt();
   // A known key is a back reference; a key still only reserved means that object is mid-read, so
   // the reference would loop and reading stops.
   if (identity$$0.containsKey(i$$0)) {
    if (identity$$0.isReserved(i$$0)) {
     throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return identity$$0.get(i$$0);
   }
   // The new entity is stored under a reserved slot before the nested symbol is read, and under
   // the parcel key after all fields are set.
   int reservation$$0 = identity$$0.reserve();
   ProfitLoss2Entity entity$$1 = new ProfitLoss2Entity();
   identity$$0.put(reservation$$0, entity$$1);
   entity$$1.date = parcel$$3.readLong();
   entity$$1.symbol = Symbol$$Parcelable.read(parcel$$3, identity$$0);
   entity$$1.value = parcel$$3.readDouble();
   identity$$0.put(i$$0, entity$$1);
   return entity$$1;
  }

  public static void write(ProfitLoss2Entity entity$$3, Parcel parcel$$4, int flags, IdentityCollection identity$$2) {
   // getKey returns -1 for an object not yet written in this pass; put then assigns it a key,
   // which is written ahead of its fields.
   int i$$1 = identity$$2.getKey(entity$$3);
   if (i$$1 != -1) {
    parcel$$4.writeInt(i$$1);
   } else {
    parcel$$4.writeInt(identity$$2.put(entity$$3));
    parcel$$4.writeLong(entity$$3.date);
    Symbol$$Parcelable.write(entity$$3.symbol, parcel$$4, flags, identity$$2);
    parcel$$4.writeDouble(entity$$3.value);
   }
  }

  @Override public void writeToParcel(Parcel parcel$$5, int flags) {
   write(entity$$0, parcel$$5, flags, new IdentityCollection());
  }

  @Override public ProfitLoss2Entity getParcel() {
   return entity$$0;
  }

  /**
   * 0 declares no file descriptors in the parcel.
   */
  @Override public int describeContents() {
    return 0;
  }

}
