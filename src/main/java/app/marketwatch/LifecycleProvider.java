package app.marketwatch;

import dagger.internal.Preconditions;

public final class LifecycleProvider {
  public static androidx.lifecycle.i provideLifecycle(MyPagePresenterModule module) {
    androidx.lifecycle.i provided = module.getLifecycle();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
