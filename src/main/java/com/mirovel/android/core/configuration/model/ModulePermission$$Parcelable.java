/*
 * Carries a ModulePermission across an Android Parcel, flattening its enum type, string data map,
 * filter list, flags, warning and NameValue params in a fixed order. writeToParcel and
 * CREATOR.createFromParcel each start a new IdentityCollection. The static write and read pass
 * that same collection down to ModulePermissionFilter$$Parcelable and NameValue$$Parcelable, so an
 * object met twice in one parcel is written once and shared on read. read has to take values in
 * the same order write produces them, because the parcel carries no field names.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.model.NameValue$$Parcelable;

import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModulePermission$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.ModulePermission> {
    /**
     * The permission handed to write by writeToParcel and returned by getParcel.
     */
    private com.mirovel.android.core.configuration.model.ModulePermission modulePermission;

    public ModulePermission$$Parcelable(com.mirovel.android.core.configuration.model.ModulePermission modulePermission) {
        this.modulePermission = modulePermission;
    }

    @Override
    public com.mirovel.android.core.configuration.model.ModulePermission getParcel() {
        return modulePermission;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(modulePermission, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only the existing key when this instance was already written with the current
     * identity; otherwise it registers the instance and writes every field.
     */
    public static void write(com.mirovel.android.core.configuration.model.ModulePermission modulePermission, Parcel parcel, int flags, IdentityCollection identity) {int identityKey = identity.getKey(modulePermission);
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
        } else {
            parcel.writeInt(identity.put(modulePermission));
            // The enum is stored by name(), and a null type becomes a null string; read turns it
            // back with Enum.valueOf, which throws IllegalArgumentException if the name matches no
            // ModulePermissionType constant.
            parcel.writeString(modulePermission.modulePermissionType == null ? null : modulePermission.modulePermissionType.name());
            // Maps and lists are prefixed with their size, or -1 for null, so read can tell a null
            // field from an empty one; each data entry is then a key string followed by a value
            // string.
            if (modulePermission.data == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(modulePermission.data.size());
                // Entries go out in the map's own iteration order; read refills a HashMap, so that
                // order is not kept.
                for (Map.Entry<java.lang.String, java.lang.String> map$entry$$25 : modulePermission.data.entrySet()) {
                    parcel.writeString(map$entry$$25.getKey());
                    parcel.writeString(map$entry$$25.getValue());
                }
            }
            if (modulePermission.modulePermissionFilterList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(modulePermission.modulePermissionFilterList.size());
                for (com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermission$ModulePermissionFilter$$44 : modulePermission.modulePermissionFilterList) {
                    // Filters share this identity, so a filter object referenced twice is written
                    // in full once and as its key the second time.
                    ModulePermissionFilter$$Parcelable.write(modulePermission$ModulePermissionFilter$$44, parcel, flags, identity);
                }
            }
            // Booleans are written as 1 or 0, and read accepts only 1 as true.
            parcel.writeInt(modulePermission.isPermitted ? 1 : 0);
            parcel.writeString(modulePermission.warning);
            parcel.writeInt(modulePermission.fromCloud ? 1 : 0);
            if (modulePermission.params == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(modulePermission.params.size());
                // Each params entry writes its key and then its NameValue through that type's
                // wrapper, again sharing identity.
                for (Map.Entry<java.lang.String, NameValue> map$entry$$18 : modulePermission.params.entrySet()) {
                    parcel.writeString(map$entry$$18.getKey());
                    NameValue$$Parcelable.write(map$entry$$18.getValue(), parcel, flags, identity);
                }
            }
            parcel.writeInt(modulePermission.isShow ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ModulePermission$$Parcelable> CREATOR = new Parcelable.Creator<ModulePermission$$Parcelable>() {
        @Override
        public ModulePermission$$Parcelable createFromParcel(Parcel parcel) {
            return new ModulePermission$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ModulePermission$$Parcelable[] newArray(int size) {
            return new ModulePermission$$Parcelable[size];
        }
    };

    /**
     * Reads the identity key. A completed key returns the shared instance. A key that is only
     * reserved means the object is its own ancestor and cannot be rebuilt, so an exception ends
     * the read.
     */
    public static com.mirovel.android.core.configuration.model.ModulePermission read(Parcel parcel, IdentityCollection identity) {
        int identityKey = parcel.readInt();
        if (identity.containsKey(identityKey)) {
            if (identity.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.configuration.model.ModulePermission) identity.get(identityKey);
        }
        // The default-constructed permission is registered under a reserved key before its fields
        // are read; every default from the no-argument constructor is then overwritten field by
        // field.
        int key = identity.reserve();
        com.mirovel.android.core.configuration.model.ModulePermission modulePermission = new com.mirovel.android.core.configuration.model.ModulePermission();
        identity.put(key, modulePermission);
        // ModulePermission:modulePermissionType
        java.lang.String modulePermission$modulePermissionType$$3_name = parcel.readString();
        // A null name restores a null type, not UNKNOWN.
        modulePermission.modulePermissionType = modulePermission$modulePermissionType$$3_name == null ? null : (com.mirovel.android.core.configuration.model.ModulePermissionType) Enum.valueOf(com.mirovel.android.core.configuration.model.ModulePermissionType.class, modulePermission$modulePermissionType$$3_name);
        // ModulePermission:data
        java.util.HashMap<java.lang.String, java.lang.String> modulePermission$data$$1;
        int modulePermission$data$$1_size = parcel.readInt();
        // A negative size restores null, so a permission written with a null map comes back with
        // null, not the empty map the constructor made.
        if (modulePermission$data$$1_size < 0) {
            modulePermission$data$$1 = null;
        } else {
            // MapsUtil.initialHashMapCapacity derives the starting capacity from the entry count
            // before the map is filled.
            modulePermission$data$$1 = new java.util.HashMap<java.lang.String, java.lang.String>(MapsUtil.initialHashMapCapacity(modulePermission$data$$1_size));
            for (int modulePermission$data$$2 = 0; modulePermission$data$$2 < modulePermission$data$$1_size; modulePermission$data$$2++) {
                java.lang.String modulePermission$data$$0_key = (java.lang.String)parcel.readString();
                java.lang.String modulePermission$data$$0_value = (java.lang.String)parcel.readString();
                modulePermission$data$$1.put(modulePermission$data$$0_key, modulePermission$data$$0_value);
            }
        }
        modulePermission.data = modulePermission$data$$1;
        // ModulePermission:modulePermissionFilterList
        java.util.List<com.mirovel.android.core.configuration.model.ModulePermissionFilter> modulePermission$modulePermissionFilterList$$1;
        int modulePermission$modulePermissionFilterList$$1_size = parcel.readInt();
        if (modulePermission$modulePermissionFilterList$$1_size < 0) {
            modulePermission$modulePermissionFilterList$$1 = null;
        } else {
            modulePermission$modulePermissionFilterList$$1 = new java.util.ArrayList<com.mirovel.android.core.configuration.model.ModulePermissionFilter>(modulePermission$modulePermissionFilterList$$1_size);
            for (int modulePermission$modulePermissionFilterList$$2 = 0; modulePermission$modulePermissionFilterList$$2 < modulePermission$modulePermissionFilterList$$1_size; modulePermission$modulePermissionFilterList$$2++) {
                com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermission$modulePermissionFilterList$$0;
                // Each filter is read by its own wrapper with the same identity, matching the
                // write order.
                modulePermission$modulePermissionFilterList$$0 = (com.mirovel.android.core.configuration.model.ModulePermissionFilter) ModulePermissionFilter$$Parcelable.read(parcel, identity);
                modulePermission$modulePermissionFilterList$$1.add(modulePermission$modulePermissionFilterList$$0);
            }
        }
        modulePermission.modulePermissionFilterList = modulePermission$modulePermissionFilterList$$1;
        // ModulePermission:isPermitted
        modulePermission.isPermitted = parcel.readInt() == 1;
        // ModulePermission:warning
        modulePermission.warning = parcel.readString();
        // ModulePermission:fromCloud
        modulePermission.fromCloud = parcel.readInt() == 1;
        // ModulePermission:params
        java.util.HashMap<java.lang.String, NameValue> modulePermission$params$$1;
        // params mirrors data, but each value is a NameValue read by its wrapper, so key strings
        // and NameValue records alternate in the parcel.
        int modulePermission$params$$1_size = parcel.readInt();
        if (modulePermission$params$$1_size < 0) {
            modulePermission$params$$1 = null;
        } else {
            modulePermission$params$$1 = new java.util.HashMap<java.lang.String, NameValue>(MapsUtil.initialHashMapCapacity(modulePermission$params$$1_size));
            for (int modulePermission$params$$2 = 0; modulePermission$params$$2 < modulePermission$params$$1_size; modulePermission$params$$2++) {
                java.lang.String modulePermission$params$$0_key = (java.lang.String)parcel.readString();
                NameValue modulePermission$params$$0_value = (NameValue) NameValue$$Parcelable.read(parcel, identity);
                modulePermission$params$$1.put(modulePermission$params$$0_key, modulePermission$params$$0_value);
            }
        }
        modulePermission.params = modulePermission$params$$1;
        // ModulePermission:isShow
        modulePermission.isShow = parcel.readInt() == 1;
        // Stores the finished object under the key read from the parcel, which is the key write
        // assigned, so later references in this parcel resolve to it.
        identity.put(identityKey, modulePermission);
        return modulePermission;
    }
}
