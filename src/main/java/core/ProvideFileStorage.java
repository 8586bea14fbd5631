/*
 * Returns the module's file Storage, throwing NullPointerException with a fixed message when it is
 * null.
 */
package core;

import com.mirovel.android.core.utilities.storage.Storage;

public final class ProvideFileStorage {
    public static Storage provideFileStorage(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getFileStorage(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
