/*
 * Holds three boolean news-display flags, read from and written to a JSON object under the same
 * key names. create returns an instance with every flag false, and parse fills the flags from
 * JSON.
 */
package com.mirovel.android.core.configuration.model;

import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

public class NewsDisplaySettings extends JsonObjectStorable {

    private boolean useTextViewForFrks = false;
    private boolean makePrettyParagraphs = false;
    private boolean dontFixTableNews = false;

    private NewsDisplaySettings() {

    }

    public static NewsDisplaySettings create() {
        return new NewsDisplaySettings();
    }

    public static NewsDisplaySettings parse(JSONObject json) {
        NewsDisplaySettings newsDisplaySettings = new NewsDisplaySettings();
        newsDisplaySettings.fromJSON(json);
        return newsDisplaySettings;
    }

    public boolean getDontFixTableNews() {
        return dontFixTableNews;
    }

    public boolean getMakePrettyParagraphs() {
        return makePrettyParagraphs;
    }

    public boolean getUseTextViewForFrks() {
        return useTextViewForFrks;
    }

    @Override
    public void fromJSON(JSONObject json) {
        useTextViewForFrks = json.optBoolean("useTextViewForFrks");
        makePrettyParagraphs = json.optBoolean("makePrettyParagraphs");
        dontFixTableNews = json.optBoolean("dontFixTableNews");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("useTextViewForFrks", useTextViewForFrks);
        json.put("makePrettyParagraphs", makePrettyParagraphs);
        json.put("dontFixTableNews", dontFixTableNews);
        return json;
    }

}
