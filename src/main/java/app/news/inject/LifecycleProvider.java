package app.news.inject;

import f.a.a;

public final class LifecycleProvider implements a {

    public static androidx.lifecycle.i provideLifecycle(NewsModule module) {
        androidx.lifecycle.i lifecycle = module.getLifecycle();
        e.a.a.c(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
