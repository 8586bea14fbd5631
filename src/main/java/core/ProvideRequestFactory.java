/*
 * Returns the module's OkHttpClientFactory, throwing NullPointerException with a fixed message
 * when the module holds none.
 */
package core;

import com.mirovel.android.core.utilities.request.OkHttpClientFactory;

public final class ProvideRequestFactory {
    public static OkHttpClientFactory provideRequestFactory(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getRequestFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
