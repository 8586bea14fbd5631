/*
 * Supplies the parts a converter is built from: the client listener given at construction, the two
 * code-label lists read from the portal property store, and a freshly injected ConverterRequest on
 * each createRequest call.
 */
package com.mirovel.android.core.modulesportal.converter;

import com.mirovel.android.core.configuration.model.CodeLabelList;

import app.settings.PortalPropertyStore;

public class ConverterModule {
    private ConverterListener listener;

    public ConverterModule(ConverterListener listener) {
        this.listener = listener;
    }

    public ConverterListener getListener() {
        return listener;
    }

    /**
     * Its result becomes the converter's from list, while extractTo's result becomes the to list.
     */
    public CodeLabelList extractFrom(PortalPropertyStore portalPropertyStore) {
        return portalPropertyStore.getConverterDefinitionList1();
    }

    public CodeLabelList extractTo(PortalPropertyStore portalPropertyStore) {
        return portalPropertyStore.getConverterDefinitionList2();
    }

    public ConverterRequest createRequest() {
        return ConverterRequest.create();
    }
}
