/*
 * Declares typed get, get-with-default and put operations keyed by string.
 */
package com.mirovel.android.core.utilities.storage;

public interface ObjectStore {
	<T> T get(Class<T> type, String key);

	<T> T getOrDefault(Class<T> type, String key, T defaultValue);

	<T> void put(Class<T> type, String key, T value);
}
