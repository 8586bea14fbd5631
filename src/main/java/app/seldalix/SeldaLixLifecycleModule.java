/*
 * Static provider that takes the LifecycleOwner out of a SeldaLixModule and rejects a null one
 * with Preconditions.checkNotNull, so a null owner fails here rather than reaching the presenter.
 */
package app.seldalix;

import androidx.lifecycle.LifecycleOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeldaLixLifecycleModule {
  public static LifecycleOwner provideLifecycleOwner(SeldaLixModule instance) {
    LifecycleOwner provideLifecycleOwner = instance.getLifecycleOwner();
    Preconditions.checkNotNull(provideLifecycleOwner, "Cannot return null from a non-@Nullable @Provides method");
    return provideLifecycleOwner;
  }
}
