/*
 * Maps a trade-side code string to a constant. It tries a case-insensitive exact match first and
 * then a first-letter fallback, and each constant also carries a display label from PivotLabels.
 */
package com.mirovel.android.core.modulestrade.model;

import app.pivot.PivotLabels;

import d.a.a.a.y.text.StringUtils;

public enum BuySellType {
    EMPTY("-", PivotLabels.dash),
    BUY("A", PivotLabels.buy),
    SELL("S", PivotLabels.sell),

    CANCEL("İ", PivotLabels.cancelRequest),
    OPEN_SALE("AS", PivotLabels.shortSelling),

    /**
     * An empty value is never matched, because fromString compares only non-empty text.
     */
    OTHER("", PivotLabels.dash);

    private String value;
    private String displayName;

    BuySellType(String value, String displayName) {

        this.value = value;
        this.displayName = displayName;
    }

    /**
     * For example, "as" gives OPEN_SALE, "Ax" falls back to BUY, and null, "" or "X" give EMPTY.
     * Upper casing uses the default locale, so under Turkish rules "i" also matches CANCEL.
     */
    public static BuySellType fromString(String text) {
        BuySellType type = BuySellType.EMPTY;
        if (text != null && text.length() > 0) {
            for (BuySellType t : BuySellType.values()) {
                if (text.toUpperCase().equals(t.getValue().toUpperCase())) {
                    type = t;
                }
            }
        }

        if (type == BuySellType.EMPTY) {
            if (StringUtils.isNotEmpty(text)) {
                if (text.startsWith("A") || (text.startsWith("a"))) {
                    type = BuySellType.BUY;
                } else if (text.startsWith("S") || (text.startsWith("s"))) {
                    type = BuySellType.SELL;
                }
            }
        }


        return type;
    }

    public String getValue() {
        return value;
    }
}
