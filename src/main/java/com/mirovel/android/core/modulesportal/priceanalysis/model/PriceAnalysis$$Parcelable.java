/*
 * Writes a PriceAnalysis into an Android Parcel and reads it back using the Parceler library's
 * IdentityCollection, which gives each written object an integer id. write emits the id, then
 * every field, handing each price step to PriceStep$$Parcelable with the same collection. read
 * consumes values in the same order, so the two field sequences must stay in step. An object met
 * again is written as its id alone and read back as the same instance.
 */
package com.mirovel.android.core.modulesportal.priceanalysis.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceAnalysis$$Parcelable implements Parcelable, ParcelWrapper<PriceAnalysis> {
    private PriceAnalysis priceAnalysis;

    /**
     * Android looks up this static CREATOR field to rebuild the wrapper when unparceling.
     */
    public static final Parcelable.Creator<PriceAnalysis$$Parcelable> CREATOR = new Parcelable.Creator<PriceAnalysis$$Parcelable>() {
        @Override
        public PriceAnalysis$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh collection per top-level read or write means ids are shared only within one
            // parcel payload.
            return new PriceAnalysis$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PriceAnalysis$$Parcelable[] newArray(int size) {
            return new PriceAnalysis$$Parcelable[size];
        }
    };

    public PriceAnalysis$$Parcelable(PriceAnalysis analysis) {
        priceAnalysis = analysis;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(priceAnalysis, parcel, flags, new IdentityCollection());
    }

    public static void write(PriceAnalysis analysis, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written. Otherwise only its id goes out, and
        // read resolves that id to the earlier instance.
        int identity = identityMap.getKey(analysis);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(analysis));
            parcel.writeInt(analysis.totalAmount);
            parcel.writeDouble(analysis.weightedAveragePrice);
            parcel.writeDouble(analysis.bidAskRatio);
            parcel.writeDouble(analysis.weightedAverageBidPrice);
            parcel.writeInt(analysis.priceStepMaxAmount);
            parcel.writeInt(analysis.bidVolume);
            // A null array is written as length -1 with no elements after it.
            if (analysis.prices == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(analysis.prices.length);
                for (PriceStep priceStep : analysis.prices) {
                    PriceStep$$Parcelable.write(priceStep, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(analysis.askVolume);
            parcel.writeDouble(analysis.weightedAverageAskPrice);
            parcel.writeInt(analysis.totalBidAmount);
            parcel.writeInt(analysis.totalAskAmount);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static PriceAnalysis read(Parcel parcel, IdentityCollection identityMap) {
        PriceStep[] priceStepArr;
        int identity = parcel.readInt();
        // A known id that is still reserved means this object is being rebuilt further up the same
        // read. Returning it would hand out a half-filled instance, so an exception is thrown
        // instead.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (PriceAnalysis) identityMap.get(identity);
        }
        // The instance is registered under a reservation before its fields are read, and stored
        // under the id from the parcel once all fields are in.
        int reservation = identityMap.reserve();
        PriceAnalysis analysis = new PriceAnalysis();
        identityMap.put(reservation, analysis);
        analysis.totalAmount = parcel.readInt();
        analysis.weightedAveragePrice = parcel.readDouble();
        analysis.bidAskRatio = parcel.readDouble();
        analysis.weightedAverageBidPrice = parcel.readDouble();
        analysis.priceStepMaxAmount = parcel.readInt();
        analysis.bidVolume = parcel.readInt();
        int length = parcel.readInt();
        // a negative length marks a null array
        if (length < 0) {
            priceStepArr = null;
        } else {
            priceStepArr = new PriceStep[length];
            for (int i = 0; i < length; i++) {
                // Steps share the collection, so a step written twice in one analysis comes back
                // as one object in both slots.
                priceStepArr[i] = PriceStep$$Parcelable.read(parcel, identityMap);
            }
        }
        analysis.prices = priceStepArr;
        analysis.askVolume = parcel.readInt();
        analysis.weightedAverageAskPrice = parcel.readDouble();
        analysis.totalBidAmount = parcel.readInt();
        analysis.totalAskAmount = parcel.readInt();
        identityMap.put(identity, analysis);
        return analysis;
    }

    @Override
    public PriceAnalysis getParcel() {
        return priceAnalysis;
    }
}
