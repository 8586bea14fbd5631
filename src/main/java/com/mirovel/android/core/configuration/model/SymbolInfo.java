/*
 * Holds six string fields describing a symbol, loaded from and saved to JSON under matching keys,
 * each defaulting to an empty string when absent. createFromJSON builds an empty instance and
 * fills it with fromJSON, and the protected constructor lets subclasses do the same. Only code,
 * legacy code and a display name are exposed; description and type are kept so toJSON can write
 * them back.
 */
package com.mirovel.android.core.configuration.model;

import d.a.a.a.y.json.JsonObjectConvertible;
import d.a.a.a.y.text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SymbolInfo implements JsonObjectConvertible {
    private String code = "";
    private String description = "";
    private String legacyCode = "";
    private String name = "";
    private String shortName = "";
    private String type = "";

    protected SymbolInfo() {
    }

    public static SymbolInfo createFromJSON(JSONObject json) {
        SymbolInfo symbolInfo = new SymbolInfo();
        symbolInfo.fromJSON(json);
        return symbolInfo;
    }

    public String getCode() {
        return this.code;
    }

    public String getLegacyCode() {
        return this.legacyCode;
    }

    // Falls back to the full name when no short name is set
    public String getDisplayName() {
        return StringUtils.isEmptyOrNullLiteral(this.shortName) ? this.name : this.shortName;
    }

    @Override
    public void fromJSON(JSONObject json) {
        // A missing key leaves an empty string rather than null, so the getters return non-null
        // values after fromJSON.
        this.description = json.optString("description", "");
        this.type = json.optString("type", "");
        this.name = json.optString("name", "");
        this.code = json.optString("code", "");
        this.legacyCode = json.optString("legacyCode", "");
        this.shortName = json.optString("shortName", "");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("description", this.description);
        json.put("type", this.type);
        json.put("code", this.code);
        json.put("legacyCode", this.legacyCode);
        json.put("name", this.name);
        json.put("shortName", this.shortName);
        return json;
    }
}
