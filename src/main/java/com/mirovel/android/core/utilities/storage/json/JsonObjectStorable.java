/*
 * Connects the Stringifiable storage contract to JSON objects. Reading parses the container's
 * content as a JSONObject and passes it to fromJSON, and writing wraps the text of toJSON() in a
 * new container.
 */
package com.mirovel.android.core.utilities.storage.json;

import com.mirovel.android.core.utilities.storage.FormatId;
import com.mirovel.android.core.utilities.storage.Stringifiable;
import com.mirovel.android.core.utilities.storage.StringifyContainer;

import d.a.a.a.y.json.JsonObjectConvertible;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonObjectStorable implements Stringifiable, JsonObjectConvertible {

    public JsonObjectStorable() {
    }

    @Override
    public void readFromStringify(StringifyContainer stringifyContainer) throws JSONException {
        // Content that is not a valid JSON object text throws JSONException here, and fromJSON is
        // never reached.
        fromJSON(new JSONObject(stringifyContainer.getContent()));
    }

    @Override
    public StringifyContainer writeToStringify() throws JSONException {
        return StringifyContainer.create(FormatId.JSON_ARRAY, 0, toJSON().toString());
    }
}
