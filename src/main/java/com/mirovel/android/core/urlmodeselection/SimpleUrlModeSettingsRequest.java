/*
 * Fetches a URL mode's connection settings from a settings URL and hands them to a listener.
 * Callers must call setRequestParams and setListener before the request runs, because
 * getRequestUrl reads the stored settings URL. On success, any channel-specific block in the JSON
 * body is first merged into the root. Then the connection URLs and the first broker are read into
 * a UrlModeConnectionSettings. On error the listener receives null.
 */
package com.mirovel.android.core.urlmodeselection;

import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import d.a.a.a.y.json.JsonUtils;

public class SimpleUrlModeSettingsRequest extends BaseController {
    private String settingsUrl;
    private String urlMode;

    public interface OnSettingsLoadedListener {
        void onSettingsLoaded(UrlModeConnectionSettings urlModeSettings);
    }

    private OnSettingsLoadedListener listener;

    @Override
    protected RequestType getRequestType(){
        // The config's Vert.x flag picks the unencrypted Vert.x server type; every other
        // configuration uses the plain mobile server type.
        return getConfig().isVertx() ? RequestType.MOBILE_SERVER_VERTX_NOT_ENCRYPTED : RequestType.MOBILE_SERVER;
    }

    @Override
    protected RequestURL getRequestUrl(){
        return RequestURL.fromUrl(settingsUrl);
    }

    @Override
    protected RequestParameters getParameters() {
        return null;
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String body) {
        try {
            // Merging runs before any read, so every field below is taken from the root after the
            // channel's block has been merged into it.
            JSONObject jsonObject = mergeUrlMode(new JSONObject(body));
            // connectionurls is required: getJSONObject throws if it is absent, the catch below
            // only prints the trace, and the listener is not called. The three keys inside it each
            // default to an empty string.
            String dataURL = jsonObject.getJSONObject("connectionurls")
                    .optString("dataURL", "");
            String tradeURL = jsonObject.getJSONObject("connectionurls")
                    .optString("tradeURL", "");
            String tradeKey = jsonObject.getJSONObject("connectionurls")
                    .optString("tradeServerKey", "");
            String traderID = "";
            String traderWebLoginURL = "";
            // Only the first broker is read; a missing or empty brokerList leaves both trader
            // fields empty. Example: {"connectionurls":{"dataURL":"d"},"brokerList":[{"id":"7"}]}
            // gives dataURL d, empty trade URL and key, trader ID 7 and an empty web login URL.
            JSONArray brokersArray = jsonObject.optJSONArray("brokerList");
            if(brokersArray != null && brokersArray.length()>=1){
                traderID = brokersArray.getJSONObject(0).optString("id", "");
                traderWebLoginURL = brokersArray.getJSONObject(0).optString("webLoginURL", "");
            }
            if (listener != null) {
                listener.onSettingsLoaded(new UrlModeConnectionSettings(this.urlMode, dataURL, tradeURL, tradeKey, traderID, traderWebLoginURL));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Merges the attributes stored under the configured key into the root object.
    protected JSONObject mergeUrlMode(JSONObject jsonObject) throws JSONException {
        // The key looked up is the config's channel name; a body without that key is returned
        // unchanged, and a non-object value under it makes getJSONObject throw to the caller.
        if (jsonObject.has(getConfig().getChannel())) {
            JSONObject newAttributes = jsonObject.getJSONObject(getConfig().getChannel());
            JsonUtils.merge(jsonObject, newAttributes);
        }
        return jsonObject;
    }


    @Override
    protected void onRequestError(RequestResponse response, String body) {
        listener.onSettingsLoaded(null);
    }

    @Override
    public String getTag() {
        return "SimpleURLModeSettingsRequest";
    }

    /**
     * The settings URL becomes the request URL, and the mode name is copied unchanged into the
     * settings passed to the listener.
     */
    public void setRequestParams(String urlModeName, String settingsURL) {
        urlMode = urlModeName;
        settingsUrl = settingsURL;
    }

    public void setListener(OnSettingsLoadedListener settingsListener) {
        this.listener = settingsListener;
    }
}
