/*
 * Supplies the CheckStatusRequest that a CheckStatusPresenter repeats in a loop, obtained from
 * CheckStatusModule.getCache.
 */
package app.status.check;

import d.a.a.a.x.f.status.CheckStatusRequest;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckStatusCacheFactory implements Factory {
  private final CheckStatusModule module;

  public CheckStatusCacheFactory(CheckStatusModule module) {
    this.module = module;
  }

  @Override
  public CheckStatusRequest get() {
    return provideCache(module);
  }

  // Throws a NullPointerException if the module returns null; CheckStatusPresenterComponent calls
  // this once per presenter.
  public static CheckStatusRequest provideCache(CheckStatusModule instance) {
    return Preconditions.checkNotNull(instance.getCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
