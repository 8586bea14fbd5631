package com.mirovel.android.core.modulesportal.teltezo.model;

public class SmartSignalExplorerState {

    private String title;
    private SmartSignalExplorer explorer;
    private boolean active;

    private SmartSignalExplorerState(SmartSignalExplorer explorer, boolean active, String title, String widgetTitle) {
        this.explorer = explorer;
        this.active = active;
        this.title = widgetTitle;
    }

    public static SmartSignalExplorerState create(SmartSignalExplorer explorer, boolean active, String title, String widgetTitle) {
        return new SmartSignalExplorerState(explorer, active, title, widgetTitle);
    }

    public String getTitle() {
        return title;
    }

    public SmartSignalExplorer getExplorer() {
        return explorer;
    }

    public boolean isActive() {
        return active;
    }
}
