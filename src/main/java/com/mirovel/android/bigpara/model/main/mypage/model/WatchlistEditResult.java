/*
 * Parses the server's reply to a watchlist change and keeps the originating WatchlistEdit, so
 * callers can tell which change the reply answers.
 */
package com.mirovel.android.bigpara.model.main.mypage.model;

import org.json.JSONException;
import org.json.JSONObject;

public class WatchlistEditResult {

    private WatchlistEdit request;
    private boolean success;

    private String resultString;

    private WatchlistEditResult(WatchlistEdit request, boolean success, int tokenErrorCode, int watchlistErrorCode, String tokenVal, String resultString) {
        this.request = request;
        this.success = success;
        this.resultString = resultString;
    }

    /**
     * Both the "token" and "watchlist" objects must be present with their errorCode, tokenVal and
     * resultString fields, or JSONException is thrown.
     */
    public static WatchlistEditResult parse(JSONObject jsonObject, WatchlistEdit request) throws JSONException {
        JSONObject tokenJsonObject = jsonObject.getJSONObject("token");
        int tokenErrorCode = tokenJsonObject.getInt("errorCode");
        String tokenVal = tokenJsonObject.getString("tokenVal");

        JSONObject watchlistJsonObject = jsonObject.getJSONObject("watchlist");
        int watchlistErrorCode = watchlistJsonObject.getInt("errorCode");
        String resultString = watchlistJsonObject.getString("resultString");

        // Success needs both error codes to be zero: a token code of 0 with a watchlist code of 3
        // gives false.
        boolean success = (tokenErrorCode == 0 && watchlistErrorCode == 0);
        WatchlistEditResult watchlistEditResult = new WatchlistEditResult(request, success, tokenErrorCode, watchlistErrorCode, tokenVal, resultString);

        return watchlistEditResult;
    }

    public WatchlistEdit getRequest() {
        return request;
    }

    /**
     * Kept whether or not the change succeeded.
     */
    public String getResultString() {
        return resultString;
    }

    public boolean isSuccess() {
        return success;
    }

}
