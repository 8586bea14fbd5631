/*
 * Stores a trade session as a cookie, an account selection and login parameters, and saves and
 * restores them as a JSON object. isEmpty and isNullOrEmpty treat a session as empty whenever its
 * login user info map is empty, whatever the cookie or account selection hold.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.modulestrade.model.AccountSelection;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeSessionModel extends JsonObjectStorable {

    public static final TradeSessionModel EMPTY = new TradeSessionModel();

    protected TradeSessionModel() {

    }

    protected String cookie = "";
    protected AccountSelection subAccountList = AccountSelection.EMPTY;
    protected TradeUserLoginParameters tradeUserLoginParameters = TradeUserLoginParameters.create("", new HashMap<>());

    /**
     * Resets the cookie and clears the account selection and the login user info in place, so
     * isEmpty returns true afterwards.
     */
    public void clear() {
        cookie = "";
        subAccountList.clearSelection();
        tradeUserLoginParameters.clear();
    }

    public boolean isEmpty() {
        return tradeUserLoginParameters.isEmpty();
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        cookie = json.optString("cookie", "");
        // A missing nested object reaches the factory as null. TradeUserLoginParameters.parse then
        // returns parameters with a null trader id and an empty user info map.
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

    public static boolean isNullOrEmpty(TradeSessionModel session) {
        return session == null || session == TradeSessionModel.EMPTY || session.isEmpty();
    }
}
