package app.ralrira.graph;

import androidx.lifecycle.LifecycleOwner;

import f.a.a;

public final class SymbolGraphLifecycleFactory implements a {
    public static LifecycleOwner provideLifecycle(SymbolGraphModule symbolGraphModule) {
        LifecycleOwner lifecycle = symbolGraphModule.getLifecycle();
        dagger.internal.Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
