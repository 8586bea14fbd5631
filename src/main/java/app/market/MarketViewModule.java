/*
 * Unwraps the holder's MarketView and throws from checkNotNull, with the given message, when it is
 * null.
 */
package app.market;

import dagger.internal.Preconditions;

public final class MarketViewModule {

  public static MarketView provideView(MarketViewHolder holder) {
    MarketView view = holder.getView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
