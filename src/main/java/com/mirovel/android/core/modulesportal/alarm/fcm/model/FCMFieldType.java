/*
 * Maps the lowercase field codes last, bid and ask to constants; fromValue is case-sensitive, so
 * "LAST" or null yields NONE.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

public enum FCMFieldType {
    LAST("last"), BID("bid"), ASK("ask"), NONE("");

    private String value;

    FCMFieldType(String value) {
        this.value = value;
    }

    public static FCMFieldType fromValue(String value) {
        for (FCMFieldType type : values()) {
            if (type.getValue().equals(value)) {
                return type;
            }
        }
        return NONE;
    }

    public String getValue() {
        return value;
    }
}
