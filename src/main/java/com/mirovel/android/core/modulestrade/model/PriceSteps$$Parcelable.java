/*
 * Writes a PriceSteps into an Android Parcel and reads it back, using Parceler's
 * IdentityCollection so that an instance already handled in the same pass is stored only as its
 * integer handle. write and read must visit the fields in exactly the same order: buyPrice,
 * floorPrice, ceilPrice, sellPrice, the step list, the trade price list, middlePrice,
 * dailyPercentage, the partial list, priceStepsString, digitCount, lastPrice, minPriceStep. List
 * elements are passed to PriceStep$$Parcelable and TradePrice$$Parcelable with the same
 * IdentityCollection, so objects shared between lists are still shared after reading.
 */
package com.mirovel.android.core.modulestrade.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PriceSteps$$Parcelable
    implements Parcelable, ParcelWrapper<PriceSteps>
{

    private PriceSteps priceSteps;
    /**
     * Each top-level createFromParcel starts a fresh IdentityCollection, so handles from separate
     * parcels never mix.
     */
    public static final android.os.Parcelable.Creator<PriceSteps$$Parcelable> CREATOR = new android.os.Parcelable.Creator<PriceSteps$$Parcelable>() {

        @Override
        public PriceSteps$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PriceSteps$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PriceSteps$$Parcelable[] newArray(int size)
        {
            return new PriceSteps$$Parcelable[size];
        }

    }
;

    /**
     * Wraps the instance for writeToParcel, and getParcel hands back the same reference.
     */
    public PriceSteps$$Parcelable(PriceSteps steps)
    {
        priceSteps = steps;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public PriceSteps getParcel()
    {
        return priceSteps;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(priceSteps, parcel, flags, new IdentityCollection());
    }

    /**
     * Returns the PriceSteps for the next handle in the parcel: either a newly built one, or the
     * instance already built for that handle.
     */
    public static PriceSteps read(Parcel parcel, IdentityCollection identityCollection)
    {
        int handle = parcel.readInt();
        // A known handle means this object was read earlier in the same pass. A handle that is
        // still only reserved means the object is part of its own construction, and read refuses
        // it.
        if(identityCollection.containsKey(handle))
        {
            if(identityCollection.isReserved(handle))
                throw new ParcelerRuntimeException((new StringBuilder()).append("An instance loop was detected whild building Parcelable and deseralization cannot continue.").append("  This error is most likely due to using @ParcelConstructor or @ParcelFactory.").toString());
            return (PriceSteps)identityCollection.get(handle);
        }
        PriceSteps priceSteps;
        int reservedHandle;
        int priceStepCount;
        ArrayList<PriceStep> priceStepList;
        int priceStepIndex;
        int tradePriceCount;
        ArrayList<TradePrice> tradePriceList;
        int tradePriceIndex;
        int partialCount;
        ArrayList<TradePrice> partialList;
        int partialIndex;
        // The new object is registered under a reserved handle before its fields are read, so
        // nested reads that point back to it resolve to this instance.
        reservedHandle = identityCollection.reserve();
        priceSteps = new PriceSteps();
        identityCollection.put(reservedHandle, priceSteps);
        priceSteps.buyPrice = parcel.readDouble();
        priceSteps.floorPrice = parcel.readDouble();
        priceSteps.ceilPrice = parcel.readDouble();
        priceSteps.sellPrice = parcel.readDouble();
        priceStepCount = parcel.readInt();
        // A negative count marks a null list, matching the -1 that write emits; a count of zero
        // gives an empty list, not null.
        if(priceStepCount < 0)
            priceStepList = null;
        else
        {
            priceStepList = new ArrayList<>(priceStepCount);
            priceStepIndex = 0;
            while(priceStepIndex < priceStepCount) 
            {
                priceStepList.add(PriceStep$$Parcelable.read(parcel, identityCollection));
                priceStepIndex++;
            }
        }
        priceSteps.priceStepList = priceStepList;
        tradePriceCount = parcel.readInt();
        if(tradePriceCount < 0)
            tradePriceList = null;
        else
        {
            tradePriceList = new ArrayList<>(tradePriceCount);
            tradePriceIndex = 0;
            while(tradePriceIndex < tradePriceCount) 
            {
                tradePriceList.add(TradePrice$$Parcelable.read(parcel, identityCollection));
                tradePriceIndex++;
            }
        }
        priceSteps.tradePriceList = tradePriceList;
        priceSteps.middlePrice = parcel.readDouble();
        priceSteps.dailyPercentage = parcel.readDouble();
        partialCount = parcel.readInt();
        if(partialCount < 0)
            partialList = null;
        else
        {
            partialList = new ArrayList<>(partialCount);
            partialIndex = 0;
            while(partialIndex < partialCount) 
            {
                partialList.add(TradePrice$$Parcelable.read(parcel, identityCollection));
                partialIndex++;
            }
        }
        priceSteps.tradePricePartialList = partialList;
        priceSteps.priceStepsString = parcel.readString();
        priceSteps.digitCount = parcel.readInt();
        priceSteps.lastPrice = parcel.readDouble();
        priceSteps.minPriceStep = parcel.readDouble();
        // Once all fields are read, the object is also stored under the handle taken from the
        // parcel, so later references with that handle return it.
        identityCollection.put(handle, priceSteps);
        return priceSteps;
    }

    public static void write(PriceSteps priceSteps, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey returns -1 for an object not yet written in this pass. Any other key means only
        // the handle is written, and read will look the object up.
        int identity = identityCollection.getKey(priceSteps);
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the new handle, which is written first so that read can match it.
        parcel.writeInt(identityCollection.put(priceSteps));
        parcel.writeDouble(priceSteps.buyPrice);
        parcel.writeDouble(priceSteps.floorPrice);
        parcel.writeDouble(priceSteps.ceilPrice);
        parcel.writeDouble(priceSteps.sellPrice);
        // -1 marks a null list. Otherwise the size comes before the elements so that read knows
        // how many to read.
        if(priceSteps.priceStepList == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(priceSteps.priceStepList.size());
            // The loop body is empty; each iteration writes one element in the update clause.
            for(Iterator<PriceStep> iterator = priceSteps.priceStepList.iterator(); iterator.hasNext(); PriceStep$$Parcelable.write(iterator.next(), parcel, flags, identityCollection));
        }
        if(priceSteps.tradePriceList == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(priceSteps.tradePriceList.size());
            for(Iterator<TradePrice> iterator = priceSteps.tradePriceList.iterator(); iterator.hasNext(); TradePrice$$Parcelable.write(iterator.next(), parcel, flags, identityCollection));
        }
        parcel.writeDouble(priceSteps.middlePrice);
        parcel.writeDouble(priceSteps.dailyPercentage);
        if(priceSteps.tradePricePartialList == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(priceSteps.tradePricePartialList.size());
            for(Iterator<TradePrice> iterator = priceSteps.tradePricePartialList.iterator(); iterator.hasNext(); TradePrice$$Parcelable.write(iterator.next(), parcel, flags, identityCollection));
        }
        parcel.writeString(priceSteps.priceStepsString);
        parcel.writeInt(priceSteps.digitCount);
        parcel.writeDouble(priceSteps.lastPrice);
        parcel.writeDouble(priceSteps.minPriceStep);
    }
}
