/*
 * Loads stored objects back from private app files or from a string copy in SharedPreferences.
 * Both paths feed parse, which strips an optional version header and format header, optionally
 * runs the body through StringCodec.maskString, builds the target type with its no-argument
 * constructor, and lets the object fill itself through readFromStringify.
 */
package com.mirovel.android.core.utilities.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;

import com.mirovel.android.core.base.AppLogger;
import d.a.a.a.y.codec.StringCodec;
import d.a.a.a.y.text.StringUtils;

public class ObjectReader {
	private SharedPreferences preferences;
	private Context context;
	private String secretKey;

	private ObjectReader(Context context, String secretKey, SharedPreferences preferences) {
		this.preferences = preferences;
		this.context = context;
		this.secretKey = secretKey;
	}

	public static ObjectReader create(Context context, String secretKey, SharedPreferences preferences) {
		ObjectReader instance = new ObjectReader(context, secretKey, preferences);
		return instance;
	}

	private Stringifiable parse(Class type, InputStream inputStream, boolean encrypted) throws IOException, IllegalAccessException,
			InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
		InputStreamReader reader = new InputStreamReader(inputStream);
		BufferedReader inputReader = new BufferedReader(reader);
		StringBuilder content = new StringBuilder();

		String inputRawVersion = "";
		String inputRawFormatId = "";
		int index = 0;

		for (String line; (line = inputReader.readLine()) != null;) {
			if (index == 0 && line.length() == 4 && line.charAt(3) == '\u00A2') {
				inputRawVersion = line;
			} else if (index == 1 && line.length() == 5 && line.charAt(4) == '$') {
				inputRawFormatId = line.substring(0, 4);
			} else {
				content.append(line);
			}

			++index;
		}

		int version = -1;

		try {
			// A missing or non-numeric version leaves -1, and an unknown format becomes NONE, so
			// content without headers still parses.
			version = Integer.parseInt(inputRawVersion.substring(0, 3));
		} catch (Exception e) {
			// Ignore
		}

		FormatId format = FormatId.fromIdentifier(inputRawFormatId);

		inputStream.close();

		// Decrypt content before parsing
		String fileContent = content.toString();

		if (encrypted) {
			fileContent = StringCodec.maskString(fileContent);
		}

		// Create object of its type
		Constructor c = type.getDeclaredConstructor();
		// setAccessible allows non-public constructors such as the protected one in
		// PrimitiveMap.PrimitiveEntry; a type with no no-argument constructor throws
		// NoSuchMethodException.
		c.setAccessible(true);
		Stringifiable object = (Stringifiable)c.newInstance();
		StringifyContainer data = StringifyContainer.create(format, version, fileContent);

		// Read content
		object.readFromStringify(data);

		return object;
	}

	public Stringifiable readObject(Class type, String key, boolean encrypted) throws IOException, IllegalAccessException,
			InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
		AppLogger.info("StorageManager#ReadObject", "readObject: " + key);

		StringCodec.passthrough(key, this.secretKey);

		// openFileInput throws FileNotFoundException when no file exists for the key.
		InputStream inputStream = context.openFileInput(key);

		return parse(type, inputStream, encrypted);
	}

	public Stringifiable readObjectFromPreferences(Class type, String key, boolean encrypted) {
		try {
			String content = preferences.getString(key, null);

			// A missing or empty copy, or any failure while parsing it, returns null instead of
			// throwing.
			if (StringUtils.isNotEmpty(content)) {
				InputStream inputStream = new ByteArrayInputStream(content.getBytes("UTF-8"));
				return parse(type, inputStream, encrypted);
			}
		} catch (Exception e) {
			// Ignore
		}

		return null;
	}
}
