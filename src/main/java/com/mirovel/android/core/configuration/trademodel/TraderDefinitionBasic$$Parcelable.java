/*
 * Wraps a TraderDefinitionBasic so it can be carried in an Android Parcel, using Parceler's
 * IdentityCollection to write each instance once and refer back to it by number afterwards. write
 * and read must handle the fields in the same order: name, isWebLogin as an int, id, iconURL,
 * webLoginUrl, webLoginKey and listIconURL. CREATOR and writeToParcel each start a fresh identity
 * map for every top-level read or write.
 */
package com.mirovel.android.core.configuration.trademodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TraderDefinitionBasic$$Parcelable
    implements Parcelable, ParcelWrapper<TraderDefinitionBasic>
{

    private TraderDefinitionBasic traderDefinitionBasic;
    /**
     * Android calls this to rebuild wrappers from a Parcel. Each call uses its own identity map,
     * so shared references are resolved only within one read.
     */
    public final static Parcelable.Creator<TraderDefinitionBasic$$Parcelable> CREATOR = new Creator<TraderDefinitionBasic$$Parcelable>() {


        @Override
        public TraderDefinitionBasic$$Parcelable createFromParcel(Parcel parcel) {
            return new TraderDefinitionBasic$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public TraderDefinitionBasic$$Parcelable[] newArray(int size) {
            return new TraderDefinitionBasic$$Parcelable[size] ;
        }

    }
    ;

    public TraderDefinitionBasic$$Parcelable(TraderDefinitionBasic traderDefinitionBasic) {
        this.traderDefinitionBasic = traderDefinitionBasic;
    }

    @Override
    public TraderDefinitionBasic getParcel() {
        return this.traderDefinitionBasic;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(traderDefinitionBasic, parcel, flags, new IdentityCollection());
    }

    public static void write(TraderDefinitionBasic traderDefinitionBasic, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written. Otherwise only its identity number is
        // written, and the reader returns the object it has already built.
        int identity = identityMap .getKey(traderDefinitionBasic);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            // put assigns the next identity number, which is written first so read can match it.
            // The field order below must mirror read exactly, or every later field lands in the
            // wrong slot.
            parcel .writeInt(identityMap .put(traderDefinitionBasic));
            parcel .writeString(traderDefinitionBasic .name);
            // The boolean is encoded as 1 or 0, and read treats only 1 as true.
            parcel .writeInt(traderDefinitionBasic .isWebLogin ? 1 : 0);
            parcel .writeString(traderDefinitionBasic .id);
            parcel .writeString(traderDefinitionBasic .iconURL);
            parcel .writeString(traderDefinitionBasic .webLoginUrl);
            parcel .writeString(traderDefinitionBasic .webLoginKey);
            parcel .writeString(traderDefinitionBasic .listIconURL);
        }
    }

    public static TraderDefinitionBasic read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known identity means the instance was already read. If its slot is still only
        // reserved, reading it depends on itself, so reading stops with ParcelerRuntimeException.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((TraderDefinitionBasic) identityMap .get(identity));
        }
        // Reserves a slot and stores the new object in it before its fields are read, so a
        // reference back to it met during reading resolves to this object.
        int reservation = identityMap .reserve();
        TraderDefinitionBasic traderDefinitionBasic = new TraderDefinitionBasic();
        identityMap .put(reservation, traderDefinitionBasic);
        traderDefinitionBasic .name = parcel .readString();
        traderDefinitionBasic .isWebLogin = parcel .readInt() == 1;
        traderDefinitionBasic .id = parcel .readString();
        traderDefinitionBasic .iconURL = parcel .readString();
        traderDefinitionBasic .webLoginUrl = parcel .readString();
        traderDefinitionBasic .webLoginKey = parcel .readString();
        traderDefinitionBasic .listIconURL = parcel .readString();
        // Stores the finished object under the identity read from the parcel, so later occurrences
        // of that number return it.
        identityMap .put(identity, traderDefinitionBasic);
        return traderDefinitionBasic;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
        return  0;
    }

}
