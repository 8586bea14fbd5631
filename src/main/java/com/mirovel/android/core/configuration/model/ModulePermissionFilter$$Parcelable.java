/*
 * Moves a ModulePermissionFilter through an Android Parcel as its identity key, then its serial
 * code list, then its group id. writeToParcel and CREATOR.createFromParcel each begin a new
 * IdentityCollection. ModulePermission$$Parcelable calls the static write and read directly with
 * its own collection, so filters are tracked together with the permission holding them. read
 * consumes the parcel in the same order write fills it.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModulePermissionFilter$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.ModulePermissionFilter> {
    /**
     * The filter handed to write by writeToParcel and returned by getParcel.
     */
    private com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermissionFilter;

    public ModulePermissionFilter$$Parcelable(com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermissionFilter) {
        this.modulePermissionFilter = modulePermissionFilter;
    }

    @Override
    public com.mirovel.android.core.configuration.model.ModulePermissionFilter getParcel() {
        return modulePermissionFilter;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(modulePermissionFilter, parcel, flags, new IdentityCollection());
    }

    /**
     * If identity already knows this filter, only its key is written, and read will return the
     * earlier instance.
     */
    public static void write(com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermissionFilter, Parcel parcel, int flags, IdentityCollection identity) {int identityKey = identity.getKey(modulePermissionFilter);
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
        } else {
            parcel.writeInt(identity.put(modulePermissionFilter));
            // The list is written as -1 when null; otherwise its size comes first, followed by
            // each string, null entries included.
            if (modulePermissionFilter.serialCodeList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(modulePermissionFilter.serialCodeList.size());
                for (java.lang.String modulePermissionFilter$serialCodeList$$26 : modulePermissionFilter.serialCodeList) {
                    parcel.writeString(modulePermissionFilter$serialCodeList$$26);
                }
            }
            // groupId comes last, after the list, and read takes it in that position.
            parcel.writeString(modulePermissionFilter.groupId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ModulePermissionFilter$$Parcelable> CREATOR = new Parcelable.Creator<ModulePermissionFilter$$Parcelable>() {
        @Override
        public ModulePermissionFilter$$Parcelable createFromParcel(Parcel parcel) {
            return new ModulePermissionFilter$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ModulePermissionFilter$$Parcelable[] newArray(int size) {
            return new ModulePermissionFilter$$Parcelable[size];
        }
    };

    /**
     * A completed key returns the stored filter; a key that is only reserved means the filter is
     * still being built, so reading throws instead of returning a half-built object.
     */
    public static com.mirovel.android.core.configuration.model.ModulePermissionFilter read(Parcel parcel, IdentityCollection identity) {
        int identityKey = parcel.readInt();
        if (identity.containsKey(identityKey)) {
            if (identity.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.configuration.model.ModulePermissionFilter) identity.get(identityKey);
        }
        // Registers the new empty filter under a reserved key before its fields are read.
        int key = identity.reserve();
        com.mirovel.android.core.configuration.model.ModulePermissionFilter modulePermissionFilter = new com.mirovel.android.core.configuration.model.ModulePermissionFilter();
        identity.put(key, modulePermissionFilter);
        // ModulePermissionFilter:serialCodeList
        java.util.List<java.lang.String> modulePermissionFilter$serialCodeList$$1;
        int modulePermissionFilter$serialCodeList$$1_size = parcel.readInt();
        // A negative size restores a null list, not the empty list the constructor made.
        if (modulePermissionFilter$serialCodeList$$1_size < 0) {
            modulePermissionFilter$serialCodeList$$1 = null;
        } else {
            modulePermissionFilter$serialCodeList$$1 = new java.util.ArrayList<java.lang.String>(modulePermissionFilter$serialCodeList$$1_size);
            for (int modulePermissionFilter$serialCodeList$$2 = 0; modulePermissionFilter$serialCodeList$$2 < modulePermissionFilter$serialCodeList$$1_size; modulePermissionFilter$serialCodeList$$2++) {
                java.lang.String modulePermissionFilter$serialCodeList$$0;
                modulePermissionFilter$serialCodeList$$0 = (java.lang.String)parcel.readString();
                modulePermissionFilter$serialCodeList$$1.add(modulePermissionFilter$serialCodeList$$0);
            }
        }
        modulePermissionFilter.serialCodeList = modulePermissionFilter$serialCodeList$$1;
        // ModulePermissionFilter:groupId
        modulePermissionFilter.groupId = parcel.readString();
        // Records the filter under the key from the parcel so later references in the same parcel
        // resolve to it.
        identity.put(identityKey, modulePermissionFilter);
        return modulePermissionFilter;
    }
}
