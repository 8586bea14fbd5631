/*
 * Maps comparison codes such as "GTE" or "LT" to comparison constants; fromValue needs an exact,
 * case-sensitive match and returns NONE for null, unknown or empty input.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

public enum FCMConditionType {
    GREATER_OR_EQUAL("GTE"), LOWER_OR_EQUAL("LTE"), EQUAL("E"), GREATER("GT"), LOWER("LT"), NONE("");

    private String value;

    FCMConditionType(String value) {
        this.value = value;
    }

    public static FCMConditionType fromValue(String value) {
        for (FCMConditionType type : values()) {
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
