/*
 * Describes one news type read from JSON configuration: an id, a description, a list of source
 * strings, a category and a set of name/value post parameters. Instances are built with the create
 * factories or createFromJSON, and the protected constructor fills every field with empty defaults
 * first. fromJSON merges sources into the existing list but replaces the post parameters, and
 * toJSON writes the fields back under the same keys. getIndex exposes the id as the key for
 * indexed collections.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.Indexed;
import com.mirovel.android.core.utilities.collections.IndexProvider;
import com.mirovel.android.core.utilities.collections.IndexedParcelableList;
import com.mirovel.android.core.utilities.model.NameValue;
import d.a.a.a.y.json.JsonObjectConvertible;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsType implements JsonObjectConvertible, Indexed {
    public static final String JSON_CATEGORY = "category";
    public static final String JSON_ID = "id";
    public static final String JSON_DESC = "desc";
    public static final String JSON_SOURCE = "source";
    public static final String JSON_SOURCES = "sources";
    public static final String JSON_POST_PARAM = "postParams";

    /**
     * isEmpty checks against this shared default instance by reference.
     */
    public static final NewsType EMPTY = createEmpty();
    public static IndexProvider<NewsType> ID_INDEX_PROVIDER = IndexProviderSingleton.INSTANCE;

    protected String id;
    protected String desc;
    protected List<String> sources;
    protected String category;
    protected IndexedParcelableList<NameValue> postParameters;

    /**
     * fromJSON needs the non-null sources list and postParameters set here, because it calls
     * contains, add and clear on them directly.
     */
    protected NewsType() {
        this.id = "";
        this.desc = "";
        this.sources = new ArrayList<>();
        this.category = "";
        this.postParameters = new IndexedParcelableList<>(NameValue.EMPTY);
    }

    public static NewsType create(String id, String desc, IndexedParcelableList<NameValue> postParameters) {
        NewsType newsType = new NewsType();
        newsType.id = id;
        newsType.desc = desc;
        newsType.sources = new ArrayList<>();
        newsType.category = "";
        newsType.postParameters = postParameters;
        return newsType;
    }

    /**
     * The caller's list is stored as is, so later changes to it show up in this object.
     */
    public static NewsType create(String id, String desc, List<String> source, String category, IndexedParcelableList<NameValue> postParameters) {
        NewsType newsType = new NewsType();
        newsType.id = id;
        newsType.desc = desc;
        newsType.sources = source;
        newsType.category = category;
        newsType.postParameters = postParameters;
        return newsType;
    }

    public static NewsType createEmpty() {
        return new NewsType();
    }

    public static NewsType createFromJSON(JSONObject jsonObject) throws JSONException {
        NewsType newsType = new NewsType();
        newsType.fromJSON(jsonObject);
        return newsType;
    }

    /**
     * An instance whose id was never set keeps the constructor default "", so it counts as empty
     * even if it is not EMPTY itself.
     */
    public static boolean isEmpty(NewsType newsType) {
        return newsType == null || newsType == EMPTY || newsType.getId() == null || newsType.getId().length() == 0;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // The current value is used as the fallback, so a key that is missing leaves the field as
        // it was.
        id = jsonObject.optString(JSON_ID, id);
        desc = jsonObject.optString(JSON_DESC, desc);
        // The "sources" array takes precedence over a single "source" value
        if (jsonObject.has(JSON_SOURCES)) {
            // Sources are added to what is already there and duplicates are skipped; with existing
            // ["a"] and JSON ["a","b"], the list becomes ["a","b"].
            for (int i = 0; i < jsonObject.optJSONArray(JSON_SOURCES).length(); i++) {
                String source = jsonObject.optJSONArray(JSON_SOURCES).getString(i);
                if (!sources.contains(source)) {
                    sources.add(source);
                }
            }
        } else if (jsonObject.has(JSON_SOURCE)) {
            String source = jsonObject.getString(JSON_SOURCE);
            if (!sources.contains(source)) {
                sources.add(source);
            }
        }
        category = jsonObject.optString(JSON_CATEGORY, category);

        // Unlike sources, post parameters are cleared on every call, so a JSON object without
        // "postParams" leaves none.
        postParameters.clear();
        if (jsonObject.has(JSON_POST_PARAM)) {
            JSONObject jsonObjectPostParam = jsonObject.getJSONObject(JSON_POST_PARAM);
            Iterator<String> keys = jsonObjectPostParam.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Each key of the nested object becomes one NameValue, in the order the key
                // iterator returns them.
                postParameters.add(NameValue.create(key, jsonObjectPostParam.optString(key, "")));
            }
        }
    }

    public String getCategory() {
        return category;
    }

    public String getDesc() {
        return desc;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getIndex() {
        return id;
    }

    public NameValue getPostParameter(int position) {
        return postParameters.getAt(position);
    }

    public NameValue getPostParameter(String name) {
        return postParameters.getByIndex(name);
    }

    public int getPostParametersSize() {
        return postParameters.size();
    }

    /**
     * At least one source is required; on an empty list, ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    public String getSource() {
        return sources.get(0);
    }

    public List<String> getSources() {
        return sources;
    }

    public String getSource(int position){
        return sources.get(position);
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(JSON_ID, id);
        jsonObject.put(JSON_DESC, desc);

        // Sources are always written as an array under "sources" and never under "source", so
        // reading the result back takes the array branch of fromJSON.
        JSONArray sourcesJson = new JSONArray();
        for (String source : sources) {
            sourcesJson.put(source);
        }
        jsonObject.put(JSON_SOURCES, sourcesJson);

        jsonObject.put(JSON_CATEGORY, category);

        JSONObject postParametersJson = new JSONObject();
        // Post parameters are written as keys of one JSON object, so two parameters with the same
        // name keep only the value put last.
        for (int i = 0; i < postParameters.size(); i++) {
            postParametersJson.put(postParameters.getAt(i).getName(), postParameters.getAt(i).getValue());
        }
        jsonObject.put(JSON_POST_PARAM, postParametersJson);
        return jsonObject;
    }

    @Override
    public String toString() {
        // Returns "" for every instance, so string conversion shows none of its fields.
        return "";
    }
}
