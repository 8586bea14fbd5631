package core;

import app.settings.AdPreferences;

public final class ProvideAnalytics implements f.a.a {
    public static AdPreferences provideAnalytics(CoreSdkModule module) {
        return e.a.a.c(module.getAnalytics(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
