package app.alarm.view;

import app.labels.LabelRequestController;

import f.a.a;

public final class DataLoaderProvider implements a<LabelRequestController> {
    private final AppModule module;

    public DataLoaderProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public LabelRequestController get() {
        LabelRequestController dataLoader = this.module.getDataLoader();
        e.a.a.c(dataLoader, "Cannot return null from a non-@Nullable @Provides method");
        return dataLoader;
    }

    public static LabelRequestController provide(AppModule appModule) {
        LabelRequestController dataLoader = appModule.getDataLoader();
        e.a.a.c(dataLoader, "Cannot return null from a non-@Nullable @Provides method");
        return dataLoader;
    }
}
