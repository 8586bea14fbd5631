/*
 * Enumerates five alarm validation failures: missing symbol, value, operator or item, or a
 * non-numeric value.
 */
package com.mirovel.android.core.modulesportal.alarm.model;

public enum AlarmValidationError {
    SYMBOL_NOT_SET,
    VALUE_NOT_SET,
    VALUE_NOT_NUMBER,
    OPERATOR_NOT_SET,
    ALARM_ITEM_NOT_SET
}
