/*
 * Keeps items both in insertion order and keyed by their string index, with an optional default
 * item returned on misses, and can be written to and read from an Android Parcel. Items are
 * written wrapped by Parceler and read back by unwrapping. The item class is stored so the reading
 * side can choose a class loader. add, addAll, clear and removeByIndex update the list and the
 * index map together, and lookups by position or by index fall back to the default item.
 */
package com.mirovel.android.core.utilities.collections;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.ParcelWrapper;
import org.parceler.Parcels;

public class IndexedParcelableList<O extends Indexed> implements Parcelable {
    private Map<String, O> indexMap;
    private List<O> list;
    private O defaultItem = null;
    /**
     * Used only to choose the class loader when reading from a parcel. It is set by the
     * default-item constructor or by the first add, and addAll leaves it unchanged.
     */
    private Class<?> itemClass = null;

    public IndexedParcelableList() {
        list = new ArrayList<>();
        indexMap = new HashMap<>();
    }

    /**
     * Reads in the order writeToParcel writes: class flag and class, item count and items, then
     * default flag and default item. Entries that are null or not Parceler wrappers are skipped,
     * so the rebuilt list can be shorter than the written count.
     */
    protected IndexedParcelableList(Parcel in) {
        this();

        if (in.readInt() > 0) {
            itemClass = (Class<?>) in.readSerializable();
        }

        // Without a stored item class, the class loader of this list's own class is used.
        Class<?> c = (itemClass != null ? itemClass : IndexedParcelableList.class);
        ClassLoader loader = c.getClassLoader();

        int size = in.readInt();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                Parcelable item = in.readParcelable(loader);
                if(item == null || !(item instanceof ParcelWrapper))
                    continue;
                O obj = Parcels.<O>unwrap(item);
                list.add(obj);
                indexMap.put(obj.getIndex(), obj);
            }
        }

        if (in.readInt() > 0)
            defaultItem = Parcels.<O>unwrap(in.readParcelable(loader));
    }

    public IndexedParcelableList(O defaultItem) {
        this();
        this.defaultItem = defaultItem;
        this.itemClass = (defaultItem != null ? defaultItem.getClass() : null);
    }

    public static final Creator<IndexedParcelableList> CREATOR =
            new Creator<IndexedParcelableList>() {
                @Override
                public IndexedParcelableList createFromParcel(Parcel in) {
                    return new IndexedParcelableList(in);
                }

                @Override
                public IndexedParcelableList[] newArray(int size) {
                    return new IndexedParcelableList[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (itemClass != null) {
            dest.writeInt(1);
            dest.writeSerializable(itemClass);
        } else {
            dest.writeInt(0);
        }

        int size = list.size();
        dest.writeInt(size);
        if (size > 0) {
            for (int i = 0; i < size; i++)
                dest.writeParcelable(Parcels.wrap(list.get(i)), flags);
        }

        if (this.defaultItem != null) {
            dest.writeInt(1);
            dest.writeParcelable(Parcels.wrap(this.defaultItem), flags);
        } else
            dest.writeInt(0);
    }


    public void add(O item) {
        if (itemClass == null)
            itemClass = item.getClass();
        list.add(item);
        indexMap.put(item.getIndex(), item);
    }

    /**
     * An item whose index is already present replaces the map entry but still stays in the list,
     * so the list can hold more entries than the map; add behaves the same way.
     */
    public void addAll(Collection<? extends O> collection) {
        list.addAll(collection);
        for (O i : collection)
            indexMap.put(i.getIndex(), i);
    }

    public void clear() {
        list.clear();
        indexMap.clear();
    }

    public boolean containsIndex(String indexValue) {
        return indexMap.containsKey(indexValue);
    }

    public O getAt(int pos) {
        return getAtOrDefault(pos, this.defaultItem);
    }

    /**
     * Example: with three items, pos 3 or -1 returns defaultValue instead of throwing.
     */
    public O getAtOrDefault(int pos, O defaultValue) {
        if (pos >= list.size() || pos < 0)
            return defaultValue;
        return list.get(pos);
    }

    public O getByIndex(String indexValue) {
        return getByIndexOrDefault(indexValue, this.defaultItem);
    }

    public O getByIndexOrDefault(String indexValue, O defaultValue) {
        O found = indexMap.get(indexValue);
        return found != null ? found : defaultValue;
    }

    /**
     * Returns the backing list itself; additions or removals made through it do not update the
     * index map.
     */
    public List<O> getList() {
        return list;
    }

    public void removeByIndex(String indexValue) {
        O found = indexMap.get(indexValue);
        indexMap.remove(found.getIndex());
        list.remove(found);
    }

    public int size() {
        return list.size();
    }

    public void sort(Comparator<O> comparator) {
        Collections.sort(list, comparator);
    }
}
