/*
 * Map that remembers insertion order by keeping parallel key and value lists beside a HashMap used
 * for lookups. Positional methods work on the lists, key lookups work on the map, and removeAt
 * updates all three. A missing entry yields the default value, which stays null because nothing
 * here assigns it.
 */
package com.mirovel.android.core.utilities.collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderedMap<K, V> {

    private Map<K, V> map;
    private List<V> values;
    private List<K> keys;

    private V defaultValue = null;

    public OrderedMap() {
        map = new HashMap<>();
        values = new ArrayList<>();
        keys = new ArrayList<>();
    }

    /**
     * A repeated key adds a second entry to both lists while the map keeps only the latest value,
     * so size counts both puts.
     */
    public boolean put(K key, V value) {
        keys.add(key);
        values.add(value);
        map.put(key, value);
        return true;
    }

    public boolean containsKey(K key) {
        return map.containsKey(key);
    }

    public K firstKey() {
        if (keys.size() > 0)
            return keys.get(0);
        return null;
    }

    public V firstValue() {
        if (values.size() > 0)
            return values.get(0);
        return null;
    }

    public V valueAtOrDefault(int pos) {

        if (pos < 0 || pos >= values.size())
            return this.defaultValue;

        return values.get(pos);
    }

    public V get(K key) {
        V value = map.get(key);

        if (value == null)
            return this.defaultValue;

        return value;
    }

    /**
     * Unlike getValueAt, this throws IndexOutOfBoundsException for a position outside the list.
     */
    public K keyAt(int pos) {
        return keys.get(pos);
    }

    public K lastKey() {
        return keys.size() > 0 ? keys.get(keys.size() - 1) : null;
    }

    public V lastValue() {
        return values.size() > 0 ? values.get(values.size() - 1) : null;
    }

    /**
     * For a key not present, indexOf gives -1, so the target index is 0 and the first key is
     * returned. Example: keys [a, b] give a for nextKey(z) and null for nextKey(b).
     */
    public K nextKey(K key) {

        int index = keys.indexOf(key);

        int targetIndex = index + 1;
        if (targetIndex >= keys.size() || targetIndex < 0)
            return null;

        return keys.get(targetIndex);
    }

    public K previousKey(K key) {
        int index = keys.indexOf(key);

        int targetIndex = index - 1;
        if (targetIndex < 0 || targetIndex >= keys.size())
            return null;

        return keys.get(targetIndex);
    }


    public boolean removeAt(int pos) {
        if (pos < 0 || pos >= size())
            return false;

        K key = keys.get(pos);
        keys.remove(pos);
        values.remove(pos);
        map.remove(key);
        return true;
    }

    public int size() {
        return values.size();
    }

    @Override
    public String toString() {
        return "";
    }

    public V getValueAt(int pos) {
        return valueAtOrDefault(pos);
    }
}
