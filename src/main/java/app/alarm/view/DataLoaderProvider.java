/*
 * Dagger Factory over AppModule.getDataLoader for the label request controller. The instance
 * method and the static provide() differ only in where the module comes from.
 */
package app.alarm.view;

import app.labels.LabelRequestController;

import dagger.internal.Factory;

public final class DataLoaderProvider implements Factory<LabelRequestController> {
    private final AppModule module;

    public DataLoaderProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public LabelRequestController get() {
        LabelRequestController dataLoader = this.module.getDataLoader();
        // A null from the module fails here with a NullPointerException carrying this message, so
        // it is never handed on.
        dagger.internal.Preconditions.checkNotNull(dataLoader, "Cannot return null from a non-@Nullable @Provides method");
        return dataLoader;
    }

    public static LabelRequestController provide(AppModule appModule) {
        LabelRequestController dataLoader = appModule.getDataLoader();
        dagger.internal.Preconditions.checkNotNull(dataLoader, "Cannot return null from a non-@Nullable @Provides method");
        return dataLoader;
    }
}
