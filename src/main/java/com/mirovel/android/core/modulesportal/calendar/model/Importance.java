/*
 * Maps numeric importance levels 0 to 3 to constants; fromValue returns NONE for any unknown
 * number, e.g. fromValue(5) gives NONE.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

public enum Importance {
    NONE(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    private int value;

    Importance(int value) {
        this.value = value;
    }

    public static Importance fromValue(int value) {
        for (int i = 0; i < Importance.values().length; i++) {
            if (Importance.values()[i].getValue() == value) {
                return Importance.values()[i];
            }
        }
        return Importance.NONE;
    }

    public int getValue() {
        return value;
    }
}
