/*
 * Maps a news source key to a display value, with NONE as the fallback for keys that match no
 * entry.
 */
package com.mirovel.android.core.modulesportal.news3.model;

public enum News3SourceType {
    FRKS("FRKS", "Northwind"),
    KAP("KAP", "KAP"),
    DHA("DHA", "DHA"),
    NONE("", "");

    private String key;

    private String value;

    News3SourceType(String key, String value) {
        this.key = key;
        this.value = value;
    }


    /**
     * Scans every constant in order; a null or unknown key returns NONE's value.
     */
    public static String getValueByKey(String key) {
        for (News3SourceType type : News3SourceType.values()) {
            if (type.getKey().equals(key))
                return type.getValue();
        }
        return News3SourceType.NONE.getValue();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
