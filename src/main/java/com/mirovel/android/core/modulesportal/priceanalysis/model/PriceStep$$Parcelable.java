/*
 * Writes a PriceStep into an Android Parcel and reads it back, tracking each step in a Parceler
 * IdentityCollection. Fields go out as price, ask sum, bid sum, then total sum, and are read back
 * in that same order. PriceAnalysis$$Parcelable calls the static write and read for each step in
 * its array, passing its own collection.
 */
package com.mirovel.android.core.modulesportal.priceanalysis.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceStep$$Parcelable implements Parcelable, ParcelWrapper<PriceStep> {
    private PriceStep priceStep;

    public static final Parcelable.Creator<PriceStep$$Parcelable> CREATOR = new Parcelable.Creator<PriceStep$$Parcelable>() {
        @Override
        public PriceStep$$Parcelable createFromParcel(Parcel parcel) {
            return new PriceStep$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PriceStep$$Parcelable[] newArray(int size) {
            return new PriceStep$$Parcelable[size];
        }
    };

    public PriceStep$$Parcelable(PriceStep step) {
        priceStep = step;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(priceStep, parcel, flags, new IdentityCollection());
    }

    public static void write(PriceStep step, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A result of -1 means the step is new to the collection; a repeated step is written as
        // its id only.
        int identity = identityMap.getKey(step);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(step));
            parcel.writeDouble(step.price);
            parcel.writeInt(step.askAmountSum);
            parcel.writeInt(step.bidAmountSum);
            parcel.writeInt(step.amountSum);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static PriceStep read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A reserved id signals a step still under construction in this read. It cannot be
        // returned, so an exception is thrown.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PriceStep) identityMap.get(identity);
        }
        // The step is held under a fresh reservation while its fields are read. It is then
        // registered under the parcel's id so later references resolve to it.
        int id = identityMap.reserve();
        PriceStep step = new PriceStep();
        identityMap.put(id, step);
        step.price = parcel.readDouble();
        step.askAmountSum = parcel.readInt();
        step.bidAmountSum = parcel.readInt();
        step.amountSum = parcel.readInt();
        identityMap.put(identity, step);
        return step;
    }

    @Override
    public PriceStep getParcel() {
        return priceStep;
    }
}
