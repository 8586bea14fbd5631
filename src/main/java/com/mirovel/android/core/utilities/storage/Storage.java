/*
 * Declares the key-value storage contract: typed reads with or without a default, plain and secure
 * writes for Stringifiable objects, strings and booleans, number writes, an object write named
 * putCachedObject, and removal. Each method takes a Class argument, which StorageManager uses to
 * tell primitives from objects.
 */
package com.mirovel.android.core.utilities.storage;

public interface Storage {
	<T> T get(Class<T> type, String key);

	<T> T getOrDefault(Class<T> type, String key, T defaultValue);

	<T extends Stringifiable> void putObject(Class<T> type, String key, T value);

	<T extends Boolean> void putBoolean2(Class<T> type, String key, T value);

	<T extends Number> void putNumber(Class<T> type, String key, T value);

	<T extends String> void putString2(Class<T> type, String key, T value);

	<T> T getSecure(Class<T> type, String key, T defaultValue);

	<T> void remove(Class<T> type, String key);

	<T extends Stringifiable> void putSecureObject(Class<T> type, String key, T value);

	<T extends String> void putSecureString(Class<T> type, String key, T value);

	<T extends Boolean> void putSecureBoolean(Class<T> type, String key, T value);

	<T extends Stringifiable> void putCachedObject(Class<T> type, String key, T value);
}
