package app.labels;

import f.a.a;

public final class LabelRequestModule_ProvideFactory implements a {
  public static LabelRequest provideLabelRequest(LabelRequestModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.createLabelRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
