/*
 * Base for one selectable trade type: an id (written as "sid"), a name and a key, read and written
 * as flat JSON objects with those same three keys.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONException;
import org.json.JSONObject;

import d.a.a.a.y.json.JsonObjectConvertible;

public abstract class TradeTypeDefinition implements JsonObjectConvertible {
    protected String id;
    protected String name;
    protected String key;
    
    protected TradeTypeDefinition(String id, String name, String key) {
        this.id = id;
        this.name = name;
        this.key = key;
    }
    
    protected TradeTypeDefinition() {
        this.id = "";
        this.name = "";
        this.key = "";
    }
    
    /**
     * Emptiness is judged by key alone, so a definition that has an id but no key still counts as
     * empty.
     */
    public static boolean isEmpty(TradeTypeDefinition tradeTypeDefinition) {
        return tradeTypeDefinition == null || tradeTypeDefinition.getKey() == null || tradeTypeDefinition.getKey().length() == 0;
    }
    
    /**
     * Compares only ids, with no class check, so two different subclasses sharing an id are equal;
     * null or non-definition arguments give false.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof TradeTypeDefinition) {
            return this.id.equals(((TradeTypeDefinition) o).getId());
        }
        return super.equals(o);
    }
    
    public String getId() {
        return id;
    }
    
    public String getKey() {
        return key;
    }
    
    public String getName() {
        return name;
    }
    
    @Override
    public void fromJSON(JSONObject json) {
        updateFromJSON(json);
    }
    
    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sid", id);
        jsonObject.put("name", name);
        jsonObject.put("key", key);
        return jsonObject;
    }
    
    /**
     * optString yields an empty string for absent keys, so a partial JSON object blanks the
     * missing fields instead of keeping their old values.
     */
    public void updateFromJSON(JSONObject json) {
        id = json.optString("sid");
        name = json.optString("name");
        key = json.optString("key");
    }
}
