/*
 * Assembles ProfitLossCalculationModel objects from a core SDK module, a CoreModule and a
 * ProfitLossModule. The builder collects the three. get then draws the watchlist service, logger,
 * quote service, preferences, and calcHelper's multiplier and callback through static provider
 * classes, and passes them to the model constructor. Each get call constructs a new model.
 */
package com.mirovel.android.bigpara.model.tools.profitlosscalculation;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;

import core.CoreSdkModule;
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
    private final CoreSdkModule appComponent;
    private final CoreModule dataSource;
    private final ProfitLossModule calcHelper;

    private ProfitLossCalculationComponent(CoreSdkModule appComponent, CoreModule dataSource, ProfitLossModule calcHelper) {
        this.appComponent = appComponent;
        this.dataSource = dataSource;
        this.calcHelper = calcHelper;
    }

    /**
     * Combines dataSource with file and key-value storage from the core module; the model reads
     * and writes its saved symbol list through the result.
     */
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

    /**
     * Delayed status comes from calcHelper, checked against the quote service, and becomes the
     * model's isDelayed argument.
     */
    private boolean isEnabled() {
        return calcHelper.hasDelay(
                ProvideQuoteService.provideQuoteService(appComponent)
        );
    }

    /**
     * The model's request is built from calcHelper together with the quote service.
     */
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
        private CoreSdkModule appComponent;
        private CoreModule dataSource;
        private ProfitLossModule calcHelper;

        private ProfitLossCalculationBuilder() {
        }

        /**
         * Each setter rejects null at once through Dagger's checkNotNull.
         */
        public ProfitLossCalculationBuilder setAppComponent(CoreSdkModule coreComponent) {
            dagger.internal.Preconditions.checkNotNull(coreComponent);
            this.appComponent = coreComponent;
            return this;
        }

        public ProfitLossCalculationBuilder setDataSource(CoreModule coreModule) {
            dagger.internal.Preconditions.checkNotNull(coreModule);
            this.dataSource = coreModule;
            return this;
        }

        public ProfitLossCalculationBuilder setCalcHelper(ProfitLossModule profitLossModule) {
            dagger.internal.Preconditions.checkNotNull(profitLossModule);
            this.calcHelper = profitLossModule;
            return this;
        }

        /**
         * appComponent and calcHelper are required, and checkBuilderRequirement throws when either
         * is missing. dataSource falls back to a new CoreModule when it was never set.
         */
        public ProfitLossCalculationModel.ProfitLossCalculationModelProvider build() {
            dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, CoreSdkModule.class);
            if (this.dataSource == null) {
                this.dataSource = new CoreModule();
            }
            dagger.internal.Preconditions.checkBuilderRequirement(this.calcHelper, ProfitLossModule.class);
            return new ProfitLossCalculationComponent(this.appComponent, this.dataSource, this.calcHelper);
        }
    }
}
