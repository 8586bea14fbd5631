/*
 * Lets a SmartSignal travel in an Android Parcel. Each record starts with an int id from an
 * IdentityCollection. An instance already written in the same pass is written as that id alone,
 * and on reading it comes back as the one shared object. The static write and read are also called
 * by SmartSignalSecurity$$Parcelable with its identity map, so the two must mirror each other
 * field for field.
 */
package com.mirovel.android.core.modulesportal.teltezo.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SmartSignal$$Parcelable implements Parcelable, ParcelWrapper<SmartSignal> {
    private SmartSignal smartSignal;

    public SmartSignal$$Parcelable(SmartSignal smartSignal) {
        this.smartSignal = smartSignal;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(smartSignal, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * After the id the layout is name, type, value, and read consumes the same sequence. getKey
     * gives -1 for an instance not yet in this map, and put records it and returns its new id.
     */
    public static void write(SmartSignal smartSignal, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(smartSignal);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int newIdentity = identityMap.put(smartSignal);
            parcel.writeInt(newIdentity);
            parcel.writeString(smartSignal.name);
            // The type is stored as its constant name, so reading depends on SmartSignalType
            // keeping that name; a null type writes a null string.
            String type = smartSignal.type == null ? null : smartSignal.type.name();
            parcel.writeString(type);
            parcel.writeDouble(smartSignal.value);
        }
    }

    public static SmartSignal read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SmartSignal) identityMap.get(identity);
        }
        // Reserve an id first so that an instance loop is detected while this object is being built
        int reservation = identityMap.reserve();
        SmartSignal smartSignal = new SmartSignal();
        identityMap.put(reservation, smartSignal);
        smartSignal.name = parcel.readString();
        String type = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name matches no
        // SmartSignalType constant.
        smartSignal.type = type == null ? null : Enum.valueOf(SmartSignalType.class, type);
        smartSignal.value = parcel.readDouble();
        // From here on, a later record in this parcel carrying the same identity returns this
        // object instead of a new copy.
        identityMap.put(identity, smartSignal);
        return smartSignal;
    }

    @Override
    public SmartSignal getParcel() {
        return smartSignal;
    }

    public static final Creator<SmartSignal$$Parcelable> CREATOR = new Creator<SmartSignal$$Parcelable>() {
        @Override
        public SmartSignal$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel gets a fresh IdentityCollection, so ids only link objects
            // within one write or read.
            return new SmartSignal$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SmartSignal$$Parcelable[] newArray(int size) {
            return new SmartSignal$$Parcelable[size];
        }
    };
}
