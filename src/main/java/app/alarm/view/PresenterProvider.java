/*
 * Dagger Factory handing out the presenter stored in AppModule, so each get() returns the
 * reference the module was built with.
 */
package app.alarm.view;

import dagger.internal.Factory;

public final class PresenterProvider implements Factory<AlarmViewAdapter> {
    private final AppModule module;

    public PresenterProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public AlarmViewAdapter get() {
        AlarmViewAdapter presenter = this.module.getPresenter();
        // A module constructed with a null presenter fails here with NullPointerException and this
        // message.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    public static AlarmViewAdapter provide(AppModule appModule) {
        AlarmViewAdapter presenter = appModule.getPresenter();
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
