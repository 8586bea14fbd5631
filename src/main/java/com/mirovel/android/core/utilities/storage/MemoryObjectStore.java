/*
 * Keeps values in a HashMap in process memory only, with no persistence.
 */
package com.mirovel.android.core.utilities.storage;

import java.util.HashMap;
import java.util.Map;

import d.a.a.a.y.jsontypes.PrimitiveDefaults;

public class MemoryObjectStore implements ObjectStore {
	private Map<String, Object> values;

	private MemoryObjectStore() {
		values = new HashMap<String, Object>();
	}

	public static MemoryObjectStore create() {
		MemoryObjectStore storage = new MemoryObjectStore();
		return storage;
	}

	@Override public <T> T get(Class<T> type, String key) {
		return getOrDefault(type, key, null);
	}

	@Override public <T> T getOrDefault(Class<T> type, String key, T defaultValue) {
		// A caller default wins; without one, types that PrimitiveDefaults.isPrimitiveType accepts
		// get PrimitiveDefaults.defaultValue, and all other types get null.
		T firstDefaultValue = defaultValue != null ? defaultValue : (T)(PrimitiveDefaults.isPrimitiveType(type)
				? PrimitiveDefaults.defaultValue(type) : null);
		// A stored null counts as missing; the unchecked cast means a mismatched type fails only
		// where the caller uses the result.
		return values.get(key) != null ? (T)values.get(key) : firstDefaultValue;
	}

	@Override public <T> void put(Class<T> type, String key, T value) {
		// The type argument is unused; any value, including null, is stored under the key.
		values.put(key, value);
	}
}
