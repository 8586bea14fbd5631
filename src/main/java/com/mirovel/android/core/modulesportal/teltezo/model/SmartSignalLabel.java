/*
 * Holds one label string, stored as given and returned unchanged by getLabel.
 */
package com.mirovel.android.core.modulesportal.teltezo.model;

public class SmartSignalLabel {

    private String label;

    private SmartSignalLabel(String label) {
        this.label = label;
    }

    public static SmartSignalLabel create(String label) {
        return new SmartSignalLabel(label);
    }

    public String getLabel() {
        return label;
    }
}
