/*
 * Moves a ViopPriceType through an Android Parcel by means of an IdentityCollection. Each object
 * is written as an identity int followed by name, id and key. read either returns an instance
 * already recorded under that identity or builds a new one and reads the three strings in the same
 * order. writeToParcel and CREATOR call these static methods, each with an empty collection.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViopPriceType$$Parcelable
    implements Parcelable, ParcelWrapper<ViopPriceType>
{

    public ViopPriceType$$Parcelable(ViopPriceType vioppricetype)
    {
        viopPriceType = vioppricetype;
    }

    public static ViopPriceType read(Parcel parcel, IdentityCollection identityMap)
    {
        // This int is the identity write assigned with put, or the identity of an earlier copy.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // a reserved entry that is not yet filled means the object refers back to itself
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ViopPriceType) identityMap.get(identity);
        }
        // The object is put under the reservation before its fields are read, so a self-reference
        // during this read hits the reserved-slot check rather than a missing entry.
        int reservation = identityMap.reserve();
        ViopPriceType type = new ViopPriceType();
        identityMap.put(reservation, type);
        // The order is name, id, key, matching write; Parcel cannot detect a mismatch, so a swap
        // would silently move values between fields.
        type.name = parcel.readString();
        type.id = parcel.readString();
        type.key = parcel.readString();
        identityMap.put(identity, type);
        return type;
    }

    public static void write(ViopPriceType type, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // The value -1 means the collection has not seen this object. In that case put assigns the
        // identity that is written first.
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

    public ViopPriceType getParcel()
    {
        return viopPriceType;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Passes a new collection, so the wrapped object always goes out in full.
        write(viopPriceType, parcel, i, new IdentityCollection());
    }

    private ViopPriceType viopPriceType;

    public static final Parcelable.Creator<ViopPriceType$$Parcelable> CREATOR = new Parcelable.Creator<ViopPriceType$$Parcelable>()
    {
        @Override
        public ViopPriceType$$Parcelable createFromParcel(Parcel parcel)
        {
            return new ViopPriceType$$Parcelable(ViopPriceType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ViopPriceType$$Parcelable[] newArray(int i)
        {
            // Returns an array of the requested length with every slot null.
            return new ViopPriceType$$Parcelable[i];
        }
    };

}
