package core;

import android.os.Handler;

public final class ProvideMainHandler implements f.a.a {
    public static Handler provideMainHandler(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getMainHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
