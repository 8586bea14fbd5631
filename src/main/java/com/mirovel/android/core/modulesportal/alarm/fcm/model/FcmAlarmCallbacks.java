/*
 * Groups result notifications for adding news, price and signal alarms, each method taking the
 * request's FcmRequestParams.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

public class FcmAlarmCallbacks {
    public void notifyNewsAlarmAddResult(FcmRequestParams requestParams){
        throw null;
    }

    public void notifyPriceAlarmAddResult(FcmRequestParams requestParams){
        throw null;
    }

    public void notifySignalAlarmAddResult(FcmRequestParams requestParams){
        throw null;
    }
}
