/*
 * Holds an app message received from a server: text, link, button labels, a continue flag, an
 * intro URL and a license description, all read from a JSON object. create builds an instance and
 * fills it through fromJSON. fromJSON also copies every top-level key into extras as a string and
 * may replace the shared FDate.turkeyZone. updateMessage and updateLicense later overwrite some of
 * the fields from a partial payload and leave extras alone. toJSON writes back only extras, so the
 * saved form is the data from fromJSON calls, with every value as a string.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.date.FDate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

public class AppMessage extends JsonObjectStorable {

    private String message = "";
    private String link = "";
    /**
     * Starts as true. It ends up true only when "iscontinue" equals 1, so a missing key gives true
     * and a value such as 0 or 2 gives false.
     */
    private boolean isContinue = true;

    private String messageButtonLabel = "";
    private String linkButtonLabel = "";
    private String introWebUrl = "";

    /**
     * Stays 0 when "csv" is missing or not numeric, because optInt falls back to 0.
     */
    private int csv = 0;
    /* Müşteriye açıklama yapan metin */
    private String licenseDesc = "";

    /**
     * Maps each JSON key to its string value. fromJSON adds to this map and never clears it, so a
     * second fromJSON on the same instance keeps keys that the new payload lacks.
     */
    private Map<String, String> extras = new HashMap<>();

    /**
     * Protected, so instances come from create or from subclasses.
     */
    protected AppMessage() {

    }

    public static AppMessage create(JSONObject json) throws JSONException {
        AppMessage appMessage = new AppMessage();
        appMessage.fromJSON(json);
        return appMessage;
    }

    public int getCsv() {
        return csv;
    }

    public String getIntroWebUrl() {
        return introWebUrl;
    }

    public String getLicenseDesc() {
        return licenseDesc;
    }

    public String getLinkButtonLabel() {
        return linkButtonLabel;
    }

    public String getMessageButtonLabel() {
        return messageButtonLabel;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {

        csv = json.optInt("csv");
        message = json.optString("message", "");
        link = json.optString("link", "");
        // A missing key counts as 1, so the default is to continue.
        isContinue = json.optInt("iscontinue", 1) == 1;

        // When a label key is missing, a fixed default label is used instead of an empty string,
        // so the buttons always have text.
        messageButtonLabel = json.optString("messageBtnLbl", "Tamam");
        linkButtonLabel = json.optString("linkBtnLbl", "Git");

        introWebUrl = json.optString("introWebURL", "");

        int marketOnSymbolField = json.optInt("mosf", 1);
        int marketOnSymbolNewListField = json.optInt("mosnf", 1);

        licenseDesc = json.optString("licenseDesc", "");
        String shtlm = json.optString("showTradeLoginMessage", "0");
        if ("1".equals(shtlm)) {
        }

        // When "timezone" is present, this replaces the static FDate.turkeyZone that all users of
        // FDate share. TimeZone.getTimeZone returns GMT for an id it does not recognise.
        if (json.has("timezone")) {
            FDate.turkeyZone = TimeZone.getTimeZone(json.getString("timezone"));
        }
        if (json.has("timezone")) {
            FDate.turkeyZone = TimeZone.getTimeZone(json.getString("timezone"));
        }
        if (json.has("timezone")) {
            FDate.turkeyZone = TimeZone.getTimeZone(json.getString("timezone"));
        }

        // Copies every top-level key, including those already read into fields, through optString.
        // For example, "csv": 3 is stored as "3".
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            extras.put(key, json.optString(key, ""));
        }


    }

    public String getLink() {
        return link;
    }

    public String getMessage() {
        return message;
    }

    public boolean isContinue() {
        return isContinue;
    }

    /**
     * Replaces only licenseDesc. If the key is missing, licenseDesc is cleared to "" and does not
     * keep its old value.
     */
    public void updateLicense(JSONObject json) {

        licenseDesc = json.optString("licenseDesc", "");
        String shtlm = json.optString("showTradeLoginMessage", "0");
        if ("1".equals(shtlm)) {
        }
    }

    /**
     * Overwrites the message fields, using the same keys and defaults as fromJSON. csv,
     * licenseDesc and extras stay as they were, so toJSON still reports the earlier payload.
     */
    public void updateMessage(JSONObject json) {

        isContinue = json.optInt("iscontinue", 1) == 1;
        link = json.optString("link", "");
        message = json.optString("message", "");

        messageButtonLabel = json.optString("messageBtnLbl", "Tamam");
        linkButtonLabel = json.optString("linkBtnLbl", "Git");

        introWebUrl = json.optString("introWebURL", "");

    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }

    @Override
    public String toString() {
        return "";
    }

}
