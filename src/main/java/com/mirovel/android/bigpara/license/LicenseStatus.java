/*
 * Parses a license-check JSON reply into a value object that has no setters. The reply holds three
 * nested objects: create, hurpass and bigparaLicensePage. The constructor is private, so fromJson
 * is the only way to build one. It reads the error code and result string of both create and
 * hurpass. Only when both codes are 0 does it read the session, build the user and copy the ads
 * and buy-button flags onto it. Callers then read the outcome through the getters.
 */
package com.mirovel.android.bigpara.license;

import com.mirovel.android.bigpara.model.hurpass.model.HurpassUser;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseStatus {
    private boolean success;
    private int hurpassErrorCode;
    private String hurpassResultString;
    private int createErrorCode;
    private String createResultString;
    private HurpassUser user;
    private boolean showAds;
    private boolean showBuyBtn;

    private String type;

    private LicenseStatus(boolean success, int hurpassErrorCode, String hurpassResultString, int createErrorCode, String createResultString, HurpassUser user, boolean showAds, boolean showBuyBtn, boolean showRandom, String type) {
        this.success = success;
        this.hurpassErrorCode = hurpassErrorCode;
        this.hurpassResultString = hurpassResultString;
        this.createErrorCode = createErrorCode;
        this.createResultString = createResultString;
        this.user = user;
        this.showAds = showAds;
        this.showBuyBtn = showBuyBtn;
        this.type = type;
    }

    /**
     * Throws JSONException when any of the three objects, either resultString, showRandom or type
     * is missing, even when the check failed, so every reply must carry them all.
     */
    public static LicenseStatus fromJson(JSONObject jsonObject) throws JSONException {
        JSONObject create = jsonObject.getJSONObject("create");
        JSONObject hurpass = jsonObject.getJSONObject("hurpass");
        JSONObject bigparaLicensePage = jsonObject.getJSONObject("bigparaLicensePage");
        boolean success;
        // A missing errorCode becomes -1 instead of throwing, which forces success to false; for
        // example hurpass {resultString:"x"} gives hurpassErrorCode -1.
        int hurpassErrorCode = hurpass.optInt("errorCode", -1);
        String hurpassResultString = hurpass.getString("resultString");
        int createErrorCode = create.optInt("errorCode", -1);
        String createResultString = create.getString("resultString");

        boolean showRandom = bigparaLicensePage.getBoolean("showRandom");
        String type = bigparaLicensePage.getString("type");


        HurpassUser user = null;
        // Defaults for the failure path: no user, no ads and a visible buy button.
        boolean showAds = false;
        boolean showBuyBtn = true;
        // Both codes must be exactly 0; a create code of 0 with a hurpass code of 5 still leaves
        // user null, so callers must check isSuccess before using getUser.
        if (createErrorCode == 0 && hurpassErrorCode == 0) {
            success = true;
            // On this path hurpassSession, sessionId, showAds and showBuyBtn are all required, and
            // a missing one throws; only showLevel1Warning falls back to false.
            JSONObject hurpassSession = hurpass.getJSONObject("hurpassSession");
            user = HurpassUser.parse(hurpassSession.getJSONObject("hurpassUser"));
            user.setSessionId(hurpassSession.getString("sessionId"));
            showAds = hurpass.getBoolean("showAds");
            showBuyBtn = hurpass.getBoolean("showBuyBtn");
            // The buy-button flag is stored both in this object and on the user, so the two copies
            // hold the same value.
            user.setShowLicenseBuyButton(showBuyBtn);
            user.setShowLevel1Warning(hurpass.optBoolean("showLevel1Warning", false));
        } else {
            success = false;
        }

        return new LicenseStatus(success, hurpassErrorCode, hurpassResultString, createErrorCode, createResultString, user, showAds, showBuyBtn, showRandom, type);
    }

    public int getCreateErrorCode() {
        return createErrorCode;
    }

    public String getCreateResultString() {
        return createResultString;
    }

    public int getHurpassErrorCode() {
        return hurpassErrorCode;
    }

    public String getHurpassResultString() {
        return hurpassResultString;
    }

    /**
     * Null unless isSuccess is true.
     */
    public HurpassUser getUser() {
        return user;
    }

    public String getType() {
        return type;
    }

    public boolean isShowAds() {
        return showAds;
    }

    public boolean isShowBuyBtn() {
        return showBuyBtn;
    }

    public boolean isSuccess() {
        return success;
    }
}
