/*
 * Three alarm kinds, price, news and signal, with no string code attached.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

public enum FCMAlarmType {
    
    PRICE,
    NEWS,
    SIGNAL
}
