/*
 * Lets a RalriRaBasicData travel through an Android Parcel by writing and reading its fields in
 * one fixed order. The static write and read methods take an IdentityCollection so that nested
 * serialisers can share one. Each object is written once, and any later occurrence is written only
 * as its integer identity. CREATOR calls read with a fresh collection and writeToParcel calls
 * write with a fresh one, so identities are shared only within a single parcel operation. The
 * field order in write must match read exactly, or every field after the first mismatch is read
 * from the wrong slot.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.base.ValueDirection;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RalriRaBasicData$$Parcelable implements Parcelable, ParcelWrapper<RalriRaBasicData> {
    private RalriRaBasicData ralriRaBasicData;
    /**
     * Android calls CREATOR to rebuild the wrapper from a Parcel. Each call starts a new
     * IdentityCollection, so the identity numbers read back must come from a single write pass.
     */
    public static final Creator<RalriRaBasicData$$Parcelable> CREATOR = new Creator<RalriRaBasicData$$Parcelable>() {



        public RalriRaBasicData$$Parcelable createFromParcel(Parcel parcel) {
            return new RalriRaBasicData$$Parcelable(RalriRaBasicData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public RalriRaBasicData$$Parcelable[] newArray(int size) {
            return new RalriRaBasicData$$Parcelable[size];
        }

    };

    public RalriRaBasicData$$Parcelable(RalriRaBasicData data) {
        ralriRaBasicData = data;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(ralriRaBasicData, parcel, i, new IdentityCollection());
    }

    /**
     * The object is registered in identityMap before its fields are written, so a later reference
     * to the same instance in this pass writes only the returned identity and no second copy.
     */
    public static void write(RalriRaBasicData ralriRaBasicData, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(ralriRaBasicData);

        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(ralriRaBasicData);
            parcel.writeInt(identity);
            parcel.writeString(ralriRaBasicData.buyPrice);
            parcel.writeDouble(ralriRaBasicData.beforeLast);
            parcel.writeInt(ralriRaBasicData.beforeUpdate);
            // A boolean goes into the parcel as an int, 1 for true and 0 for false. read treats
            // only 1 as true.
            parcel.writeInt(ralriRaBasicData.isUpdated ? 1 : 0);
            parcel.writeString(ralriRaBasicData.sellPrice);
            parcel.writeString(ralriRaBasicData.dailyDifference);
            parcel.writeString(ralriRaBasicData.time);
            parcel.writeInt(ralriRaBasicData.type);
            ValueDirection valueDirection;
            ValueDirection updateDirection;
            valueDirection = ralriRaBasicData.updateDirection;
            if (valueDirection == null) {
                updateDirection = null;
            } else {
                updateDirection = ralriRaBasicData.updateDirection;
            }

            // An enum is written by its constant name, or as null when missing, so that read can
            // restore it with Enum.valueOf. If a name no longer matches a ValueDirection constant,
            // valueOf throws IllegalArgumentException on read.
            parcel.writeString(updateDirection == null ? null : updateDirection.name());
            parcel.writeString(ralriRaBasicData.dailyDifferencePercentage);
            ValueDirection dailyChangeDirection;
            valueDirection = ralriRaBasicData.dailyChangeDirection;
            if (valueDirection == null) {
                dailyChangeDirection = null;
            } else {
                dailyChangeDirection = ralriRaBasicData.dailyChangeDirection;
            }

            parcel.writeString(dailyChangeDirection == null ? null : dailyChangeDirection.name());
            parcel.writeString(ralriRaBasicData.lastPrice);
        }
    }

    public RalriRaBasicData getParcel() {
        return ralriRaBasicData;
    }

    /**
     * read reads the identity first. An id that is known and complete returns the instance already
     * built. An id that is known but only reserved means the object is still being constructed,
     * and that raises ParcelerRuntimeException instead of recursing.
     */
    public static RalriRaBasicData read(Parcel parcel, IdentityCollection identityMap) {
        boolean updated;
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (RalriRaBasicData) identityMap.get(identity);
            }
        } else {
            RalriRaBasicData ralriRaBasicData;
            // The new instance is stored under a fresh reservation before any field is read. Once
            // every field is read, it is stored again under the identity that write emitted, so
            // later references in the same parcel resolve to it.
            int reservation = identityMap.reserve();
            ralriRaBasicData = new RalriRaBasicData();
            identityMap.put(reservation, ralriRaBasicData);
            ralriRaBasicData.buyPrice = parcel.readString();
            ralriRaBasicData.beforeLast = parcel.readDouble();
            ralriRaBasicData.beforeUpdate = parcel.readInt();
            // Only the value 1 becomes true, mirroring write's 1 or 0 encoding.
            updated = parcel.readInt() == 1;
            ralriRaBasicData.isUpdated = updated;
            ralriRaBasicData.sellPrice = parcel.readString();
            ralriRaBasicData.dailyDifference = parcel.readString();
            ralriRaBasicData.time = parcel.readString();
            ralriRaBasicData.type = parcel.readInt();
            String updateDirectionName = parcel.readString();
            ralriRaBasicData.updateDirection = updateDirectionName == null ? null : (ValueDirection) Enum.valueOf(ValueDirection.class, updateDirectionName);
            ralriRaBasicData.dailyDifferencePercentage = parcel.readString();
            String dailyChangeDirectionName = parcel.readString();
            ralriRaBasicData.dailyChangeDirection = dailyChangeDirectionName == null ? null : (ValueDirection) Enum.valueOf(ValueDirection.class, dailyChangeDirectionName);
            ralriRaBasicData.lastPrice = parcel.readString();
            identityMap.put(identity, ralriRaBasicData);
            return ralriRaBasicData;
        }
    }

}
