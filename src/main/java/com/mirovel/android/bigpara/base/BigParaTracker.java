package com.mirovel.android.bigpara.base;

import app.settings.AppInfo;
import core.CoreSdk;

public class BigParaTracker extends AnalyticsTracker {

    public BigParaTracker() {
        super();
        // keep the logging as CoreSdk set it up: on for a debuggable app, under the app's label
        if (CoreSdk.isInitialized()) {
            AppInfo appInfo = CoreSdk.getSessionManager();
            setEnabled(appInfo.isDebuggable(), appInfo.getAppLabel());
        }
    }
}
