/*
 * Holds keyed boxed primitive and string values, each tagged with its class, and serializes them
 * as one JSON object such as {"list":[{"type":"Integer","key":"k","value":5}]}. Each entry writes
 * and reads its own element, and the simple class name stored in "type" decides how the value is
 * read back. Both the map and its entries implement Stringifiable, producing JSON_OBJECT content
 * with version 0.
 */
package com.mirovel.android.core.utilities.storage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PrimitiveMap implements Stringifiable {
	public static class PrimitiveEntry implements Stringifiable {
		private String key;
		private Class type;
		private Object value;

		/**
		 * Used by fromJson and by the reflective construction in ObjectReader, which both need an
		 * empty entry to fill.
		 */
		protected PrimitiveEntry() {
			key = "";
			type = null;
			value = null;
		}

		private PrimitiveEntry(String key, Class type, Object value) {
			this.key = key;
			this.type = type;
			this.value = value;
		}

		public static PrimitiveEntry create(String key, Class type, Object value) {
			PrimitiveEntry entry = new PrimitiveEntry(key, type, value);
			return entry;
		}

		public static PrimitiveEntry fromJson(JSONObject json) throws JSONException {
			PrimitiveEntry entry = new PrimitiveEntry();
			entry.readJson(json);
			return entry;
		}

		public void readJson(JSONObject json) throws JSONException {
			key = json.getString("key");
			String type = json.getString("type");

			// A type name outside this list leaves type and value null. Absent values read as ""
			// for String, false for Boolean, 0 for Integer, Long, Byte and Short, and NaN for
			// Double and Float.
			if (type.equals(String.class.getSimpleName())) {
				this.type = String.class;
				value = json.optString("value", "");
			} else if (type.equals(Boolean.class.getSimpleName())) {
				this.type = Boolean.class;
				value = json.optBoolean("value");
			} else if (type.equals(Integer.class.getSimpleName())) {
				this.type = Integer.class;
				value = json.optInt("value");
			} else if (type.equals(Double.class.getSimpleName())) {
				this.type = Double.class;
				value = json.optDouble("value");
			} else if (type.equals(Long.class.getSimpleName())) {
				this.type = Long.class;
				value = json.optLong("value");
			} else if (type.equals(Float.class.getSimpleName())) {
				this.type = Float.class;
				value = (float)json.optDouble("value");
			} else if (type.equals(Byte.class.getSimpleName())) {
				this.type = Byte.class;
				// Byte and Short narrow the stored int, so 300 read as a Byte becomes 44.
				value = (byte)json.optInt("value");
			} else if (type.equals(Short.class.getSimpleName())) {
				this.type = Short.class;
				value = (short)json.optInt("value");
			} else if (type.equals(Character.class.getSimpleName())) {
				this.type = Character.class;
				// Only the first character is kept, and "-" is used when the value is absent; an
				// empty string throws StringIndexOutOfBoundsException.
				value = json.optString("value", "-").charAt(0);
			}
		}

		public JSONObject toJson() throws JSONException {
			JSONObject entry = new JSONObject();

			// type must be set here, so an entry read with an unknown type name throws a
			// NullPointerException; types outside the branches below are written without a "value"
			// field.
			entry.put("type", type.getSimpleName());
			entry.put("key", key);

			if (type == Integer.class || type == Float.class || type == Long.class || type == Double.class || type == Short.class
					|| type == Byte.class) {
				entry.put("value", (Number)value);
			} else if (type == String.class) {
				entry.put("value", (String)value);
			} else if (type == Character.class) {
				// A Character is written as a one-character string, which readJson reads back with
				// charAt(0).
				entry.put("value", value.toString());
			} else if (type == Boolean.class) {
				entry.put("value", (Boolean)value);
			}

			return entry;
		}

		@Override public void readFromStringify(StringifyContainer data) throws JSONException {
			// The container's format and version are not consulted; the content must be a single
			// entry object.
			readJson(new JSONObject(data.getContent()));
		}

		@Override public StringifyContainer writeToStringify() throws JSONException {
			StringifyContainer data = StringifyContainer.create(FormatId.JSON_OBJECT, 0, toJson().toString());

			return data;
		}
	}

	private Map<String, PrimitiveEntry> entries;

	public PrimitiveMap() {
		entries = new HashMap<String, PrimitiveEntry>();
	}

	public static PrimitiveMap create() {
		PrimitiveMap instance = new PrimitiveMap();
		return instance;
	}

	public Object get(String key) {
		// Returns null both for an absent key and for an entry stored with a null value.
		return entries.get(key) != null ? entries.get(key).value : null;
	}

	/**
	 * Entries are merged into the existing ones rather than replacing them, and a later element
	 * with the same key overwrites an earlier one.
	 */
	public void load(JSONObject json) throws JSONException {
		JSONArray array = json.getJSONArray("list");

		for (int i = 0; i < array.length(); ++i) {
			PrimitiveEntry entry = PrimitiveEntry.fromJson(array.getJSONObject(i));
			entries.put(entry.key, entry);
		}
	}

	public void put(Class type, String key, Object value) {
		entries.put(key, PrimitiveEntry.create(key, type, value));
	}

	public void remove(String key) {
		entries.remove(key);
	}

	@Override public void readFromStringify(StringifyContainer data) throws JSONException {
		load(new JSONObject(data.getContent()));
	}

	@Override public StringifyContainer writeToStringify() throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray array = new JSONArray();

		// HashMap iteration order decides the list order, so element order in the output is
		// unspecified.
		for (Map.Entry<String, PrimitiveMap.PrimitiveEntry> entry : entries.entrySet()) {
			array.put(entry.getValue().toJson());
		}

		json.put("list", array);

		StringifyContainer data = StringifyContainer.create(FormatId.JSON_OBJECT, 0, json.toString());

		return data;
	}
}
