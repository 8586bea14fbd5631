package app.market.page.di;

import f.a.a;

public final class LifecycleModule implements a {
  public static androidx.lifecycle.LifecycleOwner provideLifecycleOwner(PageModule instance) {
    androidx.lifecycle.LifecycleOwner owner = instance.getOwner();
    dagger.internal.Preconditions.checkNotNull(owner, "Cannot return null from a non-@Nullable @Provides method");
    return owner;
  }
}
