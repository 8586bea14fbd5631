/*
 * Returns the module's current URLMode, throwing NullPointerException with a fixed message if it
 * is null.
 */
package core;

import com.mirovel.android.core.configuration.model.URLMode;

public final class ProvideUrlMode {
    public static URLMode provideUrlMode(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getUrlMode(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
