/*
 * Returns the module's PortalPropertyStore from getQuoteService, throwing NullPointerException
 * with a fixed message when it is null.
 */
package core;

import app.settings.PortalPropertyStore;

public final class ProvideQuoteService {
    public static PortalPropertyStore provideQuoteService(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getQuoteService(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
