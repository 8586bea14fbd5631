package core;

import com.mirovel.android.core.utilities.storage.ObjectStore;

public final class ProvideKeyValueStore implements f.a.a {
    public static ObjectStore provideKeyValueStore(CoreSdkModule module) {
        return e.a.a.c(module.getKeyValueStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
