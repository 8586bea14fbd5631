package app.market.page.di;

import app.signals.request.SignalListRequest;

import f.a.a;

public final class SignalModule implements a {
  public static SignalListRequest provideSignalRepository(PageModule instance) {
    SignalListRequest signalRepository = instance.createSignalRepository();
    dagger.internal.Preconditions.checkNotNull(signalRepository, "Cannot return null from a non-@Nullable @Provides method");
    return signalRepository;
  }
}
