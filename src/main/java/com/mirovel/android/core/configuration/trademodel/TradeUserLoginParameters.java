/*
 * Holds a trader id and a map of string user info for trade login, converted to and from a JSON
 * object with the keys traderId and tradeUserInfo. clear and isEmpty look only at the map, so
 * clear keeps the trader id.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeUserLoginParameters extends JsonObjectStorable {

    protected TradeUserLoginParameters() {

    }

    public static TradeUserLoginParameters create(String traderId, Map<String, String> userInfo) {
        TradeUserLoginParameters model = new TradeUserLoginParameters();
        model.traderId = traderId;
        // The entries are copied into this instance's own HashMap, so later changes to the
        // userInfo map passed in do not reach it.
        model.tradeUserInfo.putAll(userInfo);
        return model;
    }

    public static TradeUserLoginParameters parse(JSONObject json) throws JSONException {
        TradeUserLoginParameters model = new TradeUserLoginParameters();
        model.fromJSON(json);
        return model;
    }

    private String traderId;
    private Map<String, String> tradeUserInfo = new HashMap<>();

    public void clear() {
        tradeUserInfo.clear();
    }

    public boolean isEmpty() {
        return tradeUserInfo.isEmpty();
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        // A null object leaves the instance unchanged. Otherwise traderId and tradeUserInfo are
        // required, and each info value is read as a string. Entries are put into the existing
        // map, so keys already there and absent from the JSON stay, and matching keys are
        // overwritten.
        if (json != null) {
            traderId = json.getString("traderId");
            JSONObject infos = json.getJSONObject("tradeUserInfo");
            Iterator<String> iter = infos.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                tradeUserInfo.put(key, infos.getString(key));
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("traderId", traderId);

        JSONObject infos = new JSONObject();
        for (String key : tradeUserInfo.keySet()) {
            infos.put(key, tradeUserInfo.get(key));
        }
        json.put("tradeUserInfo", infos);

        return json;
    }

    @Override
    public String toString() {
        return "";
    }
}
