/*
 * Provides the to code-label list through the module's extractTo, and throws NullPointerException
 * rather than handing the converter a null list.
 */
package com.mirovel.android.core.modulesportal.converter;

import com.mirovel.android.core.configuration.model.CodeLabelList;

import app.settings.PortalPropertyStore;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProvideToConfigFactory {
    public static CodeLabelList provideToConfig(ConverterModule instance,
                                                PortalPropertyStore portalPropertyStore) {
        return dagger.internal.Preconditions.checkNotNull(instance.extractTo(portalPropertyStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
