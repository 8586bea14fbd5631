package app.marketscreen;

import androidx.lifecycle.i;

import dagger.internal.Preconditions;

import f.a.a;

public final class LifecycleOwnerModule implements a {

  public static i provideLifecycleOwner(MarketScreenDependencies dependencies) {
    i lifecycleOwner = dependencies.getLifecycleOwner();
    Preconditions.checkNotNull(lifecycleOwner, "Cannot return null from a non-@Nullable @Provides method");
    return lifecycleOwner;
  }
}
