/*
 * Provides a key-value store over private files and SharedPreferences. Primitives live in one
 * PrimitiveMap, loaded lazily from the "PrimitiveMap" file and queued for a full rewrite after
 * every change; secure strings and booleans are also copied into preferences. Stringifiable
 * objects go into an in-memory ValueMap at once and are written to one file per key by
 * WriteObjectHelper on a single background thread about 100 ms later. Object reads try memory,
 * then the file, then the preferences copy; primitive reads try the map, then preferences.
 */
package com.mirovel.android.core.utilities.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import com.mirovel.android.core.base.AppLogger;
import d.a.a.a.y.jsontypes.PrimitiveDefaults;

public class StorageManager implements Storage {
	/**
	 * Cache entry standing for a null read result; getObjectValue maps it back to the caller's
	 * default.
	 */
	private static final Object nullMarker = new Object();
	/**
	 * Held weakly, so the instance can be collected once no caller keeps it; getInstance then
	 * builds a new one with empty caches and a new executor.
	 */
	private static WeakReference<StorageManager> instance;

	private PrimitiveMap primitiveMap;
	private ValueMap valueCache;
	private SharedPreferences preferences;
	private ObjectReader objectReader;
	private WriteObjectHelper writeHelper;
	private ScheduledExecutorService executor;

	private StorageManager(Context androidContext, String secretKey) {
		preferences = androidContext.getSharedPreferences("StorageManagerBackup", Context.MODE_PRIVATE);
		objectReader = ObjectReader.create(androidContext.getApplicationContext(), secretKey, preferences);
		writeHelper = WriteObjectHelper.create(androidContext.getApplicationContext(), secretKey, preferences);
		// A single worker thread runs queued writes and deletes one after another, so file
		// operations never overlap.
		executor = Executors.newSingleThreadScheduledExecutor();
	}

	public static StorageManager getInstance(Context context, String secretKey) {
		// The context and secret key take effect only when an instance is built; while an earlier
		// instance is alive, later arguments are ignored.
		if (instance == null || instance.get() == null) {
			instance = new WeakReference<StorageManager>(new StorageManager(context, secretKey));
		}

		return instance.get();
	}

	private void scheduleDelete(String key) {
		writeHelper.enqueueDelete(key, System.nanoTime());
		// Each queued operation schedules its own run; a run may handle several writes for one key
		// at once, so a later run either handles another operation or finds the queue empty and
		// returns.
		executor.schedule(writeHelper, 100, TimeUnit.MILLISECONDS);
	}

	private <T> T getObjectValue(Class<T> type, String key, T defaultValue, boolean secured) {
		// A cache hit skips file I/O; on a miss the file read also fills the cache.
		Object inCache = getCache().get(key);

		if (inCache == null) {
			inCache = readObject(type, key, secured, true);
		}

		return (T)(inCache == null || inCache == nullMarker ? defaultValue : inCache);
	}

	private ValueMap getCache() {
		if (valueCache == null) {
			valueCache = ValueMap.create();
		}

		return valueCache;
	}

	private <T> T getPrimitive(Class<T> type, String key, T defaultValue) {
		Object result = getPrimitiveMap().get(key);

		// Preferences are consulted only when the map has no value, which is where secure
		// primitives are also kept; only String, Boolean, Integer, Long and Float are read from
		// them.
		if (result == null && preferences.contains(key)) {
			if (type.isAssignableFrom(String.class)) {
				result = preferences.getString(key, (String)defaultValue);
			} else if (type.isAssignableFrom(Boolean.class)) {
				result = preferences.getBoolean(key, (Boolean)defaultValue);
			} else if (type.isAssignableFrom(Integer.class)) {
				result = preferences.getInt(key, (Integer)defaultValue);
			} else if (type.isAssignableFrom(Long.class)) {
				result = preferences.getLong(key, (Long)defaultValue);
			} else if (type.isAssignableFrom(Float.class)) {
				result = preferences.getFloat(key, (Float)defaultValue);
			}
		}

		return (T)(result != null ? result : defaultValue);
	}

	private PrimitiveMap getPrimitiveMap() {
		if (primitiveMap == null) {
			// The map is read unencrypted and kept out of the value cache; if neither the file nor
			// a preferences copy parses, an empty map is used.
			primitiveMap = (PrimitiveMap)readObject(PrimitiveMap.class, "PrimitiveMap", false, false);

			if (primitiveMap == null) {
				primitiveMap = PrimitiveMap.create();
			}
		}

		return primitiveMap;
	}

	private Object readObject(Class type, String key, boolean secured, boolean cacheIt) {
		Stringifiable item = null;

		try {
			item = objectReader.readObject(type, key, secured);

			if (cacheIt) {
				getCache().put(key, item != null ? item : nullMarker);
			}
		} catch (Exception e) {
			// Any failure reading the file, including a missing file, falls back to the
			// preferences copy, and the failure is logged even when that copy parses.
			item = objectReader.readObjectFromPreferences(type, key, secured);

			if (item != null && cacheIt) {
				getCache().put(key, item != null ? item : nullMarker);
			}

			AppLogger.exceptionWithMessage("StorageManagerCrypted", "StorageManager read operation fail for: " + key + " - cache: "
					+ cacheIt + " - Class: " + type.getSimpleName() + " - decrypt: " + secured, e);
		}

		return item;
	}

	private <T> void putObjectInternal(Class<T> type, String key, T value, boolean secured, boolean cached, boolean cacheIt) {
		// A null value also fails this check and throws.
		if (value instanceof Stringifiable == false) {
			throw new IllegalArgumentException("Object must be primitive or implement Stringify");
		}

		// Writing the cache first makes the new value readable before the background write runs.
		if (cached) {
			getCache().put(key, value);
		}

		// cacheIt becomes the writer's cached flag, which decides whether a preferences copy is
		// kept, not the memory cache.
		enqueueWrite(type, key, value, secured, cacheIt);
	}

	private <T> void putPrimitive(Class<T> type, String key, T value, boolean secured) {
		getPrimitiveMap().put(type, key, value);

		// Secure primitives also go to preferences, where getPrimitive looks when the map has no
		// value.
		if (secured) {
			if (type.isAssignableFrom(String.class)) {
				preferences.edit().putString(key, (String)value).apply();
			} else if (type.isAssignableFrom(Boolean.class)) {
				preferences.edit().putBoolean(key, (Boolean)value).apply();
			} else if (type.isAssignableFrom(Integer.class)) {
				preferences.edit().putInt(key, (Integer)value).apply();
			} else if (type.isAssignableFrom(Long.class)) {
				preferences.edit().putLong(key, (Long)value).apply();
			} else if (type.isAssignableFrom(Float.class)) {
				preferences.edit().putFloat(key, (Float)value).apply();
			}
		}

		// The map is queued by reference, so the writer saves its contents as they stand when the
		// write runs, including later changes.
		persistPrimitiveMap();
	}

	private void removeObject(String key) {
		// Dropping the cache entry makes the next read go to storage; the queued delete removes
		// both the file and its preferences copy.
		getCache().remove(key);
		scheduleDelete(key);
	}

	private void removePrimitive(String key) {
		getPrimitiveMap().remove(key);
		persistPrimitiveMap();
	}

	private void enqueueWrite(Class type, String key, Object value, boolean encrypted, boolean cached) {
		// nanoTime stamps let the writer drop older queued writes for the same key once a newer
		// one is saved.
		writeHelper.enqueueWrite(type, key, value, System.nanoTime(), encrypted, cached);
		executor.schedule(writeHelper, 100, TimeUnit.MILLISECONDS);
	}

	private void persistPrimitiveMap() {
		enqueueWrite(PrimitiveMap.class, "PrimitiveMap", getPrimitiveMap(), false, false);
	}

	@Override public <T> T get(Class<T> type, String key) {
		return getValue(type, key, null, false);
	}

	@Override public <T> T getOrDefault(Class<T> type, String key, T defaultValue) {
		return getValue(type, key, defaultValue, false);
	}

	@Override public <T extends Stringifiable> void putObject(Class<T> type, String key, T value) {
		// Cached in memory and written unencrypted, with a preferences copy.
		putObjectInternal(type, key, value, false, true, true);
	}

	@Override public <T extends Boolean> void putBoolean2(Class<T> type, String key, T value) {
		putPrimitive(type, key, value, false);
	}

	@Override public <T extends Number> void putNumber(Class<T> type, String key, T number) {
		// Rejects Number types that PrimitiveDefaults.isPrimitiveType does not accept.
		if (!PrimitiveDefaults.isPrimitiveType(type)) {
			throw new IllegalStateException("Only primitive types are allowed: int, double, long, float, short, byte");
		}

		putPrimitive(type, key, number, false);
	}

	@Override public <T extends String> void putString2(Class<T> type, String key, T value) {
		putPrimitive(type, key, value, false);
	}

	@Override public <T> T getSecure(Class<T> type, String key, T defaultValue) {
		return getValue(type, key, defaultValue, true);
	}

	@Override public <T> void remove(Class<T> type, String key) {
		if (PrimitiveDefaults.isPrimitiveType(type)) {
			removePrimitive(key);
		} else {
			removeObject(key);
		}
	}

	@Override public <T extends Stringifiable> void putSecureObject(Class<T> type, String key, T value) {
		// Cached in memory and written encrypted, without a preferences copy.
		putObjectInternal(type, key, value, true, true, false);
	}

	@Override public <T extends String> void putSecureString(Class<T> type, String key, T value) {
		putPrimitive(type, key, value, true);
	}

	@Override public <T extends Boolean> void putSecureBoolean(Class<T> type, String key, T value) {
		putPrimitive(type, key, value, true);
	}

	@Override public <T extends Stringifiable> void putCachedObject(Class<T> type, String key, T value) {
		// Cached in memory and written unencrypted, without a preferences copy.
		putObjectInternal(type, key, value, false, true, false);
	}

	public <T> T getValue(Class<T> type, String key, T defaultValue, boolean secured) {
		boolean isPrimitive = PrimitiveDefaults.isPrimitiveType(type);

		// Secure reads apply only to objects; secure strings and booleans come back through a
		// plain get, which looks in the primitive map and then preferences.
		if (secured && isPrimitive) {
			throw new IllegalArgumentException("Only Stringify Object can be secured. Use SecureString for string");
		}

		// Primitive reads with no default get the type's default from PrimitiveDefaults, so a
		// missing key yields that default.
		if (defaultValue == null && isPrimitive) {
			defaultValue = (T)PrimitiveDefaults.defaultValue(type);
		}

		if (isPrimitive) {
			return getPrimitive(type, key, defaultValue);
		}

		return getObjectValue(type, key, defaultValue, secured);
	}
}
