/*
 * A concrete converter whose behaviour comes entirely from RateConverterBase. create builds one
 * for a given listener through the Dagger component, taking the core module from CoreSdk.
 */
package com.mirovel.android.core.modulesportal.converter;

import com.mirovel.android.core.configuration.model.CodeLabelList;
import com.mirovel.android.core.utilities.request.RequestExecutor;

import core.CoreSdk;
import app.settings.PortalPropertyStore;

public class DefaultConverter extends RateConverterBase {
    protected DefaultConverter(
            RequestExecutor requestManager,
            ConverterRequest converterRequest,
            PortalPropertyStore labelSource,
            CodeLabelList fromList,
            CodeLabelList toList,
            ConverterListener converterListener) {
        super(requestManager, converterRequest, labelSource, fromList, toList, converterListener);
    }

    /**
     * Each call yields a separate converter with its own request, rate cache and list lookups; a
     * null listener is accepted by ConverterModule but throws NullPointerException when the
     * component provides it.
     */
    public static DefaultConverter create(ConverterListener converterListener) {
        return DaggerConverterComponent.builder()
                .appComponent(CoreSdk.getModule())
                .converterModule(new ConverterModule(converterListener))
                .build().getConverter();
    }

    /**
     * Delegates unchanged, so the rate is cached and then reported through runOnExecutor.
     */
    @Override
    protected void handleRate(ConverterRate rate) {
        super.handleRate(rate);
    }
}
