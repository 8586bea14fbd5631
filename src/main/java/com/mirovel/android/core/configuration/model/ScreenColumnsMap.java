package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.DefaultHashMap;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenColumnsMap extends JsonObjectStorable {

    private Map<String, ScreenColumns> screens = new DefaultHashMap<>(ScreenColumns.EMPTY);

    private ScreenColumnsMap(){

    }

    public static ScreenColumnsMap create() {
        return new ScreenColumnsMap();
    }

    public ScreenColumns getColumns(final String screenName) {
        ScreenColumns columns = screens.get(screenName);
        if (ScreenColumns.isEmpty(columns)) {
            columns = ScreenColumns.ofScreenName(screenName);
            screens.put(screenName, columns);
        }
        return columns;
    }

    public void removeColumns(final String screenName) {
        screens.remove(screenName);
    }

    @Override
    public void fromJSON(final JSONObject json) throws JSONException {
        final Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            final ScreenColumns columns = ScreenColumns.parse(json.getJSONObject(key));
            screens.put(key, columns);
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        final JSONObject json = new JSONObject();

        for (Map.Entry<String, ScreenColumns> entry : screens.entrySet()) {
            json.put(entry.getKey(), entry.getValue().toJSON());
        }

        return json;
    }

}
