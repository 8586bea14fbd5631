/*
 * Returns the symbol selector from the My Page module and throws with the message if it is null.
 */
package app.mypage.request;

import app.symbols.SymbolSelector;
import dagger.internal.Preconditions;

public final class MyPageSelectorProvider {
  public static SymbolSelector provideSymbolSelector(MyPageModule module) {
    SymbolSelector provided = module.provideSymbolSelector();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
