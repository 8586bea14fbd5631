/*
 * Carries serialized content with its format tag and version number between the storage code and
 * Stringifiable objects.
 */
package com.mirovel.android.core.utilities.storage;

public class StringifyContainer {
	private int version;
	private FormatId format;
	private String content;

	private StringifyContainer(FormatId format, int version, String content) {
		// The writer emits the version as a three-digit header, so larger values would not fit.
		if (version > 999) {
			throw new IllegalArgumentException("Version cannot be greater than 999");
		}

		this.format = format;
		this.version = version;
		this.content = content;
	}

	public static StringifyContainer create(FormatId format, int version, String content) {
		StringifyContainer instance = new StringifyContainer(format, version, content);
		return instance;
	}

	public String getContent() {
		return content;
	}

	public FormatId getFormat() {
		return format;
	}

	public int getVersion() {
		return version;
	}

	@Override public String toString() {
		return "";
	}
}
