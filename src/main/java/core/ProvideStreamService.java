/*
 * Returns the module's LastModifiedStore from getStreamService, throwing NullPointerException with
 * a fixed message when it is null.
 */
package core;

import app.settings.LastModifiedStore;

public final class ProvideStreamService {
    public static LastModifiedStore provideStreamService(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getStreamService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
