/*
 * Lets a RalriRaDataItem travel through an Android Parcel as its name, priority, value and key, in
 * that order. write registers the item in an IdentityCollection before writing its fields, so a
 * later reference to the same item in the same pass writes only its identity. read reverses this:
 * an identity it has already completed returns the existing item, and a new one builds a fresh
 * item from the next four fields. CREATOR and writeToParcel each start their own
 * IdentityCollection.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RalriRaDataItem$$Parcelable implements Parcelable, ParcelWrapper<RalriRaDataItem> {
    private RalriRaDataItem ralriRaDataItem;
    public static final Creator<RalriRaDataItem$$Parcelable> CREATOR = new Creator<RalriRaDataItem$$Parcelable>() {

        public RalriRaDataItem$$Parcelable createFromParcel(Parcel parcel) {
            return new RalriRaDataItem$$Parcelable(RalriRaDataItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public RalriRaDataItem$$Parcelable[] newArray(int size) {
            return new RalriRaDataItem$$Parcelable[size];
        }

    };

    public RalriRaDataItem$$Parcelable(RalriRaDataItem item) {
        ralriRaDataItem = item;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(ralriRaDataItem, parcel, i, new IdentityCollection());
    }

    /**
     * An identity of -1 from getKey means the item has not been written in this pass, so its
     * identity is followed by all four fields.
     */
    public static void write(RalriRaDataItem ralriRaDataItem, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(ralriRaDataItem);

        if (identity == -1) {
            identity = identityMap.put(ralriRaDataItem);
            parcel.writeInt(identity);
            parcel.writeString(ralriRaDataItem.name);
            parcel.writeInt(ralriRaDataItem.priority);
            parcel.writeString(ralriRaDataItem.value);
            parcel.writeString(ralriRaDataItem.key);
        } else {
            parcel.writeInt(identity);
        }
    }

    public RalriRaDataItem getParcel() {
        return ralriRaDataItem;
    }

    /**
     * A reserved but unfinished identity throws ParcelerRuntimeException. Otherwise fields are
     * read as name, priority, value, then key, which must stay the mirror of write.
     */
    public static RalriRaDataItem read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (RalriRaDataItem) identityMap.get(identity);
            }
        } else {
            int reservation = identityMap.reserve();
            RalriRaDataItem ralriRaDataItem = new RalriRaDataItem();
            identityMap.put(reservation, ralriRaDataItem);
            ralriRaDataItem.name = parcel.readString();
            ralriRaDataItem.priority = parcel.readInt();
            ralriRaDataItem.value = parcel.readString();
            ralriRaDataItem.key = parcel.readString();
            identityMap.put(identity, ralriRaDataItem);
            return ralriRaDataItem;
        }
    }

}
