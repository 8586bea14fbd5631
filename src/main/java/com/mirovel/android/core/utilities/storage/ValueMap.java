/*
 * Wraps a HashMap of cached objects; get returns null both for an absent key and for a key stored
 * with null.
 */
package com.mirovel.android.core.utilities.storage;

import java.util.HashMap;
import java.util.Map;

public class ValueMap {
	private Map<String, Object> values;

	private ValueMap() {
		values = new HashMap<String, Object>();
	}

	public static ValueMap create() {
		ValueMap instance = new ValueMap();
		return instance;
	}

	public Object get(String key) {
		return values.get(key);
	}

	public void put(String key, Object value) {
		values.put(key, value);
	}

	public void remove(String key) {
		values.remove(key);
	}
}
