package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.modulestrade.model.AccountSelection;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeSession extends JsonObjectStorable {

    public static final TradeSession EMPTY = new TradeSession();

    protected TradeSession() {

    }

    protected String cookie = "";
    protected AccountSelection subAccountList = AccountSelection.EMPTY;
    protected TradeUserLoginParameters tradeUserLoginParameters = TradeUserLoginParameters.create("", new HashMap<>());

    public void clear() {
        cookie = "";
        subAccountList.clear();
        tradeUserLoginParameters.clear();
    }

    public boolean isEmpty() {
        return tradeUserLoginParameters.isEmpty();
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        cookie = json.optString("cookie", "");
        subAccountList = AccountSelection.createFromJSON(json.optJSONObject("subAccountList"));
        tradeUserLoginParameters = TradeUserLoginParameters.parse(json.optJSONObject("tradeUserLoginParameters"));
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("cookie", cookie);
        json.put("subAccountList", subAccountList.toJSON());
        json.put("tradeUserLoginParameters", tradeUserLoginParameters.toJSON());
        return json;
    }

    @Override
    public String toString() {
        return "";
    }

    public static boolean isNullOrEmpty(TradeSession session) {
        return session == null || session == TradeSession.EMPTY || session.isEmpty();
    }
}
