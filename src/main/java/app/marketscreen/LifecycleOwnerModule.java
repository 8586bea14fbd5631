/*
 * Reads the LifecycleOwner held by MarketScreenDependencies and throws through checkNotNull when
 * it is null, so the factory cannot pass on a null owner.
 */
package app.marketscreen;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;

public final class LifecycleOwnerModule {

  public static LifecycleOwner provideLifecycleOwner(MarketScreenDependencies dependencies) {
    LifecycleOwner lifecycleOwner = dependencies.getLifecycleOwner();
    Preconditions.checkNotNull(lifecycleOwner, "Cannot return null from a non-@Nullable @Provides method");
    return lifecycleOwner;
  }
}
