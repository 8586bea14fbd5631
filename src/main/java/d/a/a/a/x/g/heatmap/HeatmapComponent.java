package d.a.a.a.x.g.heatmap;

import app.portal.mobile.core.PortalCoreModule;
import core.ProvideLogger;
import core.ProvideQuoteService;

import e.a.a;

public final class HeatmapComponent implements HeatmapPresenterProvider {
    private final PortalCoreModule appComponent;
    private final HeatmapModule heatmapModule;

    public static final class Builder {
        private PortalCoreModule appComponent;
        private HeatmapModule heatmapModule;

        private Builder() {
        }

        public Builder heatmapModule(HeatmapModule heatmapModule2) {
            a.b(heatmapModule2);
            this.heatmapModule = heatmapModule2;
            return this;
        }

        public Builder appComponent(PortalCoreModule portalCoreModule) {
            a.b(portalCoreModule);
            this.appComponent = portalCoreModule;
            return this;
        }

        public HeatmapPresenterProvider build() {
            a.a(this.appComponent, PortalCoreModule.class);
            a.a(this.heatmapModule, HeatmapModule.class);
            return new HeatmapComponent(this.appComponent, this.heatmapModule);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public HeatmapPresenter get() {
        return new HeatmapPresenter(HeatmapViewFactory.provideView(this.heatmapModule), HeatmapDataFactory.provideData(this.heatmapModule), HeatmapOptionsFactory.provideOptions(this.heatmapModule), ProvideLogger.provideLogger(this.appComponent), ProvideQuoteService.provideQuoteService(this.appComponent));
    }

    private HeatmapComponent(PortalCoreModule portalCoreModule, HeatmapModule heatmapModule2) {
        this.heatmapModule = heatmapModule2;
        this.appComponent = portalCoreModule;
    }
}
