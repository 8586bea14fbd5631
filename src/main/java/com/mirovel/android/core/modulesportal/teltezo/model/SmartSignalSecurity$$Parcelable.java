/*
 * Lets a SmartSignalSecurity travel in an Android Parcel. write emits the identity id and then the
 * fields in a fixed order, handing the symbol to Symbol$$Parcelable and each map value to
 * SmartSignal$$Parcelable with the same IdentityCollection. read consumes exactly that order to
 * rebuild the object. Because the identity map is shared, an instance reached twice within one
 * parcel is written once and read back as a single shared object.
 */
package com.mirovel.android.core.modulesportal.teltezo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SmartSignalSecurity$$Parcelable implements Parcelable, ParcelWrapper<SmartSignalSecurity> {
    private SmartSignalSecurity smartSignalSecurity;

    public SmartSignalSecurity$$Parcelable(SmartSignalSecurity smartSignalSecurity) {
        this.smartSignalSecurity = smartSignalSecurity;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(smartSignalSecurity, parcel, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is market, symbol, buy sum, sell sum, exchange, value, map, group. It differs from
     * the field declaration order, and read must follow it exactly or every later field is
     * misread.
     */
    public static void write(SmartSignalSecurity security, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(security);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int newIdentity = identityMap.put(security);
            parcel.writeInt(newIdentity);
            parcel.writeString(security.market);
            Symbol$$Parcelable.write(security.symbol, parcel, flags, identityMap);
            parcel.writeInt(security.buySignalSum);
            parcel.writeInt(security.sellSignalSum);
            parcel.writeString(security.exchange);
            parcel.writeDouble(security.value);
            // -1 marks a null map so that it stays distinct from an empty one, which writes 0 and
            // no entries.
            if (security.smartSignalMap == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(security.smartSignalMap.size());
                Iterator<Map.Entry<String, SmartSignal>> iterator = security.smartSignalMap.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, SmartSignal> element = iterator.next();
                    parcel.writeString(element.getKey());
                    // If the same SmartSignal object sits under two keys, the second write emits
                    // only its id.
                    SmartSignal$$Parcelable.write(element.getValue(), parcel, flags, identityMap);
                }
            }
            parcel.writeString(security.group);
        }
    }

    public static SmartSignalSecurity read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known id is either a finished object, which is returned as is, or one still being
        // built, which would mean a cycle that cannot be completed.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SmartSignalSecurity) identityMap.get(identity);
        }
        // Reserve an id first so that an instance loop is detected while this object is being built
        int reservation = identityMap.reserve();
        SmartSignalSecurity security = new SmartSignalSecurity();
        identityMap.put(reservation, security);
        security.market = parcel.readString();
        security.symbol = Symbol$$Parcelable.read(parcel, identityMap);
        security.buySignalSum = parcel.readInt();
        security.sellSignalSum = parcel.readInt();
        security.exchange = parcel.readString();
        security.value = parcel.readDouble();
        int size = parcel.readInt();
        Map<String, SmartSignal> map;
        // Only the -1 written for a null map is negative, so any negative count restores null.
        if (size < 0) {
            map = null;
        } else {
            // Any non-null map comes back as a HashMap sized for the entry count, so the insertion
            // order of a LinkedHashMap is not kept through a round trip.
            map = new HashMap<>(org.parceler.MapsUtil.initialHashMapCapacity(size));
            for (int i = 0; i < size; i++) {
                String key = parcel.readString();
                SmartSignal smartSignal = SmartSignal$$Parcelable.read(parcel, identityMap);
                map.put(key, smartSignal);
            }
        }
        security.smartSignalMap = map;
        security.group = parcel.readString();
        // After this put, later records in this parcel with the same identity resolve to this
        // object.
        identityMap.put(identity, security);
        return security;
    }

    @Override
    public SmartSignalSecurity getParcel() {
        return smartSignalSecurity;
    }

    public static final Creator<SmartSignalSecurity$$Parcelable> CREATOR = new Creator<SmartSignalSecurity$$Parcelable>() {
        @Override
        public SmartSignalSecurity$$Parcelable createFromParcel(Parcel parcel) {
            // A fresh IdentityCollection for each top-level parcel keeps ids local to one write or
            // read.
            return new SmartSignalSecurity$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public SmartSignalSecurity$$Parcelable[] newArray(int size) {
            return new SmartSignalSecurity$$Parcelable[size];
        }
    };
}
