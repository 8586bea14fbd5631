/*
 * Hands the page module's lifecycle owner to the component; a null owner throws a
 * NullPointerException here instead of reaching the presenter.
 */
package app.market.page.di;

public final class LifecycleModule {
  public static androidx.lifecycle.LifecycleOwner provideLifecycleOwner(PageModule instance) {
    androidx.lifecycle.LifecycleOwner owner = instance.getOwner();
    dagger.internal.Preconditions.checkNotNull(owner, "Cannot return null from a non-@Nullable @Provides method");
    return owner;
  }
}
