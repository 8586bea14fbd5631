package core;

import app.settings.UrlModeConfig;

public final class ProvideSettings implements f.a.a {
    public static UrlModeConfig provideSettings(CoreSdkModule module) {
        return e.a.a.c(module.getSettings(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
