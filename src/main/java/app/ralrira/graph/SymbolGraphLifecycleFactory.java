package app.ralrira.graph;

import androidx.lifecycle.i;

import f.a.a;

public final class SymbolGraphLifecycleFactory implements a {
    public static i provideLifecycle(SymbolGraphModule symbolGraphModule) {
        i lifecycle = symbolGraphModule.getLifecycle();
        e.a.a.c(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
