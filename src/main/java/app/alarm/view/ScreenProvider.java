/*
 * Dagger Factory for the status check request, obtained through AppModule.getScreen, which calls
 * CheckStatusRequest.create() each time.
 */
package app.alarm.view;

import d.a.a.a.x.f.status.CheckStatusRequest;

import dagger.internal.Factory;

public final class ScreenProvider implements Factory<CheckStatusRequest> {
    private final AppModule module;

    public ScreenProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public CheckStatusRequest get() {
        CheckStatusRequest screen = this.module.getScreen();
        // A null from the module raises NullPointerException with this message. provide() applies
        // the same check without an instance.
        dagger.internal.Preconditions.checkNotNull(screen, "Cannot return null from a non-@Nullable @Provides method");
        return screen;
    }

    public static CheckStatusRequest provide(AppModule appModule) {
        CheckStatusRequest screen = appModule.getScreen();
        dagger.internal.Preconditions.checkNotNull(screen, "Cannot return null from a non-@Nullable @Provides method");
        return screen;
    }
}
