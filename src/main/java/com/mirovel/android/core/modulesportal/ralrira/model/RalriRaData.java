/*
 * Holds one record's title, subtitle, type and field values taken from JSON, both as a raw
 * key-to-string map and as three item lists built through a RecordSchema. updateFromJSON reads
 * "desc", "clo" and "type", then walks the "fields" object. It stores every value in dataMap and
 * makes a RalriRaDataItem wherever the schema's detail, data-item or struct lookup knows the key.
 * Each list is then sorted by ascending priority. Instances come from createEmpty or
 * createFromJSON, since the constructors are protected.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.RecordSchema;
import com.mirovel.android.core.utilities.collections.IndexedParcelableList;

import d.a.a.a.y.text.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RalriRaData {
    private static final String TAG = "RalriRaData";
    /**
     * get(int), get(String), size and hasValue read this list only and never the two warrant
     * lists. It is ordered by ascending priority after every updateFromJSON.
     */
    protected IndexedParcelableList<RalriRaDataItem> dataList;
    /**
     * Holds the trimmed value of every key from "fields", including the empty and "-" values that
     * the lists skip. getValue and contains read from this map.
     */
    protected Map<String, String> dataMap;
    protected String subTitle;
    protected String title;
    protected int type;
    protected IndexedParcelableList<RalriRaDataItem> warrantDataList;
    protected IndexedParcelableList<RalriRaDataItem> warrantStructDataList;

    protected RalriRaData() {
        title = "-";
        subTitle = "-";
        dataList = new IndexedParcelableList(RalriRaDataItem.EMPTY);
        dataMap = new HashMap();
        warrantDataList = new IndexedParcelableList(RalriRaDataItem.EMPTY);
        warrantStructDataList = new IndexedParcelableList(RalriRaDataItem.EMPTY);
    }

    public static RalriRaData createEmpty() {
        return new RalriRaData();
    }

    public static RalriRaData createFromJSON(JSONObject jSONObject, RecordSchema recordSchema) throws JSONException {
        return new RalriRaData(jSONObject, recordSchema);
    }

    public boolean contains(String str) {
        return dataMap.containsKey(str);
    }

    public RalriRaDataItem get(int i) {
        return (RalriRaDataItem) dataList.getAt(i);
    }

    public List<RalriRaDataItem> getDataAsList() {
        return dataList.getList();
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Returns "-" when the key is missing or its value is empty. For example, a field sent as "  "
     * is trimmed to "" during the update and comes back here as "-".
     */
    public String getValue(String str) {
        String str2 = (String) dataMap.get(str);
        return StringUtils.isEmpty(str2) ? "-" : str2;
    }

    public IndexedParcelableList<RalriRaDataItem> getWarrantDataList() {
        return warrantDataList;
    }

    public IndexedParcelableList<RalriRaDataItem> getWarrantStructDataList() {
        return warrantStructDataList;
    }

    /**
     * Returns false for an instance from createEmpty, whose dataList starts empty. It also returns
     * false after an update in which every field was empty, was "-", or was unknown to the
     * schema's detail lookup.
     */
    public boolean hasValue() {
        IndexedParcelableList indexedParcelableList = dataList;
        return indexedParcelableList != null && indexedParcelableList.size() > 0;
    }

    public int size() {
        return dataList.size();
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RalriRaData{title='");
        stringBuilder.append(title);
        stringBuilder.append('\'');
        stringBuilder.append(", subTitle='");
        stringBuilder.append(subTitle);
        stringBuilder.append('\'');
        stringBuilder.append(", dataList=");
        stringBuilder.append(dataList);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    /**
     * The three lists are cleared on each call, but dataMap is only overwritten key by key. If
     * "fields" is absent, getJSONObject throws JSONException after title, subTitle and type have
     * already been set and the lists emptied.
     */
    public void updateFromJSON(JSONObject jSONObject, RecordSchema recordSchema) throws JSONException {
        title = jSONObject.optString("desc", "-");
        subTitle = jSONObject.optString("clo", "-");
        type = jSONObject.optInt("type", 0);
        dataList.clear();
        warrantDataList.clear();
        warrantStructDataList.clear();
        JSONObject jSONObject2 = jSONObject.getJSONObject("fields");
        Iterator keys = jSONObject2.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            String string = jSONObject2.getString(str);
            if (string != null) {
                string = string.trim();
            }
            dataMap.put(str, string);
            // A value is listed only when it is non-empty after trimming and is not the "-"
            // placeholder. One key can land in more than one list when several schema lookups
            // match it.
            if (StringUtils.isNotEmpty(string) && !"-".equals(string)) {
                RecordSchema.FieldPosition findDetail = recordSchema.findDetail(str);
                if (findDetail != null) {
                    dataList.add(RalriRaDataItem.create(str, findDetail.getName(), string, findDetail.getIndex()));
                }
                RecordSchema.FieldPosition findDataItem = recordSchema.findDataItem(str);
                if (findDataItem != null) {
                    warrantDataList.add(RalriRaDataItem.create(str, findDataItem.getName(), string, findDataItem.getIndex()));
                }
                RecordSchema.FieldPosition findStructItem = recordSchema.findStructItem(str);
                if (findStructItem != null) {
                    warrantStructDataList.add(RalriRaDataItem.create(str, findStructItem.getName(), string, findStructItem.getIndex()));
                }
            }
        }
        // Items are sorted by ascending priority, and equal priorities compare as 0. For example,
        // priorities 3, 1, 3 come out as 1, 3, 3.
        dataList.sort((ralriRaDataItem, ralriRaDataItem2) -> ralriRaDataItem.getPriority() < ralriRaDataItem2.getPriority() ? -1
                : ralriRaDataItem.getPriority() == ralriRaDataItem2.getPriority() ? 0 : 1);
        warrantDataList.sort((ralriRaDataItem, ralriRaDataItem2) -> ralriRaDataItem.getPriority() < ralriRaDataItem2.getPriority() ? -1
                : ralriRaDataItem.getPriority() == ralriRaDataItem2.getPriority() ? 0 : 1);
        warrantStructDataList.sort((ralriRaDataItem, ralriRaDataItem2) -> ralriRaDataItem.getPriority() < ralriRaDataItem2.getPriority() ? -1
                : ralriRaDataItem.getPriority() == ralriRaDataItem2.getPriority() ? 0 : 1);
        AppLogger.error(TAG, "this: " + toString());
    }

    /**
     * Looks up an item by its index, which RalriRaDataItem defines as its key.
     */
    public RalriRaDataItem get(String str) {
        return (RalriRaDataItem) dataList.getByIndex(str);
    }

    /**
     * this() first sets the placeholders and creates empty lists and a map, so updateFromJSON has
     * non-null collections to clear and fill.
     */
    protected RalriRaData(JSONObject jSONObject, RecordSchema recordSchema) throws JSONException {
        this();
        updateFromJSON(jSONObject, recordSchema);
    }
}
