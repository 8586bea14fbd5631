package com.mirovel.android.core.modulesportal.alarm.fcm.model;

public class FcmAlarmCallbacks {
    public void notifyCreated(FcmRequestParams requestParams){
        throw null;
    }

    public void notifyRemoved(FcmRequestParams requestParams){
        throw null;
    }

    public void notifyUpdated(FcmRequestParams requestParams){
        throw null;
    }
}
