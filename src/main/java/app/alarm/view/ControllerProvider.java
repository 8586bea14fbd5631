/*
 * Adapts AppModule.getController to a Dagger Factory for the configuration update task. get() asks
 * the module on every call and keeps no instance.
 */
package app.alarm.view;

import app.request.settings.ConfigurationUpdateTask;

import dagger.internal.Factory;

public final class ControllerProvider implements Factory<ConfigurationUpdateTask> {
    private final AppModule module;

    public ControllerProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public ConfigurationUpdateTask get() {
        ConfigurationUpdateTask controller = this.module.getController();
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null. The static provide() applies the same check without a Factory instance.
        dagger.internal.Preconditions.checkNotNull(controller, "Cannot return null from a non-@Nullable @Provides method");
        return controller;
    }

    public static ConfigurationUpdateTask provide(AppModule appModule) {
        ConfigurationUpdateTask controller = appModule.getController();
        dagger.internal.Preconditions.checkNotNull(controller, "Cannot return null from a non-@Nullable @Provides method");
        return controller;
    }
}
