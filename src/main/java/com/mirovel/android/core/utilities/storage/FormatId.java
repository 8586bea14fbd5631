/*
 * Defines four-character tags that name the serialized format of stored content, and maps a tag
 * read back from storage to its constant. Tags are written as the second header line of a stored
 * object, and fromIdentifier turns any unregistered or missing tag into NONE.
 */
package com.mirovel.android.core.utilities.storage;

import java.util.HashMap;
import java.util.Map;

public class FormatId {
	public static final FormatId JSON_OBJECT = create("JSOB");
	public static final FormatId JSON_ARRAY = create("JSAR");
	public static final FormatId GSON = create("GSON");
	public static final FormatId XML = create("XML_");
	public static final FormatId STRING = create("STRG");
	public static final FormatId NONE = create("____");

	/**
	 * NONE is not registered, so its own tag also reaches NONE through the fallback in
	 * fromIdentifier.
	 */
	public static final Map<String, FormatId> registry = new HashMap<String, FormatId>();

	static {
		registry.put(FormatId.JSON_OBJECT.getIdentifier(), FormatId.JSON_OBJECT);
		registry.put(FormatId.JSON_ARRAY.getIdentifier(), FormatId.JSON_ARRAY);
		registry.put(FormatId.GSON.getIdentifier(), FormatId.GSON);
		registry.put(FormatId.XML.getIdentifier(), FormatId.XML);
		registry.put(FormatId.STRING.getIdentifier(), FormatId.STRING);
	}

	private String identifier;

	private FormatId(String identifier) {
		// This matches the reader, which accepts a format line only when it is exactly four
		// characters followed by '$'.
		if (identifier.length() != 4) {
			throw new IllegalArgumentException("Identifer must be 4 character long");
		}

		this.identifier = identifier;
	}

	public static FormatId create(String identifier) {
		FormatId instance = new FormatId(identifier);
		return instance;
	}

	public static FormatId fromIdentifier(String identifier) {
		FormatId matching = registry.get(identifier);
		return matching == null ? NONE : matching;
	}

	public String getIdentifier() {
		return identifier;
	}
}
