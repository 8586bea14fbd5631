/*
 * Lists four change periods, each holding a fixed PivotLabels label, and maps a label back to its
 * period.
 */
package com.mirovel.android.core.modulesportal.profitlosscalculation.model;

import android.content.Context;

import app.pivot.PivotLabels;

public enum ChangeType {
    DAILY(PivotLabels.daily),
    WEEKLY(PivotLabels.weekly),
    MONTHLY(PivotLabels.monthly),
    YEARLY(PivotLabels.yearly);

    private String displayName;

    ChangeType(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Checks periods in declaration order and returns the first whose label equals the given one;
     * null if none matches.
     */
    public static ChangeType fromDisplayName(Context context, String displayName) {
        for (ChangeType changeType : values()) {
            if (changeType.getDisplayName(context).equals(displayName)) {
                return changeType;
            }
        }

        return null;
    }

    public String getDisplayName(Context context) {
        return displayName;
    }

}
