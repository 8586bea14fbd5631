/*
 * Lets a StockValidityType be placed in an Android Parcel and rebuilt from one. The static write
 * puts out an identity int followed by name, id and key, and the static read takes them back in
 * the same order. Both take an IdentityCollection. writeToParcel and CREATOR each pass in a new
 * one, so repeated references are only recognised within one call.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StockValidityType$$Parcelable
    implements Parcelable, ParcelWrapper<StockValidityType>
{

    public StockValidityType$$Parcelable(StockValidityType stockvaliditytype)
    {
        stockValidityType = stockvaliditytype;
    }

    /**
     * A known identity returns the instance already built for it; an unknown one leads to a new
     * instance whose three strings are read next.
     */
    public static StockValidityType read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // a reserved entry that is not yet filled means the object refers back to itself
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StockValidityType) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        StockValidityType type = new StockValidityType();
        // Storing the instance under its reservation before its fields are filled is what lets the
        // check above tell a slot still being built from a finished one.
        identityMap.put(reservation, type);
        // Must match the order of the writeString calls in write; Parcel reads values back only by
        // position.
        type.name = parcel.readString();
        type.id = parcel.readString();
        type.key = parcel.readString();
        identityMap.put(identity, type);
        return type;
    }

    /**
     * Returns early in effect when the collection already knows the object: only its identity goes
     * out. Otherwise the identity assigned by put precedes the three strings.
     */
    public static void write(StockValidityType type, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        int identity = identityMap.getKey(type);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            parcel.writeInt(identityMap.put(type));
            parcel.writeString(type.name);
            parcel.writeString(type.id);
            parcel.writeString(type.key);
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public StockValidityType getParcel()
    {
        return stockValidityType;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Uses a new collection, so the object is always unknown here and is written in full.
        write(stockValidityType, parcel, i, new IdentityCollection());
    }

    private StockValidityType stockValidityType;

    public static final Parcelable.Creator<StockValidityType$$Parcelable> CREATOR = new Parcelable.Creator<StockValidityType$$Parcelable>()
    {
        @Override
        public StockValidityType$$Parcelable createFromParcel(Parcel parcel)
        {
            // The wrapper returned holds a newly built instance rather than any shared constant.
            return new StockValidityType$$Parcelable(StockValidityType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public StockValidityType$$Parcelable[] newArray(int i)
        {
            return new StockValidityType$$Parcelable[i];
        }
    };

}
