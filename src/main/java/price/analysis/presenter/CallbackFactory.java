/*
 * Supplies the module's listener to the presenter and throws a NullPointerException if the module
 * holds none.
 */
package price.analysis.presenter;

import dagger.internal.Preconditions;

public final class CallbackFactory {

  public static PriceAnalysisCallback provideCallback(PriceAnalysisModule instance) {
    return Preconditions.checkNotNull(instance.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
