package com.mirovel.android.bigpara.model.tools.profitlosscalculation;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import market.portal.sdk.core.CoreComponent;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideLogger;
import core.ProvideQuoteService;
import core.ProvideWatchlistService;

import app.profitloss.presenter.ProfitLossCallbackFactory;
import app.profitloss.presenter.ProfitLossModule;
import app.profitloss.presenter.ProfitLossRequestFactory;
import app.profitloss.request.ProfitLossRequest;

public final class ProfitLossCalculationComponent implements ProfitLossCalculationModel.ProfitLossCalculationModelProvider {
    private final CoreComponent appComponent;
    private final CoreModule dataSource;
    private final ProfitLossModule calcHelper;

    private ProfitLossCalculationComponent(CoreComponent appComponent, CoreModule dataSource, ProfitLossModule calcHelper) {
        this.appComponent = appComponent;
        this.dataSource = dataSource;
        this.calcHelper = calcHelper;
    }

    private PreferencesStore createSymbolSource() {
        return PreferencesFactory.providePreferences(
                dataSource,
                ProvideFileStorage.provideFileStorage(appComponent),
                ProvideKeyValueStore.provideKeyValueStore(appComponent)
        );
    }

    public static ProfitLossCalculationBuilder builder() {
        return new ProfitLossCalculationBuilder();
    }

    private boolean isEnabled() {
        return calcHelper.hasDelay(
                ProvideQuoteService.provideQuoteService(appComponent)
        );
    }

    private ProfitLossRequest createConfig() {
        return ProfitLossRequestFactory.provideRequest(
                calcHelper,
                ProvideQuoteService.provideQuoteService(appComponent)
        );
    }

    @Override
    public ProfitLossCalculationModel get() {
        return new ProfitLossCalculationModel(
                ProvideWatchlistService.provideWatchlistService(appComponent),
                calcHelper.getMultiplier(),
                ProfitLossCallbackFactory.provideCallback(calcHelper),
                ProvideLogger.provideLogger(appComponent),
                createConfig(), isEnabled(), createSymbolSource()
        );
    }

    public static final class ProfitLossCalculationBuilder {
        private CoreComponent appComponent;
        private CoreModule dataSource;
        private ProfitLossModule calcHelper;

        private ProfitLossCalculationBuilder() {
        }

        public ProfitLossCalculationBuilder setAppComponent(CoreComponent coreComponent) {
            e.a.a.b(coreComponent);
            this.appComponent = coreComponent;
            return this;
        }

        public ProfitLossCalculationBuilder setDataSource(CoreModule coreModule) {
            e.a.a.b(coreModule);
            this.dataSource = coreModule;
            return this;
        }

        public ProfitLossCalculationBuilder setCalcHelper(ProfitLossModule profitLossModule) {
            e.a.a.b(profitLossModule);
            this.calcHelper = profitLossModule;
            return this;
        }

        public ProfitLossCalculationModel.ProfitLossCalculationModelProvider build() {
            e.a.a.a(this.appComponent, CoreComponent.class);
            if (this.dataSource == null) {
                this.dataSource = new CoreModule();
            }
            e.a.a.a(this.calcHelper, ProfitLossModule.class);
            return new ProfitLossCalculationComponent(this.appComponent, this.dataSource, this.calcHelper);
        }
    }
}
