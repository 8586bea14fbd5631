package price.analysis.presenter;

import dagger.internal.Preconditions;
import f.a.a;

public final class CallbackFactory implements a {

  public static PriceAnalysisCallback provideCallback(PriceAnalysisModule instance) {
    return Preconditions.checkNotNull(instance.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

}
