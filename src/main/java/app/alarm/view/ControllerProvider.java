package app.alarm.view;

import app.request.settings.ConfigurationUpdateTask;

import f.a.a;

public final class ControllerProvider implements a<ConfigurationUpdateTask> {
    private final AppModule module;

    public ControllerProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public ConfigurationUpdateTask get() {
        ConfigurationUpdateTask controller = this.module.getController();
        e.a.a.c(controller, "Cannot return null from a non-@Nullable @Provides method");
        return controller;
    }

    public static ConfigurationUpdateTask provide(AppModule appModule) {
        ConfigurationUpdateTask controller = appModule.getController();
        e.a.a.c(controller, "Cannot return null from a non-@Nullable @Provides method");
        return controller;
    }
}
