/*
 * Assembles a HeatmapPresenter from two sources. The HeatmapModule supplies the view, the request
 * and the options. The CoreSdkModule supplies the request executor and the property store. The
 * builder requires both modules, and build() throws IllegalStateException if either one is unset.
 * Each get() calls the module's provideData and provideOptions again and the app providers again,
 * then passes everything to the presenter constructor. Instances built from the same module share
 * that module's view.
 */
package d.a.a.a.x.g.heatmap;

import core.CoreSdkModule;
import core.ProvideLogger;
import core.ProvideQuoteService;

import dagger.internal.Preconditions;

public final class HeatmapComponent implements HeatmapPresenterProvider {
    private final CoreSdkModule appComponent;
    private final HeatmapModule heatmapModule;

    public static final class Builder {
        private CoreSdkModule appComponent;
        private HeatmapModule heatmapModule;

        private Builder() {
        }

        public Builder heatmapModule(HeatmapModule heatmapModule2) {
            // A null module is rejected right away with NullPointerException.
            Preconditions.checkNotNull(heatmapModule2);
            this.heatmapModule = heatmapModule2;
            return this;
        }

        public Builder appComponent(CoreSdkModule portalCoreModule) {
            Preconditions.checkNotNull(portalCoreModule);
            this.appComponent = portalCoreModule;
            return this;
        }

        public HeatmapPresenterProvider build() {
            Preconditions.checkBuilderRequirement(this.appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(this.heatmapModule, HeatmapModule.class);
            return new HeatmapComponent(this.appComponent, this.heatmapModule);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public HeatmapPresenter get() {
        // The arguments follow the constructor order: view, request, options, executor and
        // property store.
        return new HeatmapPresenter(HeatmapViewFactory.provideView(this.heatmapModule), HeatmapDataFactory.provideData(this.heatmapModule), HeatmapOptionsFactory.provideOptions(this.heatmapModule), ProvideLogger.provideLogger(this.appComponent), ProvideQuoteService.provideQuoteService(this.appComponent));
    }

    private HeatmapComponent(CoreSdkModule portalCoreModule, HeatmapModule heatmapModule2) {
        this.heatmapModule = heatmapModule2;
        this.appComponent = portalCoreModule;
    }
}
