/*
 * Supplies the LifecycleOwner held by a SymbolGraphModule; getLifecycle returns the constructor
 * argument, so a module built with null makes this throw NullPointerException.
 */
package app.ralrira.graph;

import androidx.lifecycle.LifecycleOwner;

public final class SymbolGraphLifecycleFactory {
    public static LifecycleOwner provideLifecycle(SymbolGraphModule symbolGraphModule) {
        LifecycleOwner lifecycle = symbolGraphModule.getLifecycle();
        dagger.internal.Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
