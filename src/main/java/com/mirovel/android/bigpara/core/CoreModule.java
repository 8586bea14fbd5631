/*
 * Owns a single PreferencesStore made in the constructor and hands out that same instance. Each
 * call points it at the Storage passed in, so the latest caller's storage applies to every holder
 * of the store. A ConfigCache, by contrast, is built new on each provideConfigCache call and
 * receives the server extras read from the PortalPropertyStore.
 */
package com.mirovel.android.bigpara.core;

import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;
import app.settings.AppInfo;
import app.settings.PortalPropertyStore;

public class CoreModule {

    private PreferencesStore preferences;

    public CoreModule() {
        preferences = new PreferencesStore();
    }

    public PreferencesStore getUserManager(Storage storage) {
        preferences.setStorage(storage);
        return preferences;
    }

    public ConfigCache provideConfigCache(AppInfo appInfo, Storage storage,
            PortalPropertyStore portalPropertyStore) {
        return new ConfigCache(appInfo, storage, portalPropertyStore.getServerExtras());
    }

    public PreferencesStore providePreferencesWithDefaults(Storage storage, ObjectStore objectStore) {
        preferences.setStorage(storage);
        return preferences;
    }
}
