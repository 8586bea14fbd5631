package com.mirovel.android.bigpara;

import com.mirovel.android.core.configuration.model.URLMode;

public class AppSettings {

    // debug build: CoreSdk refuses URLMode.RELEASE for a debuggable app, and only a debuggable app
    // reads the url mode selection (UrlModeConfig.loadSavedMode)
    private static final boolean DEBUG = true;

    public static final URLMode URL_MODE = DEBUG ? URLMode.PROD : URLMode.RELEASE;
}
