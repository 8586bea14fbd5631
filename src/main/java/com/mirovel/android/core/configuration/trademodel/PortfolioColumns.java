/*
 * Holds a portfolio column setup: two string lists stored under the keys "defaults" and "columns",
 * plus a list of FieldDefinition entries stored under "columndefinitions". parse and fromJSON read
 * these keys, and toJSON writes them back. readFromStringify and writeToStringify wrap that JSON
 * text in a StringifyContainer, so a stored container round-trips through the same two methods.
 * merge fills this instance from another one.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.utilities.collections.IndexedParcelableList;
import com.mirovel.android.core.utilities.storage.FormatId;
import com.mirovel.android.core.utilities.storage.StringifyContainer;
import com.mirovel.android.core.utilities.storage.Stringifiable;
import d.a.a.a.y.json.JsonObjectConvertible;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PortfolioColumns implements Stringifiable, JsonObjectConvertible {

    /**
     * Every field starts as an empty list, so the getters return usable lists even before any JSON
     * is read.
     */
    protected PortfolioColumns() {

    }

    public static PortfolioColumns parse(JSONObject json) throws JSONException {
        PortfolioColumns model = new PortfolioColumns();
        model.fromJSON(json);
        return model;
    }

    private List<String> defaults = new ArrayList<>();
    private List<String> columns = new ArrayList<>();
    private IndexedParcelableList<FieldDefinition> columnDefinitions = new IndexedParcelableList<>(FieldDefinition.EMPTY);

    /**
     * Returns the live list, not a copy, so changes made by a caller change this object and what
     * toJSON writes.
     */
    public List<String> getColumns() {
        return columns;
    }

    public IndexedParcelableList<FieldDefinition> getColumnDefinitions() {
        return columnDefinitions;
    }

    public List<String> getDefaults() {
        return defaults;
    }

    /**
     * Existing defaults and columns win: the other's values are copied only into an empty list.
     * Column definitions are always replaced by the other's, even when the other has none.
     */
    public void merge(PortfolioColumns other) {
        if (defaults == null || defaults.size() == 0) {
            defaults.addAll(other.getDefaults());
        }

        if (columns == null || columns.size() == 0) {
            columns.addAll(other.getColumns());
        }

        if (columnDefinitions == null) {
            columnDefinitions = new IndexedParcelableList<>(FieldDefinition.EMPTY);
        }

        columnDefinitions.clear();
        columnDefinitions.addAll(other.getColumnDefinitions().getList());
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // A null object leaves the current state as it is and throws nothing.
        if (json == null) {
            return;
        }
        // Each list is rebuilt, so a key missing from the JSON empties that part instead of
        // keeping earlier values.
        defaults = new ArrayList<>();
        if (json.has("defaults")) {
            JSONArray array = json.getJSONArray("defaults");
            for (int i = 0; i < array.length(); i++) {
                defaults.add(array.getString(i));
            }
        }

        columns = new ArrayList<>();
        if (json.has("columns")) {
            JSONArray array = json.getJSONArray("columns");
            for (int i = 0; i < array.length(); i++) {
                columns.add(array.getString(i));
            }
        }

        columnDefinitions = new IndexedParcelableList<>(FieldDefinition.EMPTY);
        if (json.has("columndefinitions")) {
            JSONArray array = json.getJSONArray("columndefinitions");
            for (int i = 0; i < array.length(); i++) {
                JSONObject def = array.getJSONObject(i);
                // Definitions keep the order of the JSON array, which toJSON reads back through
                // getAt.
                columnDefinitions.add(FieldDefinition.parse(def));
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray jsonColumns = new JSONArray();
        JSONArray jsonDefaults = new JSONArray();
        JSONArray jsonDefs = new JSONArray();

        for (int i = 0; i < defaults.size(); i++) {
            jsonDefaults.put(defaults.get(i));
        }

        for (int i = 0; i < columns.size(); i++) {
            jsonColumns.put(columns.get(i));
        }

        json.put("defaults", jsonDefaults);
        json.put("columns", jsonColumns);

        // The definitions key is written only when there are entries, while the other two keys are
        // always written. fromJSON reads a missing key as empty, so both forms parse back the
        // same.
        if (columnDefinitions.size() > 0) {
            for (int i = 0; i < columnDefinitions.size(); i++) {
                jsonDefs.put(columnDefinitions.getAt(i).toJSON());
            }

            json.put("columndefinitions", jsonDefs);
        }

        return json;
    }

    @Override
    public void readFromStringify(StringifyContainer container) throws JSONException {
        fromJSON(new JSONObject(container.getContent()));
    }

    @Override
    public StringifyContainer writeToStringify() throws JSONException {
        // The content is the toJSON text, which readFromStringify parses back through fromJSON.
        return StringifyContainer.create(FormatId.JSON_OBJECT, 0, toJSON().toString());
    }
}
