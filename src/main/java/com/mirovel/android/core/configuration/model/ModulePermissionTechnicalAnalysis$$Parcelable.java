/*
 * Wraps a ModulePermissionTechnicalAnalysis for Android Parcels with the same identity scheme as
 * ModulePermissionMap$$Parcelable: the first occurrence is written in full and repeats are written
 * as an identity int only. After the identity, the fields follow in this fixed order:
 * modulePermissionType name, data map of strings, modulePermissionFilterList, isPermitted,
 * warning, fromCloud, params map with NameValue values, and isShow. Each map or list is written as
 * a count (-1 for null) followed by its elements, and nested objects go through their own wrappers
 * with the shared IdentityCollection. read must consume exactly this order, so a field added on
 * one side has to be added at the same position on the other.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.model.NameValue$$Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ModulePermissionTechnicalAnalysis$$Parcelable implements Parcelable, ParcelWrapper<ModulePermissionTechnicalAnalysis> {
    private ModulePermissionTechnicalAnalysis modulePermissionTechnicalAnalysis$$0;

    public static final Parcelable.Creator<ModulePermissionTechnicalAnalysis$$Parcelable> CREATOR = new Parcelable.Creator<ModulePermissionTechnicalAnalysis$$Parcelable>() {
        @Override
        public ModulePermissionTechnicalAnalysis$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level read starts its own IdentityCollection, separate from any other
            // parcel.
            return new ModulePermissionTechnicalAnalysis$$Parcelable(ModulePermissionTechnicalAnalysis$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ModulePermissionTechnicalAnalysis$$Parcelable[] newArray(int size) {
            return new ModulePermissionTechnicalAnalysis$$Parcelable[size];
        }
    };

    public ModulePermissionTechnicalAnalysis$$Parcelable(ModulePermissionTechnicalAnalysis modulePermissionTechnicalAnalysis$$2) {
        modulePermissionTechnicalAnalysis$$0 = modulePermissionTechnicalAnalysis$$2;
    }

    public static ModulePermissionTechnicalAnalysis read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        // An identity already seen returns the finished instance; a slot that is only reserved
        // means the object would depend on itself, so reading stops with ParcelerRuntimeException.
        int identity$$1 = parcel$$1.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ModulePermissionTechnicalAnalysis) identityMap$$1.get(identity$$1);
        }
        // Reserves a slot and stores the bare instance there before any nested read runs; the
        // instance is registered under its stream identity only after isShow is set.
        int key$$1 = identityMap$$1.reserve();
        ModulePermissionTechnicalAnalysis modulePermissionTechnicalAnalysis$$1 = new ModulePermissionTechnicalAnalysis();
        identityMap$$1.put(key$$1, modulePermissionTechnicalAnalysis$$1);
        String modulePermissionType$$1 = parcel$$1.readString();
        // Enum.valueOf throws IllegalArgumentException for a name that is not a
        // ModulePermissionType constant; a null string stays a null type.
        modulePermissionTechnicalAnalysis$$1.modulePermissionType = modulePermissionType$$1 == null ? null : Enum.valueOf(ModulePermissionType.class, modulePermissionType$$1);
        int list$$1 = parcel$$1.readInt();
        Map<String, String> set$$1;
        // A negative count gives null and 0 gives an empty map, mirroring write's -1 for null.
        if (list$$1 < 0) {
            set$$1 = null;
        } else {
            set$$1 = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(list$$1));
            for (int i$$2 = 0; i$$2 < list$$1; i$$2++) {
                String key$$2 = parcel$$1.readString();
                String value$$1 = parcel$$1.readString();
                set$$1.put(key$$2, value$$1);
            }
        }
        // Assigned directly, replacing whatever the no-arg constructor left in the field, unlike
        // ModulePermissionMap's copy into its existing map.
        modulePermissionTechnicalAnalysis$$1.data = set$$1;
        int list$$3 = parcel$$1.readInt();
        List<ModulePermissionFilter> arrayList$$1;
        if (list$$3 < 0) {
            arrayList$$1 = null;
        } else {
            arrayList$$1 = new ArrayList<ModulePermissionFilter>(list$$3);
            for (int i$$3 = 0; i$$3 < list$$3; i$$3++) {
                // Filters are read with the shared identityMap$$1, so a filter written once and
                // referenced again is restored as one object.
                arrayList$$1.add(ModulePermissionFilter$$Parcelable.read(parcel$$1, identityMap$$1));
            }
        }
        modulePermissionTechnicalAnalysis$$1.modulePermissionFilterList = arrayList$$1;
        // Booleans travel as ints; only 1 reads as true.
        modulePermissionTechnicalAnalysis$$1.isPermitted = parcel$$1.readInt() == 1;
        modulePermissionTechnicalAnalysis$$1.warning = parcel$$1.readString();
        modulePermissionTechnicalAnalysis$$1.fromCloud = parcel$$1.readInt() == 1;
        int list$$9 = parcel$$1.readInt();
        Map<String, NameValue> set$$9;
        if (list$$9 < 0) {
            set$$9 = null;
        } else {
            set$$9 = new HashMap<String, NameValue>(MapsUtil.initialHashMapCapacity(list$$9));
            for (int i$$8 = 0; i$$8 < list$$9; i$$8++) {
                String key$$3 = parcel$$1.readString();
                // NameValue entries go through their own wrapper using the same identity map.
                NameValue value$$2 = NameValue$$Parcelable.read(parcel$$1, identityMap$$1);
                set$$9.put(key$$3, value$$2);
            }
        }
        modulePermissionTechnicalAnalysis$$1.params = set$$9;
        // isShow is read last because write emits it last.
        modulePermissionTechnicalAnalysis$$1.isShow = parcel$$1.readInt() == 1;
        identityMap$$1.put(identity$$1, modulePermissionTechnicalAnalysis$$1);
        return modulePermissionTechnicalAnalysis$$1;
    }

    public static void write(ModulePermissionTechnicalAnalysis modulePermissionTechnicalAnalysis$$2, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an instance not yet written in this operation; a repeat writes only
        // its identity.
        int identity$$0 = identityMap$$0.getKey(modulePermissionTechnicalAnalysis$$2);
        if (identity$$0 != -1) {
            parcel$$2.writeInt(identity$$0);
        } else {
            parcel$$2.writeInt(identityMap$$0.put(modulePermissionTechnicalAnalysis$$2));
            // A null type is written as a null string, which read turns back into null.
            parcel$$2.writeString(modulePermissionTechnicalAnalysis$$2.modulePermissionType == null ? null : modulePermissionTechnicalAnalysis$$2.modulePermissionType.name());
            // -1 marks a null map so read can tell it from an empty one (count 0).
            if (modulePermissionTechnicalAnalysis$$2.data == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(modulePermissionTechnicalAnalysis$$2.data.size());
                for (Map.Entry<String, String> entry$$1 : modulePermissionTechnicalAnalysis$$2.data.entrySet()) {
                    parcel$$2.writeString(entry$$1.getKey());
                    parcel$$2.writeString(entry$$1.getValue());
                }
            }
            if (modulePermissionTechnicalAnalysis$$2.modulePermissionFilterList == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(modulePermissionTechnicalAnalysis$$2.modulePermissionFilterList.size());
                for (ModulePermissionFilter modulePermissionFilter$$1 : modulePermissionTechnicalAnalysis$$2.modulePermissionFilterList) {
                    ModulePermissionFilter$$Parcelable.write(modulePermissionFilter$$1, parcel$$2, flags$$0, identityMap$$0);
                }
            }
            // true is written as 1 and false as 0, matching read's == 1 test.
            parcel$$2.writeInt(modulePermissionTechnicalAnalysis$$2.isPermitted ? 1 : 0);
            parcel$$2.writeString(modulePermissionTechnicalAnalysis$$2.warning);
            parcel$$2.writeInt(modulePermissionTechnicalAnalysis$$2.fromCloud ? 1 : 0);
            if (modulePermissionTechnicalAnalysis$$2.params == null) {
                parcel$$2.writeInt(-1);
            } else {
                parcel$$2.writeInt(modulePermissionTechnicalAnalysis$$2.params.size());
                for (Map.Entry<String, NameValue> entry$$5 : modulePermissionTechnicalAnalysis$$2.params.entrySet()) {
                    parcel$$2.writeString(entry$$5.getKey());
                    NameValue$$Parcelable.write(entry$$5.getValue(), parcel$$2, flags$$0, identityMap$$0);
                }
            }
            // Must stay last to line up with read.
            parcel$$2.writeInt(modulePermissionTechnicalAnalysis$$2.isShow ? 1 : 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$4, int flags$$1) {
        // A fresh IdentityCollection per call limits shared-instance tracking to this one write.
        write(modulePermissionTechnicalAnalysis$$0, parcel$$4, flags$$1, new IdentityCollection());
    }

    @Override
    public ModulePermissionTechnicalAnalysis getParcel() {
        return modulePermissionTechnicalAnalysis$$0;
    }

}
