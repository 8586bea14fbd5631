/*
 * Lets a RalriRaData travel through an Android Parcel. It writes the subtitle, the three item
 * lists, the string map, the title and the type in one fixed order, and reads them back in that
 * same order. Like the other wrappers, it registers each instance in a shared IdentityCollection,
 * so a repeated reference is written as just its identity int. The lists go through their own
 * Parcelable implementation, while the map is spelled out as a count followed by key and value
 * pairs. Any change to the field order in write must be mirrored in read.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.collections.IndexedParcelableList;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RalriRaData$$Parcelable implements Parcelable, ParcelWrapper<RalriRaData> {
    private RalriRaData ralriRaData;
    public static final Creator<RalriRaData$$Parcelable> CREATOR = new Creator<RalriRaData$$Parcelable>() {



        public RalriRaData$$Parcelable createFromParcel(Parcel parcel) {
            return new RalriRaData$$Parcelable(RalriRaData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public RalriRaData$$Parcelable[] newArray(int size) {
            return new RalriRaData$$Parcelable[size];
        }

    };

    public RalriRaData$$Parcelable(RalriRaData data) {
        ralriRaData = data;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        write(ralriRaData, parcel, i, new IdentityCollection());
    }

    /**
     * The instance is registered before its fields are written. A repeat occurrence in the same
     * pass skips all fields and writes only the identity.
     */
    public static void write(RalriRaData ralriRaData, Parcel parcel, int i, IdentityCollection identityMap) {
        int identity = identityMap.getKey(ralriRaData);

        if (identity == -1) {
            identity = identityMap.put(ralriRaData);
            parcel.writeInt(identity);
            Map dataMap;
            Map checkedMap;
            parcel.writeString(ralriRaData.subTitle);
            // Each IndexedParcelableList field is written through its own Parcelable support. read
            // casts it back after readParcelable, using this class's class loader.
            parcel.writeParcelable(ralriRaData.dataList, i);
            dataMap = ralriRaData.dataMap;
            if (dataMap == null) {
                checkedMap = null;
            } else {
                checkedMap = ralriRaData.dataMap;
            }

            // A null map is marked by the count -1, which lets read tell it apart from an empty
            // map. An empty map writes 0 and no entries.
            if (checkedMap == null) {
                parcel.writeInt(-1);
            } else {
                dataMap = ralriRaData.dataMap;
                parcel.writeInt(dataMap.size());
                Map entryMap = ralriRaData.dataMap;
                Set entrySet = entryMap.entrySet();
                Iterator iterator = entrySet.iterator();
                Map.Entry entry;
                // Each entry is written as its key string followed by its value string. The order
                // of entries has no meaning, because read rebuilds them into a HashMap.
                while (iterator.hasNext()) {
                    entry = (Map.Entry) iterator.next();
                    parcel.writeString((String) entry.getKey());
                    parcel.writeString((String) entry.getValue());
                }
            }

            parcel.writeParcelable(ralriRaData.warrantDataList, i);
            parcel.writeString(ralriRaData.title);
            parcel.writeInt(ralriRaData.type);
            parcel.writeParcelable(ralriRaData.warrantStructDataList, i);
        } else {
            parcel.writeInt(identity);
        }
    }

    public RalriRaData getParcel() {
        return ralriRaData;
    }

    /**
     * A known, completed identity returns the existing instance. A reserved one signals an object
     * still under construction and throws, the same as the other read methods.
     */
    public static RalriRaData read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        Map map;
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (RalriRaData) identityMap.get(identity);
            }
        } else {
            int reservation = identityMap.reserve();
            RalriRaData ralriRaData = new RalriRaData();
            identityMap.put(reservation, ralriRaData);
            ralriRaData.subTitle = parcel.readString();
            ralriRaData.dataList = (IndexedParcelableList) parcel.readParcelable(RalriRaData$$Parcelable.class.getClassLoader());
            int mapSize = parcel.readInt();
            // Any negative count restores null, and 0 restores an empty map. A count of 2, for
            // example, reads four strings as two key and value pairs.
            if (mapSize < 0) {
                map = null;
            } else {
                map = new HashMap(MapsUtil.initialHashMapCapacity(mapSize));
                for(int index = 0; index < mapSize; index++) {
                    map.put(parcel.readString(), parcel.readString());
                }
            }

            ralriRaData.dataMap = map;
            // The fields are read in write's exact order: subTitle, dataList, the map,
            // warrantDataList, title, type, then warrantStructDataList.
            ralriRaData.warrantDataList = (IndexedParcelableList) parcel.readParcelable(RalriRaData$$Parcelable.class.getClassLoader());
            ralriRaData.title = parcel.readString();
            ralriRaData.type = parcel.readInt();
            ralriRaData.warrantStructDataList = (IndexedParcelableList) parcel.readParcelable(RalriRaData$$Parcelable.class.getClassLoader());
            identityMap.put(identity, ralriRaData);
            return ralriRaData;
        }
    }

}
