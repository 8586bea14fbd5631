/*
 * Writes a PriceStep to an Android Parcel and rebuilds it, storing its three BigDecimal bounds as
 * Serializable values. An IdentityCollection passed through read and write gives each instance an
 * integer id. An instance that was already written is sent again as its id only and read back as
 * the same object. CREATOR is the entry point Android uses to unparcel, and getParcel returns the
 * wrapped PriceStep.
 */
package com.mirovel.android.core.modulestrade.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

// $$Parcelable class for PriceStep
public class PriceStep$$Parcelable
    implements Parcelable, ParcelWrapper<com.mirovel.android.core.modulestrade.model.PriceStep>
{

    private PriceStep priceStep$$0;

    public static final android.os.Parcelable.Creator<PriceStep$$Parcelable> CREATOR = new Creator<PriceStep$$Parcelable>() {
        public PriceStep$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new PriceStep$$Parcelable(PriceStep$$Parcelable.read(parcel$$0, new IdentityCollection()));
        }

        public PriceStep$$Parcelable[] newArray(int size) {
            return new PriceStep$$Parcelable[size] ;
        }
    };

    public PriceStep$$Parcelable(PriceStep priceStep$$2) {
        priceStep$$0 = priceStep$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        PriceStep$$Parcelable.write(priceStep$$0, parcel$$1, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public PriceStep getParcel() {
        return priceStep$$0;
    }

    /**
     * A known id returns the earlier instance, while a reserved id means that object is still
     * being built, which is reported as an instance loop. A new id reserves a slot, reads the
     * fields in the order ceiling, step, floor, and then registers the object under the id from
     * the parcel.
     */
    public static PriceStep read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$2 = parcel$$2 .readInt();
        if (identityMap$$1 .containsKey(identity$$2)) {
            if (identityMap$$1 .isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PriceStep) identityMap$$1 .get(identity$$2));
        }
        else {
            int id$$5 = identityMap$$1 .reserve();
            PriceStep priceStep$$1 = new PriceStep();
            identityMap$$1 .put(id$$5, priceStep$$1);
            priceStep$$1 .ceiling = ((BigDecimal) parcel$$2 .readSerializable());
            priceStep$$1 .step = ((BigDecimal) parcel$$2 .readSerializable());
            priceStep$$1 .floor = ((BigDecimal) parcel$$2 .readSerializable());
            identityMap$$1 .put(identity$$2, priceStep$$1);
            return priceStep$$1;
        }
    }

    /**
     * getKey returns -1 for an instance not seen yet. In that case put assigns the id that gets
     * written, followed by the fields in the order read expects.
     */
    public static void write(PriceStep priceStep$$3, Parcel parcel$$3, int flags$$1, IdentityCollection identityMap$$2) {
        int identity$$3 = identityMap$$2 .getKey(priceStep$$3);
        if (identity$$3 != -1) {
            parcel$$3 .writeInt(identity$$3);
        }
        else {
            parcel$$3 .writeInt(identityMap$$2 .put(priceStep$$3));
            parcel$$3 .writeSerializable(priceStep$$3 .ceiling);
            parcel$$3 .writeSerializable(priceStep$$3 .step);
            parcel$$3 .writeSerializable(priceStep$$3 .floor);
        }
    }
}
