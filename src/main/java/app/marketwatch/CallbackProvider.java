/*
 * Returns the callback held by the page module and throws with the message instead of ever
 * returning null.
 */
package app.marketwatch;

import dagger.internal.Preconditions;

public final class CallbackProvider {
  public static SymbolGroupCallback provideCallback(MyPagePresenterModule module) {
    SymbolGroupCallback provided = module.getCallback();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
