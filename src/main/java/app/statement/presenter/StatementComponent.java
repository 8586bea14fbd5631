package app.statement.presenter;

import sdk.android.core.api.CoreModule;
import core.ProvideLogger;

import e.a.a;

public final class StatementComponent implements PresenterProvider {
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public StatementPresenter get() {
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
        private CoreModule appComponent;

        private StatementModule module;

        public PresenterProvider build() {
            a.a(appComponent, CoreModule.class);
            a.a(module, StatementModule.class);
            return new StatementComponent(appComponent, module);
        }

        public Builder module(StatementModule module) {
            a.b(module);
            this.module = module;
            return this;
        }

        public Builder appComponent(CoreModule appComponent) {
            a.b(appComponent);
            this.appComponent = appComponent;
            return this;
        }

        private Builder() {
        }
    }

    private StatementComponent(CoreModule appComponent, StatementModule module) {
        this.appComponent = appComponent;
        this.module = module;
    }

    private final CoreModule appComponent;

    private final StatementModule module;
}
