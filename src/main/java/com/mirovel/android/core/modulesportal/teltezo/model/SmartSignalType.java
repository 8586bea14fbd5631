/*
 * Signal direction; SmartSignal picks BOTH when neither buy nor sell is positive.
 */
package com.mirovel.android.core.modulesportal.teltezo.model;

public enum SmartSignalType {
    BUY,
    SELL,
    BOTH
}
