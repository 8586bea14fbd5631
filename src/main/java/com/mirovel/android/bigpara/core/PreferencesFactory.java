/*
 * Gets the shared PreferencesStore from the CoreModule, which rebinds it to the given storage. A
 * null result throws a NullPointerException with the message below.
 */
package com.mirovel.android.bigpara.core;

import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;
import dagger.internal.Preconditions;

public final class PreferencesFactory {

    public static PreferencesStore providePreferences(CoreModule coreModule, Storage storage,
            ObjectStore injectedSerializer) {
        final PreferencesStore store = coreModule.providePreferencesWithDefaults(storage, injectedSerializer);
        return Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    }

}
