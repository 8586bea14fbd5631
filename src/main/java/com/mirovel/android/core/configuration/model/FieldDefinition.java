/*
 * Holds a configuration field's display name, key and optional full name, plus an optional numeric
 * code that marks it as a NUMBER field. It is read from JSON through parse and fromJSON and
 * written back by toJSON. Equality, hashing and the index all rest on the name and key alone.
 * EMPTY and isEmpty give one shared test for a field without a key.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.Indexed;

import d.a.a.a.y.json.JsonObjectConvertible;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields
 */
public class FieldDefinition implements JsonObjectConvertible,Indexed {

    public static final FieldDefinition EMPTY = FieldDefinition.create("", "");

    private String name, key,fullName;

    private Type type = Type.TEXT;
    private int numberCode = -1;//default tipi -1 varsayıyoruz

    protected FieldDefinition() {
        // fullName stays null here until fromJSON sets it.
        name = "";
        key="";
    }

    private FieldDefinition(String name, String key,String fullName) {
        this.name = name;
        this.key = key;
        this.fullName = fullName;
    }

    public static FieldDefinition create(String name, String key) {
        return new FieldDefinition(name, key, "");
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "";
    }

    public static FieldDefinition parse(JSONObject json) throws JSONException {
        FieldDefinition definition = new FieldDefinition();
        definition.fromJSON(json);
        return definition;
    }

    /**
     * Alanın boş (null, EMPTY veya anahtarsız) olup olmadığını kontrol eder
     */
    public static boolean isEmpty(FieldDefinition definition) {
        // EMPTY already fails the key-length test, so the identity check only shortcuts it; any
        // instance with a null or zero-length key counts as empty.
        return definition == null || definition == EMPTY || definition.getKey() == null || definition.getKey().length() == 0;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FieldDefinition)) {
            return false;
        }

        FieldDefinition other = (FieldDefinition) obj;

        // Compares name and key null-safely and ignores fullName, type and numberCode, which keeps
        // equals in line with hashCode.
        if (this.name != null ? !this.name.equals(other.name) : other.name != null) {
            return false;
        }

        return this.key != null ? this.key.equals(other.key) : other.key == null;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // "value" wins over "name" when both are present; if neither is present, the name keeps
        // its previous value.
        if (json.has("value")) {
            this.name = json.getString("value");
        } else if (json.has("name")) {
            this.name = json.getString("name");
        }

        this.fullName = json.optString("fullName");
        // The key is required: getString throws JSONException when it is missing, after name and
        // fullName have already been set.
        this.key = json.getString("key");

        // Only the presence of "dco" selects NUMBER. The "type" entry written by toJSON is never
        // read back.
        if(json.has("dco")){
            this.numberCode = json.getInt("dco");
            this.type = Type.NUMBER;
        }
    }

    @Override
    public String getIndex() {
        return key;
    }

    @Override
    public int hashCode() {
        int result = this.name != null ? this.name.hashCode() : 0;
        result = 31 * result + (this.key != null ? this.key.hashCode() : 0);
        return result;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("name", name);
        json.put("key", key);
        json.put("fullName",fullName);

        if(type==Type.NUMBER){
            json.put("dco",numberCode);
        }
        json.put("type",type);

        return json;
    }

    public enum Type{TEXT,NUMBER}
}
