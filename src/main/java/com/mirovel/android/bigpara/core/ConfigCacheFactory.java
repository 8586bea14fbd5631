/*
 * Delegates ConfigCache creation to the given CoreModule. A null result becomes a
 * NullPointerException with the message below, so callers never receive null.
 */
package com.mirovel.android.bigpara.core;

import com.mirovel.android.core.utilities.storage.Storage;
import dagger.internal.Preconditions;
import app.settings.AppInfo;
import app.settings.PortalPropertyStore;

public final class ConfigCacheFactory {

    public static ConfigCache provideConfigCache(CoreModule coreModule, AppInfo appInfo, Storage storage, PortalPropertyStore portalPropertyStore) {
        final ConfigCache cache = coreModule.provideConfigCache(appInfo, storage, portalPropertyStore);
        return Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
    }
}
