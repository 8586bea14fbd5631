/*
 * HashMap whose get returns a fixed default when the key is absent or mapped to null, since
 * super.get returns null in both cases.
 */
package com.mirovel.android.core.utilities.collections;

import java.util.HashMap;

public class DefaultHashMap<K, V> extends HashMap<K, V> {
    private V defaultValue = null;

    public DefaultHashMap(V defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public V get(Object key) {
        V value = super.get(key);
        if (value == null)
            return this.defaultValue;
        return value;
    }
}
