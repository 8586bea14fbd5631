/*
 * Carries a ViopValidityType across an Android Parcel. The static write emits an identity int and
 * then the fields name, id and key. The static read rebuilds the object from the same sequence,
 * using an IdentityCollection so that one identity maps to one instance within a pass.
 * writeToParcel and CREATOR start each pass with an empty collection, and the wrapper keeps the
 * object for getParcel.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViopValidityType$$Parcelable
    implements Parcelable, ParcelWrapper<ViopValidityType>
{

    public ViopValidityType$$Parcelable(ViopValidityType vopvaliditytype)
    {
        viopValidityType = vopvaliditytype;
    }

    public static ViopValidityType read(Parcel parcel, IdentityCollection identityMap)
    {
        // The identity is always the first value, whether it is a full record or a repeat.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // a reserved entry that is not yet filled means the object refers back to itself
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ViopValidityType) identityMap.get(identity);
        }
        // The entry is reserved and filled with the bare instance before its strings are read, and
        // then also recorded under the identity from the parcel.
        int reservation = identityMap.reserve();
        ViopValidityType type = new ViopValidityType();
        identityMap.put(reservation, type);
        // Must follow the order of write (name, id, key). Parcel values are positional, so any
        // change has to be made in both places.
        type.name = parcel.readString();
        type.id = parcel.readString();
        type.key = parcel.readString();
        identityMap.put(identity, type);
        return type;
    }

    public static void write(ViopValidityType type, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // If the object is known, only its identity is written and read resolves it to the earlier
        // instance. Otherwise put registers it and returns the identity written before the three
        // strings.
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

    public ViopValidityType getParcel()
    {
        return viopValidityType;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // A new collection here means back-references can only form inside this one call.
        write(viopValidityType, parcel, i, new IdentityCollection());
    }

    private ViopValidityType viopValidityType;

    public static final Parcelable.Creator<ViopValidityType$$Parcelable> CREATOR = new Parcelable.Creator<ViopValidityType$$Parcelable>()
    {
        @Override
        public ViopValidityType$$Parcelable createFromParcel(Parcel parcel)
        {
            // The result wraps a newly built ViopValidityType, not one of that class's constants.
            return new ViopValidityType$$Parcelable(ViopValidityType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ViopValidityType$$Parcelable[] newArray(int i)
        {
            return new ViopValidityType$$Parcelable[i];
        }
    };

}
