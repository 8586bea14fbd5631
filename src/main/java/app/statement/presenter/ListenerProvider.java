package app.statement.presenter;

import f.a.a;

public final class ListenerProvider implements a {
  public static StatementListener provideListener(StatementModule instance) {
    StatementListener listener = instance.provideListener();
    dagger.internal.Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
