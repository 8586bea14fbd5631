package app.alarm.view;

import f.a.a;

public final class LabelHelperProvider implements a<NotificationHelper> {
    private final AppModule module;

    public LabelHelperProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public NotificationHelper get() {
        NotificationHelper labelHelper = this.module.getLabelHelper();
        e.a.a.c(labelHelper, "Cannot return null from a non-@Nullable @Provides method");
        return labelHelper;
    }

    public static NotificationHelper provide(AppModule appModule) {
        NotificationHelper labelHelper = appModule.getLabelHelper();
        e.a.a.c(labelHelper, "Cannot return null from a non-@Nullable @Provides method");
        return labelHelper;
    }
}
