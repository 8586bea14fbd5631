package core;

import com.mirovel.android.core.utilities.storage.ObjectStore;

public final class ProvideKeyValueStore implements f.a.a {
    public static ObjectStore provideKeyValueStore(CoreSdkModule module) {
        return dagger.internal.Preconditions.checkNotNull(module.getKeyValueStore(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
