/*
 * Contract for objects that save themselves to and restore themselves from a StringifyContainer.
 */
package com.mirovel.android.core.utilities.storage;

import org.json.JSONException;

public interface Stringifiable {

	void readFromStringify(StringifyContainer container) throws JSONException;

	StringifyContainer writeToStringify() throws JSONException;

}
