/*
 * Lets a StockOrderType travel inside an Android Parcel by writing and reading its three string
 * fields, name, id and key. The instance method writeToParcel and the CREATOR both call the static
 * write and read with a new Parceler IdentityCollection. That collection maps integer identities
 * to instances, so an object met twice in one pass is written in full once and afterwards only as
 * its identity.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class StockOrderType$$Parcelable
    implements Parcelable, ParcelWrapper<StockOrderType>
{

    public StockOrderType$$Parcelable(StockOrderType stockordertype)
    {
        stockOrderType = stockordertype;
    }

    /**
     * If the identity read first is already in the collection, the instance recorded for it is
     * returned and nothing more is read; otherwise a new object is built from the strings that
     * follow.
     */
    public static StockOrderType read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // a reserved entry that is not yet filled means the object refers back to itself
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (StockOrderType) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        StockOrderType type = new StockOrderType();
        // The object is stored under the reserved slot before its fields are read, and then again
        // under the parcel's identity, so later references in the same read return this same
        // instance.
        identityMap.put(reservation, type);
        // These reads must stay in the order write uses (name, id, key); swapping two of them
        // would, for example, put the id text into name.
        type.name = parcel.readString();
        type.id = parcel.readString();
        type.key = parcel.readString();
        identityMap.put(identity, type);
        return type;
    }

    /**
     * Writing the same instance twice through one collection gives an int and three strings the
     * first time, then only that same int.
     */
    public static void write(StockOrderType type, Parcel parcel, int flags, IdentityCollection identityMap)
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

    public StockOrderType getParcel()
    {
        return stockOrderType;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Each call starts an empty collection, so identities are shared only within this single
        // write.
        write(stockOrderType, parcel, i, new IdentityCollection());
    }

    private StockOrderType stockOrderType;

    public static final Parcelable.Creator<StockOrderType$$Parcelable> CREATOR = new Parcelable.Creator<StockOrderType$$Parcelable>()
    {
        @Override
        public StockOrderType$$Parcelable createFromParcel(Parcel parcel)
        {
            // This starts from an empty collection, which matches what writeToParcel uses.
            return new StockOrderType$$Parcelable(StockOrderType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public StockOrderType$$Parcelable[] newArray(int i)
        {
            return new StockOrderType$$Parcelable[i];
        }
    };

}
