/*
 * Four period choices, each pairing a core ChangeType with a display label; getDisplayNames and
 * fromDisplayName convert between labels and constants.
 */
package com.mirovel.android.bigpara.model.tools.profitlosscalculation;

import android.text.Html;

import com.mirovel.android.core.modulesportal.profitlosscalculation.model.ChangeType;

import java.util.ArrayList;
import java.util.List;

public enum DovizChangeType {
    DAILY(ChangeType.DAILY, "Bugün"),
    WEEKLY(ChangeType.WEEKLY, "Bu Hafta"),
    MONTHLY(ChangeType.MONTHLY, "Bu Ay"),
    YEARLY(ChangeType.YEARLY, "Bu Yıl");

    private ChangeType changeType;
    private String displayName;

    DovizChangeType(ChangeType type, String name) {
        this.changeType = type;
        this.displayName = name;
    }

    public ChangeType getChangeType() {
        return this.changeType;
    }


    /**
     * The label goes through String.format with hex code f97b00 when highlighted and 000000
     * otherwise, and the result is parsed as HTML.
     */
    public CharSequence getDisplayName(boolean highlighted) {
        String displayName = this.displayName;
        String colorCode = highlighted ? "f97b00" : "000000";
        return Html.fromHtml(String.format(displayName, colorCode));
    }


    /**
     * Compares with String.equals against each stored label and returns DAILY when nothing
     * matches, null included.
     */
    public static DovizChangeType fromDisplayName(CharSequence displayName) {
        DovizChangeType[] types = values();
        int count = types.length;
        for (int index = 0; index < count; ++index) {
            DovizChangeType type = types[index];
            if (type.displayName.equals(displayName)) {
                return type;
            }
        }

        return DAILY;
    }

    /**
     * Labels come out in declaration order, so a position in this list maps back to the constant
     * at the same index of values().
     */
    public static List<String> getDisplayNames() {
        List<String> names = new ArrayList<>();
        DovizChangeType[] types = values();
        int count = types.length;
        for (int index = 0; index < count; ++index) {
            DovizChangeType type = types[index];
            names.add(type.displayName);
        }

        return names;
    }
}
