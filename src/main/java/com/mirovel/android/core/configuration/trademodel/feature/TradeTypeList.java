/*
 * Generic holder for a configurable set of trade types: subclasses supply built-in definitions, a
 * JSON parser and an empty sentinel, and this class merges server JSON into them. fromJSON extends
 * the allowed types, picks the default, updates or appends definitions, then rebuilds validTypes.
 * toJSON writes the same three keys fromJSON reads, which the stringify methods use for
 * persistence.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import com.mirovel.android.core.utilities.storage.FormatId;
import com.mirovel.android.core.utilities.storage.Stringifiable;
import com.mirovel.android.core.utilities.storage.StringifyContainer;

import d.a.a.a.y.json.JsonObjectConvertible;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class TradeTypeList<T extends TradeTypeDefinition> implements JsonObjectConvertible, Stringifiable {
    private String defaultValue;
    private List<String> types;
    private List<T> definitions;
    private List<T> validTypes;
    
    /**
     * addDefaults calls createTypeList while the subclass is still being constructed, so overrides
     * must not rely on subclass instance fields.
     */
    protected TradeTypeList(String defaultValue, List<String> types, List<T> definitions, List<T> validTypes) {
        this.defaultValue = defaultValue;
        this.types = types;
        this.definitions = definitions;
        this.validTypes = validTypes;
        addDefaults();
    }
    
    protected TradeTypeList() {
        this("", new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
    }
    
    public List<String> getTypes() {
        return types;
    }
    
    /**
     * Linear scan on id; null, empty or unknown ids all return getEmptyType(), which callers then
     * compare by identity.
     */
    public T findById(String id) {
        if (id == null || id.length() == 0) {
            return getEmptyType();
        }
        
        for (int i = 0; i < definitions.size(); ++i) {
            if (id.equals(definitions.get(i).getId())) {
                return definitions.get(i);
            }
        }
        return getEmptyType();
    }
    
    public String getDefaultValue() {
        return defaultValue;
    }
    
    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        
        if (json == null) {
            return;
        }
        // Types merge into the existing list and skip duplicates, so a second fromJSON only adds
        // new ids; e.g. existing [a] plus [a, b] gives [a, b].
        if (json.has("types")) {
            JSONArray jsonArray = json.getJSONArray("types");
            for (int i = 0; i < jsonArray.length(); ++i) {
                if (!types.contains(jsonArray.getString(i))) {
                    types.add(jsonArray.getString(i));
                }
            }
        }
        // Recomputed on every call: without a "default" key it falls back to the first merged
        // type, or "" when there are none.
        defaultValue = json.optString("default", types.size() > 0 ? types.get(0) : "");
        
        if (json.has("typedefinitions")) {
            JSONArray jsonArray = json.getJSONArray("typedefinitions");
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // Known definitions are updated in place, unknown ones are appended
                T item = findById(jsonObject.getString("sid"));
                // getString throws JSONException if "sid" is missing; a result that is the
                // sentinel or has a blank key is not updated, and a freshly parsed definition is
                // appended instead.
                if (!TradeTypeDefinition.isEmpty(item) && getEmptyType() != item) {
                    item.updateFromJSON(jsonObject);
                } else {
                    definitions.add(parseType(jsonObject));
                }
            }
        }
        
        updateValidTypes();
    }
    
    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("default", defaultValue);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < types.size(); ++i) {
            jsonArray.put(types.get(i));
        }
        jsonObject.put("types", jsonArray);
        
        JSONArray definitionArray = new JSONArray();
        for (int i = 0; i < definitions.size(); ++i) {
            definitionArray.put(definitions.get(i).toJSON());
        }
        jsonObject.put("typedefinitions", definitionArray);
        return jsonObject;
    }
    
    protected List<T> getDefinitions() {
        return definitions;
    }
    
    protected void addDefaults() {
        this.definitions.addAll(createTypeList());
    }
    
    /**
     * Leaves validTypes untouched when either list is missing or empty; otherwise rebuilds it in
     * types order, e.g. types [x, a] with only a defined gives [a].
     */
    protected void updateValidTypes() {
        if (types == null || types.size() <= 0 || definitions == null || definitions.size() <= 0) {
            return;
        }
        
        validTypes.clear();
        T definition;
        for (int i = 0; i < types.size(); ++i) {
            definition = findById(types.get(i));
            if (definition != getEmptyType() && !TradeTypeDefinition.isEmpty(definition)) {
                validTypes.add(definition);
            }
        }
    }
    
    /**
     * Default and types are taken only when this list has none, and then the other's types list
     * object itself is shared; definitions are always replaced by the other's elements.
     */
    public void copyFrom(TradeTypeList<T> tradeTypeList) {
        
        if (tradeTypeList == null) {
            return;
        }
        
        if (defaultValue == null || defaultValue.length() == 0) {
            defaultValue = tradeTypeList.getDefaultValue();
        }
        if (types == null || types.size() == 0) {
            types = tradeTypeList.getTypes();
        }
        definitions.clear();
        definitions.addAll(tradeTypeList.getDefinitions());
        
        updateValidTypes();
    }
    
    /**
     * Merges into the current state rather than replacing it, since fromJSON only adds types and
     * updates or appends definitions.
     */
    @Override
    public void readFromStringify(StringifyContainer stringifyContainer) throws JSONException {
        JSONObject jsonObject = new JSONObject(stringifyContainer.getContent());
        fromJSON(jsonObject);
    }
    
    @Override
    public StringifyContainer writeToStringify() throws JSONException {
        return StringifyContainer.create(FormatId.JSON_OBJECT, 0, toJSON().toString());
    }
    
    protected abstract List<T> createTypeList();
    
    protected abstract T parseType(JSONObject json);
    
    protected abstract T getEmptyType();
}
