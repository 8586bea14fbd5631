package com.mirovel.android.bigpara.checkaddress;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// A country or city list of the metadata service: {"data": [{"id": 90, "name": "Türkiye"}, ...]}.
public class ListResponse {

    private final boolean flagged;
    private final List<Integer> ids = new ArrayList<>();
    private final List<StringHolder> items = new ArrayList<>();

    private ListResponse(boolean flagged) {
        this.flagged = flagged;
    }

    public static ListResponse fromJson(JSONObject obj, boolean flagged) throws JSONException {
        ListResponse response = new ListResponse(flagged);
        JSONArray data = obj.optJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                int id = item.getInt("id");
                response.ids.add(id);
                response.items.add(new StringHolder(id, item.getString("name")));
            }
        }
        return response;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public List<StringHolder> getItems() {
        return items;
    }

    public int getId(int position) {
        return ids.get(position);
    }
}
