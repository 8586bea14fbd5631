/*
 * Wires a DefaultConverter from a CoreSdkModule and a ConverterModule, and the builder requires
 * both. Each getConverter call builds a new converter with a new injected ConverterRequest and
 * fresh lookups of the from and to lists. The object from ProvideQuoteService is used both as the
 * converter's label source and as the store the module reads the lists from. The object from
 * ProvideLogger is passed in as the request executor. Every provider throws NullPointerException
 * on a null result.
 */
package com.mirovel.android.core.modulesportal.converter;

import com.mirovel.android.core.configuration.model.CodeLabelList;

import core.CoreSdkModule;
import core.ProvideLogger;
import core.ProvideQuoteService;

import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerConverterComponent implements ConverterComponent {
    private final CoreSdkModule appComponent;

    private final ConverterModule converterModule;

    private DaggerConverterComponent(CoreSdkModule appComponentParam,
                                     ConverterModule converterModuleParam) {
        this.appComponent = appComponentParam;
        this.converterModule = converterModuleParam;
    }

    public static ConverterComponentBuilder builder() {
        return new ConverterComponentBuilder();
    }

    @Override
    public DefaultConverter getConverter() {
        // The argument order matches the DefaultConverter constructor: executor, request, property
        // store, from list, to list, listener.
        return new DefaultConverter(ProvideLogger.provideLogger(appComponent), ProvideConverterRequestFactory.provideRequest(converterModule), ProvideQuoteService.provideQuoteService(appComponent), createFromConfig(), createToConfig(), ProvideListenerFactory.provideListener(converterModule));
    }

    // The from list is looked up again on every getConverter call rather than held by the
    // component.
    private CodeLabelList createFromConfig() {
        return ProvideFromConfigFactory.provideFromConfig(converterModule, ProvideQuoteService.provideQuoteService(appComponent));
    }

    private CodeLabelList createToConfig() {
        return ProvideToConfigFactory.provideToConfig(converterModule, ProvideQuoteService.provideQuoteService(appComponent));
    }

    public static final class ConverterComponentBuilder {
        private CoreSdkModule appComponent;

        private ConverterModule converterModule;

        private ConverterComponentBuilder() {
        }

        public ConverterComponentBuilder appComponent(CoreSdkModule appComponent) {
            // A null argument fails here at once with NullPointerException instead of at build
            // time.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public ConverterComponentBuilder converterModule(ConverterModule converterModule) {
            this.converterModule = Preconditions.checkNotNull(converterModule);
            return this;
        }

        /**
         * Both modules are mandatory; if either is missing, build throws IllegalStateException
         * rather than returning a half-wired component.
         */
        public ConverterComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
            Preconditions.checkBuilderRequirement(converterModule, ConverterModule.class);
            return new DaggerConverterComponent(appComponent, converterModule);
        }
    }
}
