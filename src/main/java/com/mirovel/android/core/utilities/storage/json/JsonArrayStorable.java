/*
 * Connects the Stringifiable storage contract to JSON arrays. Reading parses the container's
 * content as a JSONArray and passes it to fromJSONArray, and writing puts the text of toJSON()
 * into a container tagged FormatId.JSON_ARRAY.
 */
package com.mirovel.android.core.utilities.storage.json;

import com.mirovel.android.core.utilities.storage.FormatId;
import com.mirovel.android.core.utilities.storage.Stringifiable;
import com.mirovel.android.core.utilities.storage.StringifyContainer;

import d.a.a.a.y.json.JsonArrayConvertible;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class JsonArrayStorable implements Stringifiable, JsonArrayConvertible {

    public JsonArrayStorable() {
    }

    @Override
    public void readFromStringify(StringifyContainer stringifyContainer) throws JSONException {
        // Content that is not a valid JSON array text makes the JSONArray constructor throw
        // JSONException before fromJSONArray is called.
        fromJSONArray(new JSONArray(stringifyContainer.getContent()));
    }

    @Override
    public StringifyContainer writeToStringify() throws JSONException {
        return StringifyContainer.create(FormatId.JSON_ARRAY, 0, toJSON().toString());
    }
}
