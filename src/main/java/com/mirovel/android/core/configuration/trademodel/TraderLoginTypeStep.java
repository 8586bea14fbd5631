/*
 * Models one login step: a login type name, optional info text and the ordered fields the step
 * asks for, each converted through TraderLoginField.
 */
package com.mirovel.android.core.configuration.trademodel;

import d.a.a.a.y.json.JsonObjectConvertible;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TraderLoginTypeStep implements JsonObjectConvertible {

    public static TraderLoginTypeStep parse(JSONObject json) throws JSONException {
        TraderLoginTypeStep model = new TraderLoginTypeStep();
        model.fromJSON(json);
        return model;
    }

    private String loginType;
    private String infoText;
    private List<TraderLoginField> fields;

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // loginType and the fields array are required, so a step missing either throws
        // JSONException. InfoText defaults to the empty string. Each field must be a JSON object
        // and keeps its array position.
        loginType = json.getString("loginType");
        infoText = json.optString("InfoText", "");
        fields = new ArrayList<>();
        JSONArray array = json.getJSONArray("fields");
        for (int i = 0; i < array.length(); i++) {
            fields.add(TraderLoginField.parse(array.getJSONObject(i)));
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("loginType", loginType);
        // InfoText is always written, so a step parsed without it gains the key with an empty
        // value on output.
        json.put("InfoText", infoText);
        JSONArray array = new JSONArray();
        for (int i = 0; i < fields.size(); i++) {
            array.put(fields.get(i).toJSON());
        }
        json.put("fields", array);
        return json;
    }
}
