/*
 * Writes a TradePrice into an Android Parcel and reads it back as display string, value and digit
 * count, in that order on both sides. The IdentityCollection passed in lets a TradePrice that
 * appears several times, such as in more than one list of a PriceSteps, be written once and then
 * referred to by its handle.
 */
package com.mirovel.android.core.modulestrade.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TradePrice$$Parcelable
    implements Parcelable, ParcelWrapper<TradePrice>
{

    private TradePrice tradePrice;
    public static final android.os.Parcelable.Creator<TradePrice$$Parcelable> CREATOR = new android.os.Parcelable.Creator<TradePrice$$Parcelable>() {

        @Override
        public TradePrice$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh IdentityCollection for each top-level read keeps handles from different
            // parcels apart.
            return new TradePrice$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TradePrice$$Parcelable[] newArray(int size)
        {
            return new TradePrice$$Parcelable[size];
        }

    }
;

    public TradePrice$$Parcelable(TradePrice price)
    {
        tradePrice = price;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public TradePrice getParcel()
    {
        return tradePrice;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        write(tradePrice, parcel, flags, new IdentityCollection());
    }

    public static TradePrice read(Parcel parcel, IdentityCollection identityCollection)
    {
        int handle = parcel.readInt();
        // A handle seen before returns the same instance. A handle that is only reserved means the
        // object is still being built, and reading fails.
        if(identityCollection.containsKey(handle))
        {
            if(identityCollection.isReserved(handle))
                throw new ParcelerRuntimeException((new StringBuilder()).append("An instance loop was detected whild building Parcelable and deseralization cannot continue.").append("  This error is most likely due to using @ParcelConstructor or @ParcelFactory.").toString());
            return (TradePrice)identityCollection.get(handle);
        }
        TradePrice tradePrice;
        int reservedHandle;
        // The object is registered under a reserved handle before its fields are read, then stored
        // under the parcel's handle once it is complete.
        reservedHandle = identityCollection.reserve();
        tradePrice = new TradePrice();
        identityCollection.put(reservedHandle, tradePrice);
        tradePrice.display = parcel.readString();
        tradePrice.value = parcel.readDouble();
        tradePrice.digitCount = parcel.readInt();
        identityCollection.put(handle, tradePrice);
        return tradePrice;
    }

    public static void write(TradePrice tradePrice, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // -1 means the object has not been written yet in this pass. Any other value is written on
        // its own and stands for the earlier copy.
        int identity = identityCollection.getKey(tradePrice);
        if(identity != -1)
        {
            parcel.writeInt(identity);
            return;
        } else
        {
            parcel.writeInt(identityCollection.put(tradePrice));
            // This order must match read: display, then value, then digitCount.
            parcel.writeString(tradePrice.display);
            parcel.writeDouble(tradePrice.value);
            parcel.writeInt(tradePrice.digitCount);
            return;
        }
    }
}
