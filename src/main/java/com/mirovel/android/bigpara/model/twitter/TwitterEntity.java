/*
 * Holds one tweet for display and storage: its id, text, author names, media link, timestamp, link
 * and a preformatted date string. TwitterResponseParser fills the fields directly. fromJSON and
 * toJSON move the data through JSON storage, and the Parcelable wrapper moves it through parcels.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterEntity extends JsonObjectStorable {

    /**
     * String fields start empty rather than null, so the getters return an empty string until a
     * field is filled.
     */
    protected String id = "";

    protected String text = "";

    protected String mediaUrl = "";

    /**
     * Null until fromJSON, the parser or a parcel read sets it. toJSON needs it set, because it
     * calls getMillis on it.
     */
    protected FDate date;

    protected String username = "";

    protected String screenName = "";

    protected String retweetedByUsername = "";

    protected String displayDate = "";

    protected String url = "";

    /**
     * Protected no-argument constructor, used by the parser, the entity list and the parcel
     * wrapper in this package.
     */
    protected TwitterEntity() {
    }

    public FDate getDate() {
        return date;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public String getId() {
        return id;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getRetweetedByUsername() {
        return retweetedByUsername;
    }

    public String getScreenName() {
        return screenName;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public void fromJSON(final JSONObject jsonObject) {
        this.id = jsonObject.optString("id", "");
        this.text = jsonObject.optString("text", "");
        this.mediaUrl = jsonObject.optString("mediaUrl", "");
        this.date = FDate.fromMillis(jsonObject.optLong("date", 0));
        this.username = jsonObject.optString("username", "");
        this.screenName = jsonObject.optString("screenName", "");
        this.retweetedByUsername = jsonObject.optString("retweetedByUsername", "");
        this.displayDate = jsonObject.optString("displayDate", "");
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject()
                .put("id", this.id)
                .put("text", this.text)
                .put("mediaUrl", this.mediaUrl)
                .put("date", this.date.getMillis())
                .put("username", this.username)
                .put("screenName", this.screenName)
                .put("retweetedByUsername", this.retweetedByUsername)
                .put("displayDate", this.displayDate);
    }
}
