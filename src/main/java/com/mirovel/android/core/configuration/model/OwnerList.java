/*
 * Holds an owner id and an indexed list of owner entries; the list starts with one entry through
 * create or is filled from JSON. It converts to and from a JSON object with ownerId and list keys,
 * and also to and from a stringify container that carries that object's text.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.IndexedParcelableList;
import com.mirovel.android.core.utilities.storage.FormatId;
import com.mirovel.android.core.utilities.storage.Stringifiable;
import com.mirovel.android.core.utilities.storage.StringifyContainer;

import d.a.a.a.y.json.JsonObjectConvertible;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OwnerList implements JsonObjectConvertible, Stringifiable {

    private String ownerId;
    private IndexedParcelableList<OwnerEntry> items;

    /**
     * Starts with an empty id and an empty list keyed through OwnerEntry.INDEXER, which is the key
     * findById looks up.
     */
    protected OwnerList() {
        this.ownerId = "";
        this.items = new IndexedParcelableList<>(OwnerEntry.INDEXER);
    }

    public static OwnerList create(String associatedSymbolTabId, String associatedSymbolTabTitle, SymbolList list) {
        OwnerList ownerList = new OwnerList();
        ownerList.ownerId = associatedSymbolTabId;
        ownerList.items.add(OwnerEntry.create(associatedSymbolTabTitle, list));
        return ownerList;
    }

    /**
     * Out-of-range indexes fall back to the first entry instead of failing; with three entries,
     * getAt(5) and getAt(-1) both return entry 0.
     */
    public OwnerEntry getAt(int index) {
        if (index >= 0 && index < this.getCount()) {
            return this.items.getAt(index);
        }
        return this.items.getAt(0);
    }

    public OwnerEntry findById(String id) {
        return this.items.getByIndex(id);
    }

    public OwnerEntry getFirst() {
        return this.items.getAt(0);
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public int getCount() {
        return this.items.size();
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        this.ownerId = json.getString("ownerId");
        JSONArray jsonArray = json.getJSONArray("list");
        for (int i = 0; i < jsonArray.length(); i++) {
            this.items.add(OwnerEntry.createFromJSON(jsonArray.getJSONObject(i)));
        }
    }

    @Override
    public void readFromStringify(StringifyContainer stringify) throws JSONException {
        this.fromJSON(new JSONObject(stringify.getContent()));
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("ownerId", this.ownerId);
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < this.items.size(); i++) {
            jsonArray.put(this.items.getAt(i).toJSON());
        }
        result.put("list", jsonArray);
        return result;
    }

    @Override
    public StringifyContainer writeToStringify() throws JSONException {
        // Tags the container as a JSON object holding toJSON's text, which readFromStringify
        // parses back through fromJSON.
        return StringifyContainer.create(FormatId.JSON_OBJECT, 0, toJSON().toString());
    }
}
