/*
 * Converts a ViopConditionType to and from Android Parcel data by way of Parceler's
 * IdentityCollection. The static write emits an identity and then name, id and key. The static
 * read looks that identity up, and either reuses the instance it finds or builds a new one and
 * reads the strings. The instance method writeToParcel and CREATOR are the entry points Android
 * calls, and each starts an empty collection.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViopConditionType$$Parcelable
    implements Parcelable, ParcelWrapper<ViopConditionType>
{

    public ViopConditionType$$Parcelable(ViopConditionType viopconditiontype)
    {
        viopConditionType = viopconditiontype;
    }

    public static ViopConditionType read(Parcel parcel, IdentityCollection identityMap)
    {
        // The leading int ties this record to the identity write assigned, and it must be consumed
        // before any string.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity))
        {
            // a reserved entry that is not yet filled means the object refers back to itself
            if (identityMap.isReserved(identity))
            {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ViopConditionType) identityMap.get(identity);
        }
        // The reservation is taken and filled before the fields are read, so a reference back to
        // this object during its own read is caught by the loop check above.
        int reservation = identityMap.reserve();
        ViopConditionType type = new ViopConditionType();
        identityMap.put(reservation, type);
        // Field order here mirrors write exactly; a new field would need its read and its write
        // added at the same position.
        type.name = parcel.readString();
        type.id = parcel.readString();
        type.key = parcel.readString();
        identityMap.put(identity, type);
        return type;
    }

    public static void write(ViopConditionType type, Parcel parcel, int flags, IdentityCollection identityMap)
    {
        // An identity other than -1 means this object was already sent in this pass, so only the
        // int is written and read will return the earlier instance.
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

    public ViopConditionType getParcel()
    {
        return viopConditionType;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The flags argument is passed on to write.
        write(viopConditionType, parcel, i, new IdentityCollection());
    }

    private ViopConditionType viopConditionType;

    public static final Parcelable.Creator<ViopConditionType$$Parcelable> CREATOR = new Parcelable.Creator<ViopConditionType$$Parcelable>()
    {
        @Override
        public ViopConditionType$$Parcelable createFromParcel(Parcel parcel)
        {
            // read returns a new ViopConditionType, and this wraps it so the caller can get it
            // back through getParcel.
            return new ViopConditionType$$Parcelable(ViopConditionType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ViopConditionType$$Parcelable[] newArray(int i)
        {
            return new ViopConditionType$$Parcelable[i];
        }
    };

}
