/*
 * Holds the preferences store and config cache handed in by AppCoreFactory. create() builds both
 * from CoreHolder's CoreModule and CoreSdk's app module, so it needs CoreHolder.init() first and
 * returns a new AppCore on every call.
 */
package com.mirovel.android.bigpara.core;

import core.CoreSdk;

public class AppCore {

    private PreferencesStore preferences;
    private ConfigCache configCache;

    protected AppCore(PreferencesStore preferences, ConfigCache configCache) {
        this.preferences = preferences;
        this.configCache = configCache;
    }

    public static AppCore create() {
        return AppCoreFactory.builder()
                .setCoreModule(CoreHolder.get())
                .setAppModule(CoreSdk.getModule())
                .build()
                .get();
    }

    public ConfigCache getConfigCache() {
        return configCache;
    }

    public PreferencesStore getPreferences() {
        return preferences;
    }
}
