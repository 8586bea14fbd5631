/*
 * Keeps NewsType entries in a list indexed by id, built from a JSON array. updateNewsTypes changes
 * existing entries in place, matched by "id". toJSON writes every entry back in order.
 */
package com.mirovel.android.core.configuration.model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.collections.IndexedParcelableList;
import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

public class NewsTypeList extends JsonArrayStorable {

    private IndexedParcelableList<NewsType> newsTypes = new IndexedParcelableList<>(NewsType.EMPTY);

    private NewsTypeList() {

    }

    public static NewsTypeList create(JSONArray jsonArray) throws JSONException {
        NewsTypeList ms = new NewsTypeList();
        ms.fromJSONArray(jsonArray);
        return ms;
    }

    public List<NewsType> getNewsTypes() {
        return newsTypes.getList();
    }

    /**
     * "id" is required in each element. An element is applied only when the list resolves its id
     * to a non-null entry, so this method never adds a new type.
     */
    public void updateNewsTypes(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonNewsType = json.getJSONObject(i);
            String id = jsonNewsType.getString("id");

            NewsType newsType = newsTypes.getByIndex(id);
            if (newsType != null) {
                newsType.fromJSON(jsonNewsType);
            }

        }
    }

    @Override
    public void fromJSONArray(JSONArray json) throws JSONException {
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonNewsType = json.getJSONObject(i);
            NewsType newsType = NewsType.createFromJSON(jsonNewsType);
            newsTypes.add(newsType);
        }

    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray js = new JSONArray();
        for (int i = 0; i < newsTypes.size(); i++) {
            js.put(newsTypes.getAt(i).toJSON());
        }
        return js;
    }


    @Override
    public String toString() {
        return "";
    }

}
