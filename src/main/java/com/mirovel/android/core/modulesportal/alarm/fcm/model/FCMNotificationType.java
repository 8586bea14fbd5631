/*
 * Maps notification mode strings to constants, including the combined "dataAndNotification";
 * fromValue compares exactly, so any other spelling, null or the empty string gives NONE.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

public enum FCMNotificationType {
    DATA("data"), NOTIFICATION("notification"), DATA_AND_NOTIFICATION("dataAndNotification"), NONE("");

    private String value;

    FCMNotificationType(String value) {
        this.value = value;
    }

    public static FCMNotificationType fromValue(String value) {
        for (FCMNotificationType type : values()) {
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
