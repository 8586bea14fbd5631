/*
 * Returns the page module's new WatchListOptions, throwing with the message instead of returning
 * null.
 */
package app.marketwatch;

import dagger.internal.Preconditions;

public final class ProcessorProvider {
  public static WatchListOptions provideProcessor(MyPagePresenterModule module) {
    WatchListOptions provided = module.createProcessor();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
