/*
 * Holds an ordered list of basic trader definitions read from and written to a JSON array.
 * Stringify support stores and parses that array's text.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.storage.FormatId;
import com.mirovel.android.core.utilities.storage.StringifyContainer;
import com.mirovel.android.core.utilities.storage.Stringifiable;
import d.a.a.a.y.json.JsonArrayConvertible;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TraderDefinitionList implements JsonArrayConvertible, Stringifiable {

    public static TraderDefinitionList parse(JSONArray json) throws JSONException {
        TraderDefinitionList model = new TraderDefinitionList();
        model.fromJSONArray(json);
        return model;
    }

    private TraderDefinitionList() {

    }

    /**
     * The constructor is private and parse always calls fromJSONArray, so this initial
     * DefaultArrayList is always replaced by a plain ArrayList.
     */
    private List<TraderDefinitionBasic> traderDefinitions = new DefaultArrayList<>(TraderDefinitionBasic.EMPTY);

    @Override
    public void fromJSONArray(JSONArray json) throws JSONException {
        traderDefinitions = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            // Only the element at index 0 gets true as the second argument; every later element
            // gets false. Each element must be a JSON object and keeps its array order.
            traderDefinitions.add(TraderDefinitionBasic.createFromJSON(json.getJSONObject(i), i == 0));
        }
    }

    @Override
    public void readFromStringify(StringifyContainer container) throws JSONException {
        fromJSONArray(new JSONArray(container.getContent()));
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray json = new JSONArray();
        for (int i = 0; i < traderDefinitions.size(); i++) {
            json.put(traderDefinitions.get(i).toJSON());
        }
        return json;
    }

    @Override
    public StringifyContainer writeToStringify() throws JSONException {
        // Tagged as a JSON array, matching readFromStringify, which parses the content as a
        // JSONArray.
        return StringifyContainer.create(FormatId.JSON_ARRAY, 0, toJSON().toString());
    }
}
