/*
 * Pairs a SmartSignalExplorer with an active flag and a message, set once through create and read
 * back through getters.
 */
package com.mirovel.android.core.modulesportal.teltezo.model;

public class SmartSignalExplorerState {

    private String message;
    private SmartSignalExplorer explorer;
    private boolean active;

    private SmartSignalExplorerState(SmartSignalExplorer explorer, boolean active, String result, String message) {
        this.explorer = explorer;
        this.active = active;
        this.message = message;
    }

    /**
     * No field can change after construction; explorer and message are stored exactly as given,
     * null included.
     */
    public static SmartSignalExplorerState create(SmartSignalExplorer explorer, boolean active, String result, String message) {
        return new SmartSignalExplorerState(explorer, active, result, message);
    }

    public String getMessage() {
        return message;
    }

    public SmartSignalExplorer getExplorer() {
        return explorer;
    }

    public boolean isActive() {
        return active;
    }
}
