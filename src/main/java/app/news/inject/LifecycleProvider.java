package app.news.inject;

import f.a.a;

public final class LifecycleProvider implements a {

    public static androidx.lifecycle.LifecycleOwner provide(NewsModule module) {
        androidx.lifecycle.LifecycleOwner lifecycle = module.getLifecycle();
        dagger.internal.Preconditions.checkNotNull(lifecycle, "Cannot return null from a non-@Nullable @Provides method");
        return lifecycle;
    }
}
