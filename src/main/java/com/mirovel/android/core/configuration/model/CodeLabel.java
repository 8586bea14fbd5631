package com.mirovel.android.core.configuration.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import app.labels.LabelStore;

public class CodeLabel extends JsonObjectStorable {

    static {
        new CodeLabel("", "", "", "");
    }

    private String code = "";

    private String definition = "";

    private String icon = "";


    private CodeLabel() {

    }

    public static CodeLabel parse(JSONObject json) throws JSONException {
        final CodeLabel codeLabel = new CodeLabel();
        codeLabel.fromJSON(json);
        return codeLabel;
    }

    public String getCode() {
        return code;
    }

    public String getDefinition() {
        return definition;
    }

    public String getIconOrCode() {
        return icon.isEmpty() ? code : icon;
    }

    @Override
    public void fromJSON(final JSONObject json) throws JSONException {
        code = json.getString("cod");
        definition = json.getString("def");
        icon = json.optString("icon");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject()
                .put("cod", code)
                .put("def", definition)
                .put("icon", icon);
    }

    public void updateFromLabel(LabelStore labels) {
        if (labels.hasSection(code + "-desc")) {
            definition = labels.getLabel(code + "-desc");
        }
    }

    private CodeLabel(String code, String definition, String title, String title2, String icon) {

        this.code = code;
        this.definition = definition;
        this.icon = icon;
    }

    private CodeLabel(String code, String definition, String title, String title2) {
        this(code, definition, title, title2, "");
    }
}
