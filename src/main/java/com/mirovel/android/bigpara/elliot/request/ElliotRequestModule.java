/*
 * Holds the symbol that a new ElliotRequest is built for, and supplies the empty response passed
 * to its constructor; ElliotRequestComponent reads both when get is called.
 */
package com.mirovel.android.bigpara.elliot.request;

import com.mirovel.android.bigpara.elliot.model.ElliotResponse;
import com.mirovel.android.bigpara.elliot.model.ElliotSymbol;

public class ElliotRequestModule {

    private ElliotSymbol model;

    public ElliotRequestModule(ElliotSymbol model) {
        this.model = model;
    }

    public ElliotResponse createResponse() {
        return ElliotResponse.create();
    }

    public ElliotSymbol getModel() {
        return model;
    }

}
