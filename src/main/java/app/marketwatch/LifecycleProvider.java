/*
 * Returns the lifecycle owner held by the page module and throws with the message rather than
 * return null.
 */
package app.marketwatch;

import dagger.internal.Preconditions;

public final class LifecycleProvider {
  public static androidx.lifecycle.LifecycleOwner provideLifecycle(MyPagePresenterModule module) {
    androidx.lifecycle.LifecycleOwner provided = module.getLifecycle();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
