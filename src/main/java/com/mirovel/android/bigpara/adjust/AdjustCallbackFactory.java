/*
 * Supplies the AdjustRequestCallback held by an AdjustRequestModule, and throws through Dagger's
 * Preconditions when the module holds null.
 */
package com.mirovel.android.bigpara.adjust;

import dagger.internal.Preconditions;

public final class AdjustCallbackFactory {
  public static AdjustRequestCallback provideCallback(AdjustRequestModule instance) {
    return Preconditions.checkNotNull(instance.getCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
