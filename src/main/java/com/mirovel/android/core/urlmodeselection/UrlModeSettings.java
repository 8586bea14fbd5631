/*
 * Persistable record of a chosen URL mode and its connection details, stored as a JSON object of
 * eight string fields. toJSON and fromJSON use the same keys, so a stored object reads back into
 * the same values. The no-argument constructor leaves every field as an empty string for fromJSON
 * to fill.
 */
package com.mirovel.android.core.urlmodeselection;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import org.json.JSONException;
import org.json.JSONObject;

public class UrlModeSettings extends JsonObjectStorable {
    private String urlMode = "";
    private String dataUrl = "";
    private String tradeUrl = "";
    private String tradeKey = "";
    private String traderId = "";
    private String settingsUrl = "";
    private String traderWebLoginUrl = "";
    private String tradeSslVerifyType = "";


    public String getDataUrl() {
        return dataUrl;
    }

    public String getSettingsUrl() {
        return settingsUrl;
    }

    public String getTradeKey() {
        return tradeKey;
    }

    public String getTradeSslVerifyType() {
        return tradeSslVerifyType;
    }

    public String getTradeUrl() {
        return tradeUrl;
    }

    public String getTraderId() {
        return traderId;
    }

    public String getTraderWebLoginUrl() {
        return traderWebLoginUrl;
    }

    public String getUrlMode() {
        return urlMode;
    }

    public UrlModeSettings() {
        super();
    }

    /**
     * Parameter order differs from field order: the settings URL comes second, and the SSL verify
     * type comes last, after the web login URL.
     */
    public UrlModeSettings(String urlModeParam, String settingsParam, String dataUrlParam, String tradeUrlParam, String tradeKeyParam, String traderIdParam, String traderWebLoginUrlParam,
                           String tradeSslVerifyTypeParam) {
        super();
        settingsUrl = settingsParam;
        urlMode = urlModeParam;
        dataUrl = dataUrlParam;
        tradeUrl = tradeUrlParam;
        tradeKey = tradeKeyParam;
        traderId = traderIdParam;
        traderWebLoginUrl = traderWebLoginUrlParam;
        tradeSslVerifyType = tradeSslVerifyTypeParam;

    }


    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException for any missing key, so an object lacking one of the
        // eight keys fails to load, and the fields read before the failing key have already been
        // overwritten.
        urlMode = jsonObject.getString("urlMode");
        settingsUrl = jsonObject.getString("settingsURL");
        dataUrl = jsonObject.getString("dataURL");
        tradeUrl = jsonObject.getString("tradeURL");
        tradeKey = jsonObject.getString("tradeKey");
        traderId = jsonObject.getString("traderId");
        tradeSslVerifyType = jsonObject.getString("tradeSslVerifyType");
        traderWebLoginUrl = jsonObject.getString("traderWebLoginURL");


    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // Values go under exactly the keys fromJSON reads. JSONObject.put drops a key whose value
        // is null, so a null field written here cannot be read back by fromJSON.
        JSONObject result = new JSONObject();
        result.put("urlMode", urlMode);
        result.put("settingsURL", settingsUrl);
        result.put("dataURL", dataUrl);
        result.put("tradeURL", tradeUrl);
        result.put("tradeKey", tradeKey);
        result.put("traderId", traderId);
        result.put("tradeSslVerifyType", tradeSslVerifyType);
        result.put("traderWebLoginURL", traderWebLoginUrl);

        return result;
    }

}
