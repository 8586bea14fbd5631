package app.marketscreen;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Preconditions;

import f.a.a;

public final class LifecycleOwnerModule implements a {

  public static LifecycleOwner provideLifecycleOwner(MarketScreenDependencies dependencies) {
    LifecycleOwner lifecycleOwner = dependencies.getLifecycleOwner();
    Preconditions.checkNotNull(lifecycleOwner, "Cannot return null from a non-@Nullable @Provides method");
    return lifecycleOwner;
  }
}
