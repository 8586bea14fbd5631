/*
 * Pairs each constant with a short key string, and UNKNOWN has an empty key.
 */
package com.mirovel.android.core.configuration.model;

public enum ViopType {
    VADELI("F"),
    OPSIYON("O"),
    UNKNOWN("");
    
    private String key;

    private ViopType(String key) {
        this.key = key;
    }
}
