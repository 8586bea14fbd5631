/*
 * Maps the buy and sell sides to the "bid" and "ask" values sent as the request's "use" parameter.
 */
package com.mirovel.android.core.modulesportal.converter;

public enum ConverterType {
    BUY("bid"), SELL("ask");
    private String type;

    ConverterType(String type) {

        this.type = type;
    }

    public String getType() {

        return type;
    }
}
