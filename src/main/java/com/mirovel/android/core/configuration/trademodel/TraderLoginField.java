/*
 * Describes one login input field: a tag, a label and three boolean options, read from and written
 * to a JSON object under the same keys.
 */
package com.mirovel.android.core.configuration.trademodel;

import d.a.a.a.y.json.JsonObjectConvertible;

import org.json.JSONException;
import org.json.JSONObject;

public class TraderLoginField implements JsonObjectConvertible {

    public static TraderLoginField parse(JSONObject json) throws JSONException {
        TraderLoginField model = new TraderLoginField();
        model.fromJSON(json);
        return model;
    }

    private TraderLoginField() {

    }

    private String tag;
    private String label;
    private boolean needsAsterisk;
    private boolean isNumeric;
    private boolean save;

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // tag and label are required, and getString throws JSONException when either is missing.
        // The boolean options default to false.
        tag = json.getString("tag");
        label = json.getString("label");
        // The JSON key is spelled needAsteriks, and toJSON writes the same spelling, so stored
        // data reads back into this field.
        needsAsterisk = json.optBoolean("needAsteriks", false);
        isNumeric = json.optBoolean("isNumeric", false);
        save = json.optBoolean("save", false);
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("tag", tag);
        json.put("label", label);
        json.put("needAsteriks", needsAsterisk);
        json.put("isNumeric", isNumeric);
        json.put("save", save);
        return json;
    }
}
