/*
 * Returns the module's lifecycle owner for injection, throwing the Dagger null-check error if the
 * module holds null.
 */
package app.news.inject;

public final class LifecycleProvider {

    public static androidx.lifecycle.LifecycleOwner provide(NewsModule module) {
        androidx.lifecycle.LifecycleOwner lifecycle = module.getLifecycle();
        dagger.internal.Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
