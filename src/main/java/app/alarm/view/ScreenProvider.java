package app.alarm.view;

import d.a.a.a.x.f.status.CheckStatusRequest;

import f.a.a;

public final class ScreenProvider implements a<CheckStatusRequest> {
    private final AppModule module;

    public ScreenProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public CheckStatusRequest get() {
        CheckStatusRequest screen = this.module.getScreen();
        e.a.a.c(screen, "Cannot return null from a non-@Nullable @Provides method");
        return screen;
    }

    public static CheckStatusRequest provide(AppModule appModule) {
        CheckStatusRequest screen = appModule.getScreen();
        e.a.a.c(screen, "Cannot return null from a non-@Nullable @Provides method");
        return screen;
    }
}
