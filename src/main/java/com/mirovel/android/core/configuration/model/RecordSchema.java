package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

public class RecordSchema extends JsonObjectStorable {

     private List<String> group = new ArrayList<>();
     private List<FieldDefinition> details = new ArrayList<>();
     private List<FieldDefinition> dataItems = new ArrayList<>();
     private List<FieldDefinition> structItems = new ArrayList<>();

     protected RecordSchema(){

     }

    public static RecordSchema parse(JSONObject json) throws JSONException {
        final RecordSchema recordSchema = new RecordSchema();
        recordSchema.fromJSON(json);
        return recordSchema;
    }

    public List<String> getGroup() {
        return group;
    }

    public static class FieldPosition {

        private String name;
        private int index;

         private FieldPosition(String name, int index){
            this.name = name;
            this.index = index;
        }

        public static FieldPosition of(String name, int index){
            return new FieldPosition(name, index);
        }

        public String getName(){
            return name;
        }

        public int getIndex(){
            return index;
        }
    }

    public FieldPosition findDetail(String key) {

        for (int i = 0; i < details.size(); i++) {
            if (details.get(i).getKey().equals(key)) {
                return FieldPosition.of(details.get(i).getName(), i + 1);
            }
        }

        return null;
    }

    public FieldPosition findDataItem(String key) {

        for (int i = 0; i < dataItems.size(); i++) {
            if (dataItems.get(i).getKey().equals(key)) {
                return FieldPosition.of(dataItems.get(i).getName(), i + 1);
            }
        }

        return null;
    }

    public FieldPosition findStructItem(String key) {

        for (int i = 0; i < structItems.size(); i++) {
            if (structItems.get(i).getKey().equals(key)) {
                return FieldPosition.of(structItems.get(i).getName(), i + 1);
            }
        }

        return null;
    }


    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        final JSONArray groupArray = json.getJSONArray("group");
        final JSONArray detailsArray = json.getJSONArray("details");

        for (int i = 0; i < groupArray.length(); i++) {
            group.add(groupArray.getString(i));
        }

        for (int i = 0; i < detailsArray.length(); i++) {
            details.add(FieldDefinition.parse(detailsArray.getJSONObject(i)));
        }

        if (json.has("serialv")) {
            final JSONObject serialv = json.getJSONObject("serialv");

            if (serialv.has("datalist")) {
                final JSONArray array = serialv.getJSONArray("datalist");
                for (int i = 0; i < array.length(); i++) {
                    dataItems.add(FieldDefinition.parse(array.getJSONObject(i)));
                }
            }

            if (serialv.has("structlist")) {
                final JSONArray array = serialv.getJSONArray("structlist");
                for (int i = 0; i < array.length(); i++) {
                    structItems.add(FieldDefinition.parse(array.getJSONObject(i)));
                }
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        final JSONObject json = new JSONObject();
        final JSONArray groupArray = new JSONArray();
        final JSONArray detailsArray = new JSONArray();

        for (int i = 0; i < group.size(); i++) {
            groupArray.put(group.get(i));
        }

        for (int i = 0; i < details.size(); i++) {
            detailsArray.put(details.get(i).toJSON());
        }

        json.put("group", groupArray);
        json.put("details", detailsArray);

        if (dataItems.size() > 0 || structItems.size() > 0) {
            final JSONObject serialv = new JSONObject();
            final JSONArray datalistArray = new JSONArray();
            final JSONArray structlistArray = new JSONArray();

            for (int i = 0; i < dataItems.size(); i++) {
                datalistArray.put(dataItems.get(i).toJSON());
            }

            for (int i = 0; i < structItems.size(); i++) {
                structlistArray.put(structItems.get(i).toJSON());
            }

            serialv.put("datalist", datalistArray);
            serialv.put("structlist", structlistArray);

            json.put("serialv", serialv);
        }

        return json;
    }

    @Override
    public String toString() {
        return "";
    }
}
