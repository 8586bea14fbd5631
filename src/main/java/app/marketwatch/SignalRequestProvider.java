/*
 * Returns the symbol-by-name request created by the page module and throws with the message rather
 * than ever returning null.
 */
package app.marketwatch;

import app.symbolsearch.SymbolByNameRequest;
import dagger.internal.Preconditions;

public final class SignalRequestProvider {
  public static SymbolByNameRequest provideSignalRequest(MyPagePresenterModule module) {
    SymbolByNameRequest provided = module.provideSignalRequest();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
