package com.mirovel.android.core.modulesportal.converter;

import com.mirovel.android.core.configuration.model.CodeLabelList;

import app.settings.PortalPropertyStore;

import f.a.a;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProvideFromConfigFactory implements a {
    public static CodeLabelList provideFromConfig(ConverterModule instance,
                                                  PortalPropertyStore portalPropertyStore) {
        return dagger.internal.Preconditions.checkNotNull(instance.extractFrom(portalPropertyStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
