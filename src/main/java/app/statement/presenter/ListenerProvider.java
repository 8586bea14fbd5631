/*
 * Passes the module's listener to StatementComponent, so a module built with a null listener fails
 * here with a NullPointerException.
 */
package app.statement.presenter;

public final class ListenerProvider {
  public static StatementListener provideListener(StatementModule instance) {
    StatementListener listener = instance.provideListener();
    dagger.internal.Preconditions.checkNotNull(listener, "Cannot return null from a non-@Nullable @Provides method");
    return listener;
  }
}
