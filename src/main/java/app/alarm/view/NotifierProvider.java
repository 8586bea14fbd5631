/*
 * Dagger Factory producing the token renewal helper through AppModule.getNotifier. It holds only
 * the module, not a helper.
 */
package app.alarm.view;

import dagger.internal.Factory;

public final class NotifierProvider implements Factory<TokenRenewalHelper> {
    private final AppModule module;

    public NotifierProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public TokenRenewalHelper get() {
        TokenRenewalHelper notifier = this.module.getNotifier();
        // Rejects a null helper with NullPointerException and this message, and provide() does the
        // same statically.
        dagger.internal.Preconditions.checkNotNull(notifier, "Cannot return null from a non-@Nullable @Provides method");
        return notifier;
    }

    public static TokenRenewalHelper provide(AppModule appModule) {
        TokenRenewalHelper notifier = appModule.getNotifier();
        dagger.internal.Preconditions.checkNotNull(notifier, "Cannot return null from a non-@Nullable @Provides method");
        return notifier;
    }
}
