package com.mirovel.android.core.utilities.model;

import com.mirovel.android.core.utilities.collections.Indexed;

import d.a.a.a.y.json.JsonObjectConvertible;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A name and its value: a request parameter or header, a module permission parameter, a select option.
 */
public class NameValue implements JsonObjectConvertible, Indexed {

    public static final NameValue EMPTY = new NameValue("", "");

    protected String name;

    protected String value;

    public NameValue() {
        this.name = "";
        this.value = "";
    }

    protected NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static NameValue create(String name, String value) {
        return new NameValue(name, value);
    }

    public static NameValue of(String name, String value) {
        return create(name, value);
    }

    public static NameValue c(String name, String value) {
        return create(name, value);
    }

    public static NameValue createFromJSON(JSONObject json) throws JSONException {
        NameValue nameValue = new NameValue();
        nameValue.fromJSON(json);
        return nameValue;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String getIndex() {
        return name;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        name = json.getString("name");
        value = json.optString("value", "");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject()
                .put("name", name)
                .put("value", value);
    }

    @Override
    public String toString() {
        return name + "=" + value;
    }
}
