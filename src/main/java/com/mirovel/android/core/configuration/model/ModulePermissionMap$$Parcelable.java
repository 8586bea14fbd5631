/*
 * Wraps a ModulePermissionMap so it can travel in an Android Parcel, using org.parceler's
 * IdentityCollection so that each instance is written in full once and later occurrences are
 * written as an identity number only. write emits an identity int, then allowedSize, then the
 * entry count (or -1 for a null map) followed by key/value pairs whose values go through
 * ModulePermission$$Parcelable. read consumes the same fields in the same order, so any field
 * added to one side must be added at the same position in the other. CREATOR and writeToParcel
 * each start a fresh IdentityCollection, so identities are shared only within one top-level parcel
 * operation.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModulePermissionMap$$Parcelable implements Parcelable, ParcelWrapper<ModulePermissionMap> {
    private ModulePermissionMap modulePermissionMap$$0;

    public static final Parcelable.Creator<ModulePermissionMap$$Parcelable> CREATOR = new Parcelable.Creator<ModulePermissionMap$$Parcelable>() {
        @Override
        public ModulePermissionMap$$Parcelable createFromParcel(Parcel parcel) {
            // A new IdentityCollection per top-level read means identities from earlier parcels
            // never resolve here.
            return new ModulePermissionMap$$Parcelable(ModulePermissionMap$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ModulePermissionMap$$Parcelable[] newArray(int size) {
            return new ModulePermissionMap$$Parcelable[size];
        }
    };

    public ModulePermissionMap$$Parcelable(ModulePermissionMap modulePermissionMap$$2) {
        modulePermissionMap$$0 = modulePermissionMap$$2;
    }

    public static ModulePermissionMap read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        // The first int is always the identity that write emitted; an identity already present
        // either returns the finished instance or, if its slot is still only reserved, aborts
        // because finishing it would need itself.
        int identity$$1 = parcel$$1.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ModulePermissionMap) identityMap$$1.get(identity$$1);
        }
        // Reserves a slot and stores the bare instance there before any field is read; it is
        // stored under its stream identity only after the map is complete.
        int key$$1 = identityMap$$1.reserve();
        ModulePermissionMap modulePermissionMap$$1 = new ModulePermissionMap();
        identityMap$$1.put(key$$1, modulePermissionMap$$1);
        // allowedSize is read first because write puts it straight after the identity.
        modulePermissionMap$$1.allowedSize = parcel$$1.readInt();
        int list$$1 = parcel$$1.readInt();
        Map<String, ModulePermission> set$$1;
        // A count of -1 marks a null map; 0 gives an empty map.
        if (list$$1 < 0) {
            set$$1 = null;
        } else {
            set$$1 = new HashMap<String, ModulePermission>(MapsUtil.initialHashMapCapacity(list$$1));
            for (int i$$2 = 0; i$$2 < list$$1; i$$2++) {
                String key$$2 = parcel$$1.readString();
                // Values share identityMap$$1, so a ModulePermission written once and referenced
                // again comes back as the same object.
                ModulePermission modulePermission$$1 = ModulePermission$$Parcelable.read(parcel$$1, identityMap$$1);
                set$$1.put(key$$2, modulePermission$$1);
            }
        }
        // The no-arg constructor has already set the field to a DefaultHashMap built with
        // ModulePermission.EMPTY; copying into it keeps that instance, while a null count replaces
        // it with null.
        if (set$$1 != null && modulePermissionMap$$1.modulePermissionMap != null) {
            modulePermissionMap$$1.modulePermissionMap.clear();
            modulePermissionMap$$1.modulePermissionMap.putAll(set$$1);
        } else {
            modulePermissionMap$$1.modulePermissionMap = set$$1;
        }
        identityMap$$1.put(identity$$1, modulePermissionMap$$1);
        return modulePermissionMap$$1;
    }

    public static void write(ModulePermissionMap modulePermissionMap$$2, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey returns -1 for an instance not yet written in this operation; a repeat gets only
        // its identity int, which read resolves to the existing object.
        int identity$$0 = identityMap$$0.getKey(modulePermissionMap$$2);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            // put assigns the new identity, and that number is the header read will check.
            parcel$$2.writeInt(identityMap$$0.put(modulePermissionMap$$2));
            parcel$$2.writeInt(modulePermissionMap$$2.allowedSize);
            if (modulePermissionMap$$2.modulePermissionMap == null) {
                // -1 keeps a null map distinct from an empty one, whose count is 0.
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(modulePermissionMap$$2.modulePermissionMap.size());
                for (Map.Entry<String, ModulePermission> entry$$1 : modulePermissionMap$$2.modulePermissionMap.entrySet()) {
                    parcel$$2.writeString(entry$$1.getKey());
                    ModulePermission$$Parcelable.write(entry$$1.getValue(), parcel$$2, flags$$0, identityMap$$0);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags$$1) {
        // A fresh IdentityCollection per call, so shared-instance tracking spans only this one
        // write.
        write(modulePermissionMap$$0, parcel$$4, flags$$1, new IdentityCollection());
    }

    @Override
    public ModulePermissionMap getParcel() {
        return modulePermissionMap$$0;
    }

}
