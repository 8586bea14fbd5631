/*
 * Parcel support for ViopOrderType: write puts out an identity int and then name, id and key, read
 * takes them back, and an IdentityCollection lets a repeated object be sent as its identity alone.
 * writeToParcel and CREATOR connect these static methods to Android's Parcelable contract, and
 * each uses a new collection.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViopOrderType$$Parcelable
    implements Parcelable, ParcelWrapper<ViopOrderType>
{

    public ViopOrderType$$Parcelable(ViopOrderType vopordertype)
    {
        viopOrderType = vopordertype;
    }

    /**
     * When the identity read is not yet known, the new instance is registered twice: first under a
     * reservation, then under that identity. The strings are read in between.
     */
    public static ViopOrderType read(Parcel parcel, IdentityCollection identityMap)
    {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // a reserved entry that is not yet filled means the object refers back to itself
            if (identityMap.isReserved(identity))
            {
                // The existing check means the identity is still only reserved, so no finished
                // object exists to return.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ViopOrderType) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        ViopOrderType type = new ViopOrderType();
        identityMap.put(reservation, type);
        // Parcel values have no names and are read back by position, so this order must equal the
        // order of the writes in write.
        type.name = parcel.readString();
        type.id = parcel.readString();
        type.key = parcel.readString();
        identityMap.put(identity, type);
        return type;
    }

    /**
     * For an object the collection already holds, the output is a single int. For a new one it is
     * the identity from put followed by three strings, any of which may be null.
     */
    public static void write(ViopOrderType type, Parcel parcel, int flags, IdentityCollection identityMap)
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

    public ViopOrderType getParcel()
    {
        return viopOrderType;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The flags given by Android are passed on to write.
        write(viopOrderType, parcel, i, new IdentityCollection());
    }

    private ViopOrderType viopOrderType;

    public static final Parcelable.Creator<ViopOrderType$$Parcelable> CREATOR = new Parcelable.Creator<ViopOrderType$$Parcelable>()
    {
        @Override
        public ViopOrderType$$Parcelable createFromParcel(Parcel parcel)
        {
            // A fresh collection on the read side matches the fresh one writeToParcel used when
            // writing.
            return new ViopOrderType$$Parcelable(ViopOrderType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ViopOrderType$$Parcelable[] newArray(int i)
        {
            return new ViopOrderType$$Parcelable[i];
        }
    };

}
