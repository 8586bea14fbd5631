/*
 * Provides the from code-label list that the module reads from the portal property store, and
 * throws NullPointerException if the store yields null. It runs on each getConverter call, so each
 * converter gets its own lookup.
 */
package com.mirovel.android.core.modulesportal.converter;

import com.mirovel.android.core.configuration.model.CodeLabelList;

import app.settings.PortalPropertyStore;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProvideFromConfigFactory {
    public static CodeLabelList provideFromConfig(ConverterModule instance,
                                                  PortalPropertyStore portalPropertyStore) {
        return dagger.internal.Preconditions.checkNotNull(instance.extractFrom(portalPropertyStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
