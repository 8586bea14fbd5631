package app.alarm.view;

import f.a.a;

public final class PresenterProvider implements a<AlarmViewAdapter> {
    private final AppModule module;

    public PresenterProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public AlarmViewAdapter get() {
        AlarmViewAdapter presenter = this.module.getPresenter();
        e.a.a.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    public static AlarmViewAdapter provide(AppModule appModule) {
        AlarmViewAdapter presenter = appModule.getPresenter();
        e.a.a.c(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
