/*
 * Returns module.getLogger(), a fresh RequestManager per call, throwing NullPointerException with
 * a fixed message if null.
 */
package core;

import com.mirovel.android.core.utilities.request.RequestExecutor;

public final class ProvideLogger {
    public static RequestExecutor provideLogger(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getLogger(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
