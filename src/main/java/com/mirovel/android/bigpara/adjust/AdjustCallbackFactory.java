package com.mirovel.android.bigpara.adjust;

import dagger.internal.Preconditions;

public final class AdjustCallbackFactory implements f.a.a {
  public static AdjustRequestCallback provideCallback(AdjustRequestModule instance) {
    return Preconditions.checkNotNull(instance.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
