/*
 * News source keys; parseEntity compares a source with KAP's key to prefix titles.
 */
package com.mirovel.android.core.modulesportal.news3.model;

public enum News3Source {
    FRKS("FRKS"),
    KAP("KAP"),
    DHA("DHA");

    private String key;

    News3Source(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
