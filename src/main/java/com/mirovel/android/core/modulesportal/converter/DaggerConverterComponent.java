package com.mirovel.android.core.modulesportal.converter;

import com.mirovel.android.core.configuration.model.CodeLabelList;

import core.MirovelCoreModule;
import core.ProvideLogger;
import core.ProvideQuoteService;

import e.a.a;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerConverterComponent implements ConverterComponent {
    private final MirovelCoreModule appComponent;

    private final ConverterModule converterModule;

    private DaggerConverterComponent(MirovelCoreModule appComponentParam,
                                     ConverterModule converterModuleParam) {
        this.appComponent = appComponentParam;
        this.converterModule = converterModuleParam;
    }

    public static ConverterComponentBuilder builder() {
        return new ConverterComponentBuilder();
    }

    @Override
    public DefaultConverter getConverter() {
        return new DefaultConverter(ProvideLogger.provideLogger(appComponent), ProvideConverterRequestFactory.provideRequest(converterModule), ProvideQuoteService.provideQuoteService(appComponent), createFromConfig(), createToConfig(), ProvideListenerFactory.provideListener(converterModule));
    }

    private CodeLabelList createFromConfig() {
        return ProvideFromConfigFactory.provideFromConfig(converterModule, ProvideQuoteService.provideQuoteService(appComponent));
    }

    private CodeLabelList createToConfig() {
        return ProvideToConfigFactory.provideToConfig(converterModule, ProvideQuoteService.provideQuoteService(appComponent));
    }

    public static final class ConverterComponentBuilder {
        private MirovelCoreModule appComponent;

        private ConverterModule converterModule;

        private ConverterComponentBuilder() {
        }

        public ConverterComponentBuilder appComponent(MirovelCoreModule appComponent) {
            this.appComponent = a.b(appComponent);
            return this;
        }

        public ConverterComponentBuilder converterModule(ConverterModule converterModule) {
            this.converterModule = a.b(converterModule);
            return this;
        }

        public ConverterComponent build() {
            a.a(appComponent, MirovelCoreModule.class);
            a.a(converterModule, ConverterModule.class);
            return new DaggerConverterComponent(appComponent, converterModule);
        }
    }
}
