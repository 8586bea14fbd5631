/*
 * Describes one Twitter account source. In TwitterResponseParser, name becomes a tweet's username
 * and user becomes its screen name; both fields round-trip through JSON.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterNewsType extends JsonObjectStorable {

    protected String name = "";

    protected String user = "";

    /**
     * Static shortcut that creates an instance and fills it through fromJSON.
     */
    public static TwitterNewsType createFromJSON(JSONObject jsonObject) {
        TwitterNewsType twitterNewsType = new TwitterNewsType();
        twitterNewsType.fromJSON(jsonObject);
        return twitterNewsType;
    }

    public String getName() {
        return name;
    }

    public String getUser() {
        return user;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) {
        // Missing keys leave empty strings.
        this.name = jsonObject.optString("name", "");
        this.user = jsonObject.optString("user", "");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject()
                .put("name", this.name)
                .put("user", this.user);
    }


}
