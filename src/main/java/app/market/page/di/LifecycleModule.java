package app.market.page.di;

import f.a.a;

public final class LifecycleModule implements a {
  public static androidx.lifecycle.i provideLifecycleOwner(PageModule instance) {
    androidx.lifecycle.i owner = instance.getOwner();
    e.a.a.c(owner, "Cannot return null from a non-@Nullable @Provides method");
    return owner;
  }
}
