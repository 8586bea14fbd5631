/*
 * Returns the module's in-memory ObjectStore, throwing NullPointerException with a fixed message
 * when it is null.
 */
package core;

import com.mirovel.android.core.utilities.storage.ObjectStore;

public final class ProvideKeyValueStore {
    public static ObjectStore provideKeyValueStore(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getKeyValueStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
