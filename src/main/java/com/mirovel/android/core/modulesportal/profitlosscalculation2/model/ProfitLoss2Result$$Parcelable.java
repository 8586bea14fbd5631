/*
 * Lets a ProfitLoss2Result travel through an Android Parcel. write and read keep one field order:
 * a key int, then the symbol through Symbol$$Parcelable, then profitLoss as a double. Within one
 * pass an object seen again is written as its key alone and read back as the same instance.
 */
package com.mirovel.android.core.modulesportal.profitlosscalculation2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ProfitLoss2Result$$Parcelable
    implements Parcelable, ParcelWrapper<ProfitLoss2Result>
{

  private ProfitLoss2Result result$$0;
  @SuppressWarnings("UnusedDeclaration")
  public static final Creator<ProfitLoss2Result$$Parcelable> CREATOR = new Creator<ProfitLoss2Result$$Parcelable>() {


                                                                       @Override
                                                                       public ProfitLoss2Result$$Parcelable createFromParcel(Parcel parcel$$0) {
                                                                        // A fresh IdentityCollection per top-level read
                                                                        // means shared instances are matched only inside one
                                                                        // parcel.
                                                                        return new ProfitLoss2Result$$Parcelable(ProfitLoss2Result$$Parcelable.read(parcel$$0, new IdentityCollection()));
                                                                       }

                                                                       @Override
                                                                       public ProfitLoss2Result$$Parcelable[] newArray(int size) {
                                                                        return new ProfitLoss2Result$$Parcelable[size];
                                                                       }

                                                                      };

  public ProfitLoss2Result$$Parcelable(ProfitLoss2Result result$$2) {
   this.result$$0 = result$$2;
  }


  public static ProfitLoss2Result read(Parcel parcel$$3, IdentityCollection identity$$0) {
   int i$$0 = parcel$$3.readInt();
   // A known key returns the instance already built; if that key is still only reserved the object
   // is still being read, which would loop, so an exception is thrown.
   if (identity$$0.containsKey(i$$0)) {
    if (identity$$0.isReserved(i$$0)) {
     throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
    }
    return identity$$0.get(i$$0);
   }
   // The new result is stored under a reserved slot before its symbol is read and under the parcel
   // key once both fields are set.
   int reservation$$0 = identity$$0.reserve();
   ProfitLoss2Result result$$1 = new ProfitLoss2Result();
   identity$$0.put(reservation$$0, result$$1);
   result$$1.symbol = Symbol$$Parcelable.read(parcel$$3, identity$$0);
   result$$1.profitLoss = parcel$$3.readDouble();
   identity$$0.put(i$$0, result$$1);
   return result$$1;
  }

  public static void write(ProfitLoss2Result result$$3, Parcel parcel$$4, int flags, IdentityCollection identity$$2) {
   // -1 means this result is not yet written in this pass; put gives it a new key, written before
   // its fields.
   int i$$1 = identity$$2.getKey(result$$3);
   if (i$$1 != -1) {
    parcel$$4.writeInt(i$$1);
   } else {
    parcel$$4.writeInt(identity$$2.put(result$$3));
    Symbol$$Parcelable.write(result$$3.symbol, parcel$$4, flags, identity$$2);
    parcel$$4.writeDouble(result$$3.profitLoss);
   }
  }

  @Override public void writeToParcel(Parcel parcel$$5, int flags) {
   // Each write starts a new IdentityCollection, matching the fresh one created on read.
   write(result$$0, parcel$$5, flags, new IdentityCollection());
  }

  @Override public ProfitLoss2Result getParcel() {
   return result$$0;
  }

  @Override public int describeContents() {
    return 0;
  }

}
