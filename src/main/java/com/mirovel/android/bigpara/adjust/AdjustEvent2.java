/*
 * Holds one event's token, value, parameter and FAdjust.Type. Instances come only from create, and
 * AdjustRequestModule passes them on to build a request.
 */
package com.mirovel.android.bigpara.adjust;

import com.mirovel.android.bigpara.utils.FAdjust;

public class AdjustEvent2 {
    private FAdjust.Type eventType;
    private String eventToken;
    private String eventValue;
    private String eventParam;

    /**
     * Starts token and parameter as empty strings, while eventValue and eventType stay null.
     */
    private AdjustEvent2() {
        this.eventToken = "";
        this.eventParam = "";
    }

    /**
     * Yeni bir {@link AdjustEvent2} oluşturur.
     *
     * @param eventToken eventToken
     * @return {@link AdjustEvent2}
     */
    public static AdjustEvent2 create(String eventToken, String campaignName, String adsetName, String eventValue, String adName, String placement, String eventParam,
                                      FAdjust.Type eventType) {
        return new AdjustEvent2(eventToken, campaignName, adsetName, eventValue, adName, placement, eventParam, eventType);
    }

    /**
     * @param eventToken eventToken
     * @param eventValue eventValue
     */
    private AdjustEvent2(String eventToken, String campaignName, String adsetName, String eventValue, String adName, String placement, String eventParam, FAdjust.Type type) {
        this.eventType = type;
        this.eventToken = eventToken;
        this.eventValue = eventValue;
        this.eventParam = eventParam;
    }

    /**
     * @return Type enum elemanı.
     */
    public FAdjust.Type getEventType() {
        return eventType;
    }

    public String getEventToken() {
        return eventToken;
    }

    public String getEventValue() {
        // A null value is reported as an empty string, so callers never get null here.
        // getEventToken and getEventParam return their fields as stored, null included.
        return eventValue == null ? "" : eventValue;
    }

    public String getEventParam() {
        return eventParam;
    }
}
