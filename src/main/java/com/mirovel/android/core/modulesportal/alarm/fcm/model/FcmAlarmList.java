/*
 * Persistable list of alarms read from and written to a JSON array. create parses each element
 * with FcmAlarm.parse and then resolves every alarm's symbol against a SymbolStore; calling
 * fromJSONArray directly skips that resolution step.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

import app.settings.SymbolStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FcmAlarmList extends JsonArrayStorable {

    protected List<FcmAlarm> alarms = new ArrayList<>();

    protected FcmAlarmList() {
    }

    /**
     * Gives a list with no alarms and no symbol resolution, for callers that fill it later.
     */
    public static FcmAlarmList createEmpty() {
        return new FcmAlarmList();
    }

    public static FcmAlarmList create(JSONArray jsonArray, SymbolStore symbolStore) throws JSONException {
        FcmAlarmList fcmAlarmList = createEmpty();
        fcmAlarmList.fromJSONArray(jsonArray);
        fcmAlarmList.resolveSymbols(symbolStore);
        return fcmAlarmList;
    }

    private void resolveSymbols(SymbolStore symbolStore) {

        if (alarms == null)
            return;

        for (FcmAlarm alarm : alarms) {
            alarm.resolveSymbol(symbolStore);
        }
    }

    public List<FcmAlarm> getAlarms() {
        return alarms;
    }

    /**
     * Clears first so the array replaces the current alarms; a non-object element makes
     * getJSONObject throw partway, leaving the alarms parsed so far.
     */
    @Override
    public void fromJSONArray(JSONArray jsonArray) throws JSONException {
        alarms.clear();
        for (int i = 0; i < jsonArray.length(); ++i) {
            alarms.add(FcmAlarm.parse(jsonArray.getJSONObject(i)));
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (FcmAlarm fcmAlarm : alarms) {
            jsonArray.put(fcmAlarm.toJSON());
        }
        return jsonArray;
    }
}
