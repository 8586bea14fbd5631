/*
 * Enumerates URL modes, each pairing a description with a debug flag read through isDebugAllowed.
 * RELEASE is the only constant with the flag false, and CUSTOM carries an empty description.
 */
package com.mirovel.android.core.configuration.model;

public enum URLMode {
    DEV("Provider: mobiledev.provider.example", true),
    TEST("Provider: mobiletest.provider.example", true),
    PROD("Release mode, debuggable", true),
    RELEASE("Release Mode:", false),
    CUSTOM("", true);
    
    private String description;
    private boolean isDebugAllowed;

    private URLMode(String description, boolean isDebugAllowed) {
        this.description = description;
        this.isDebugAllowed = isDebugAllowed;
    }

    public boolean isDebugAllowed() {
        return this.isDebugAllowed;
    }
}
