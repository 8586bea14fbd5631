package app.alarm.view;

import f.a.a;

public final class NotifierProvider implements a<TokenRenewalHelper> {
    private final AppModule module;

    public NotifierProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public TokenRenewalHelper get() {
        TokenRenewalHelper notifier = this.module.getNotifier();
        e.a.a.c(notifier, "Cannot return null from a non-@Nullable @Provides method");
        return notifier;
    }

    public static TokenRenewalHelper provide(AppModule appModule) {
        TokenRenewalHelper notifier = appModule.getNotifier();
        e.a.a.c(notifier, "Cannot return null from a non-@Nullable @Provides method");
        return notifier;
    }
}
