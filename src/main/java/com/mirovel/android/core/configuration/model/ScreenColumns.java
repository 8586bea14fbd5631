package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.DefaultHashMap;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import d.a.a.a.y.json.JsonObjectConvertible;

public class ScreenColumns implements JsonObjectConvertible {

    public static final ScreenColumns EMPTY = newEmpty();

    private String screenName = "";

    private Map<Integer, String> selectedColumns = new DefaultHashMap<>("");

    private ScreenColumns() {

    }

    public static ScreenColumns ofScreenName(final String screenName) {
        final ScreenColumns columns = new ScreenColumns();
        columns.screenName = screenName;
        return columns;
    }

    public static ScreenColumns newEmpty() {
        return new ScreenColumns();
    }

    public static ScreenColumns parse(final JSONObject json) throws JSONException {
        final ScreenColumns columns = new ScreenColumns();
        columns.fromJSON(json);
        return columns;
    }

    public static boolean isEmpty(final ScreenColumns screenColumns) {
        return screenColumns == null ||
                screenColumns == EMPTY ||
                screenColumns.getScreenName() == null ||
                screenColumns.getScreenName().length() == 0;
    }

    public Map<Integer, String> getSelectedColumns() {
        return selectedColumns;
    }

    public String getScreenName() {
        return screenName;
    }

    @Override
    public void fromJSON(final JSONObject json) throws JSONException {
        screenName = json.getString("screenName");
        final JSONObject columnsJSON = json.getJSONObject("selectedColumns");

        final Iterator<String> keys = columnsJSON.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            selectedColumns.put(Integer.parseInt(key), columnsJSON.getString(key));
        }
    }

    public void putColumn(final int position, final String columnId) {
        selectedColumns.put(position, columnId);
    }

    public int getColumnCount() {
        return selectedColumns.size();
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("screenName", screenName);

        final JSONObject columnsJSON = new JSONObject();
        for (Map.Entry<Integer, String> entry : selectedColumns.entrySet()) {
            columnsJSON.put(String.valueOf(entry.getKey()), entry.getValue());
        }
        json.put("selectedColumns", columnsJSON);
        return json;
    }
}
