/*
 * Builds an explorer result set from a JSON object by turning each entry of its explorerResults
 * array into a SmartSignalSecurity resolved against a SymbolStore. The resulting object exposes
 * that list of securities.
 */
package com.mirovel.android.core.modulesportal.teltezo.model;

import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import app.settings.SymbolStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmartSignalExplorer {

    private List<SmartSignalSecurity> securities;

    private SmartSignalExplorer(String name, int interval, int replyInterval, List<SmartSignalSecurity> smartSignalSecurities,
                                FDate lastUpdate, FDate nextUpdate) {
        this.securities = smartSignalSecurities;
    }

    public static SmartSignalExplorer create(String name, int interval, int replyInterval, List<SmartSignalSecurity> smartSignalSecurities,
                                             FDate lastUpdate, FDate nextUpdate) {
        return new SmartSignalExplorer(name, interval, replyInterval, smartSignalSecurities, lastUpdate, nextUpdate);
    }

    /**
     * Each getX call here throws JSONException when its key is missing or has the wrong type. A
     * failure inside SmartSignalSecurity.createFromJSON throws the same way, so one malformed
     * result aborts the whole explorer.
     */
    public static SmartSignalExplorer createFromJSON(JSONObject json, SymbolStore symbolStore) throws JSONException {
        String name = json.getString("name");
        int interval = json.getInt("interval");
        int replyInterval = json.getInt("replyInterval");
        JSONArray explorerResults = json.getJSONArray("explorerResults");

        FDate lastUpdate = DateUtils.toDate(json.getLong("lastUpdate"));
        FDate nextUpdate = DateUtils.toDate(json.getLong("nextUpdate"));

        List<SmartSignalSecurity> smartSignalSecurities = new ArrayList<>();
        for (int s = 0; s < explorerResults.length(); s++) {
            // A null result means the symbol store could not resolve that security's name. Such
            // entries are dropped, so the list can be shorter than explorerResults.
            if (SmartSignalSecurity.createFromJSON(explorerResults.getJSONObject(s), symbolStore) != null) {
                smartSignalSecurities.add(SmartSignalSecurity.createFromJSON(explorerResults.getJSONObject(s), symbolStore));
            }
        }

        return create(name, interval, replyInterval, smartSignalSecurities, lastUpdate, nextUpdate);
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object.
     */
    public List<SmartSignalSecurity> getSecurities() {
        return securities;
    }
}
