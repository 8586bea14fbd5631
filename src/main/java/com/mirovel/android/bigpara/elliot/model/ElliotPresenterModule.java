/*
 * Holds the caller's listener and symbol for the presenter wiring, and produces the request and
 * the server JSON from them.
 */
package com.mirovel.android.bigpara.elliot.model;

import com.mirovel.android.bigpara.elliot.request.ElliotPresenterRequest;
import com.mirovel.android.bigpara.elliot.request.ElliotRequest;

import app.settings.PortalPropertyStore;

import org.json.JSONObject;

public class ElliotPresenterModule {

    private ElliotListener listener;
    private ElliotSymbol model;

    public ElliotPresenterModule(ElliotListener listener, ElliotSymbol model) {
        this.listener = listener;
        this.model = model;
    }

    public ElliotListener getListener() {
        return listener;
    }

    public ElliotSymbol getModel() {
        return model;
    }

    /**
     * Each call builds a new request bound to the symbol held here, through ElliotRequest's own
     * component.
     */
    public ElliotPresenterRequest createRequest() {
        return ElliotRequest.createRequest(model);
    }

    /**
     * Returns whatever server extras the store holds; ElliotJsonFactory turns a null result into
     * an exception.
     */
    public JSONObject extractJson(PortalPropertyStore portalPropertyStore) {
        return portalPropertyStore.getServerExtras();
    }
}
