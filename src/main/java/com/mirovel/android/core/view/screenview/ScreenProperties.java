/*
 * Carries the context a screen is built with: the hosting activity, a dialog, the history and its
 * manager, and a debug flag, all fixed at construction. Only the id can change.
 * ScreenElement.createAndGetScreenView sets it to the element's id before this object is passed to
 * the view's constructor.
 */
package com.mirovel.android.core.view.screenview;

public class ScreenProperties {
    private ScreenDialog screenDialog;
    private boolean debuggable;
    private History history;
    private HistoryManager historyManager;
    private ScreenActivity screenActivity;
    private int id;

    public ScreenProperties(ScreenActivity screenActivity, ScreenDialog screenDialog, History history,
                            HistoryManager historyManager, boolean debuggable) {
        this.screenActivity = screenActivity;
        this.history = history;
        this.historyManager = historyManager;
        this.debuggable = debuggable;
        this.screenDialog = screenDialog;
    }

    public History getHistory() {
        return history;
    }

    public HistoryManager getHistoryManager() {
        return historyManager;
    }

    public int getId() {
        return id;
    }

    public ScreenActivity getScreenActivity() {
        return screenActivity;
    }

    public ScreenDialog getScreenDialog() {
        return screenDialog;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public void setId(int id) {
        this.id = id;
    }
}
