/*
 * Dagger Factory that turns AppModule.getLabelHelper into the NotificationHelper dependency,
 * asking the module on every get().
 */
package app.alarm.view;

import dagger.internal.Factory;

public final class LabelHelperProvider implements Factory<NotificationHelper> {
    private final AppModule module;

    public LabelHelperProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public NotificationHelper get() {
        NotificationHelper labelHelper = this.module.getLabelHelper();
        // A null from the module raises NullPointerException with this message instead of being
        // returned.
        dagger.internal.Preconditions.checkNotNull(labelHelper, "Cannot return null from a non-@Nullable @Provides method");
        return labelHelper;
    }

    public static NotificationHelper provide(AppModule appModule) {
        NotificationHelper labelHelper = appModule.getLabelHelper();
        dagger.internal.Preconditions.checkNotNull(labelHelper, "Cannot return null from a non-@Nullable @Provides method");
        return labelHelper;
    }
}
