/*
 * Wires a StatementPresenter from two required parts: the core SDK module, whose ProvideLogger
 * value becomes the presenter's request executor, and a StatementModule, which supplies the
 * symbol, listener, requests and options. The Builder needs both before build(), which otherwise
 * throws IllegalStateException. Each get() runs every provider again, so it returns a new
 * presenter with newly built requests, while the symbol and listener stay the ones held by the
 * single module.
 */
package app.statement.presenter;

import core.CoreSdkModule;
import core.ProvideLogger;

import dagger.internal.Preconditions;

public final class StatementComponent implements PresenterProvider {
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public StatementPresenter get() {
        // Arguments bind by position: the options request fills balanceRequest, balance fills
        // incomeRequest, cash flow fills cashFlowRequest, income fills optionsRequest; balance,
        // cash-flow and income options become first, second, third.
        return new StatementPresenter(
            ProvideLogger.provideLogger(appComponent),
            SymbolProvider.provideSymbol(module),
            ListenerProvider.provideListener(module),
            OptionsRequestProvider.provideOptionsRequest(module),
            BalanceRequestProvider.provideBalanceRequest(module),
            CashFlowRequestProvider.provideCashFlowRequest(module),
            IncomeRequestProvider.provideIncomeRequest(module),
            BalanceOptionsProvider.provideBalanceOptions(module),
            CashFlowOptionsProvider.provideCashFlowOptions(module),
            IncomeOptionsProvider.provideIncomeOptions(module));
    }

    public static final class Builder {
        private CoreSdkModule appComponent;

        private StatementModule module;

        public PresenterProvider build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(module, StatementModule.class);
            return new StatementComponent(appComponent, module);
        }

        public Builder module(StatementModule module) {
            // A null is rejected here with a NullPointerException, not later at build time.
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public Builder appComponent(CoreSdkModule appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        private Builder() {
        }
    }

    private StatementComponent(CoreSdkModule appComponent, StatementModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    private final CoreSdkModule appComponent;

    private final StatementModule module;
}
