package com.mirovel.android.core.modulesportal.exchange.model;

import org.json.JSONObject;

/**
 * Borsa modülünde kullanılacak olan borsa değeri
 */
public class Exchange {

    /**
     * Fields start as empty strings and 0.0, so an instance from createEmpty never holds null
     * text.
     */
    protected String symbolCode = "";
    protected String firstExchange = "";
    protected String secondExchange = "";
    protected double lastValue = 0.0;

    /**
     * Default Constructor (parceler için gerekli)
     */
    protected Exchange() {
    }

    /**
     * Boş bir borsa değeri döndürür
     *
     * @return {@link Exchange}
     */
    public static Exchange createEmpty() {
        return new Exchange();
    }

    /**
     * Json'dan borsa değeri oluşturur
     *
     * @param json {@link JSONObject}
     * @return {@link Exchange}
     */
    public static Exchange createFromJSON(JSONObject json) {
        Exchange exchange = Exchange.createEmpty();

        exchange.symbolCode = json.optString("cod");
        exchange.firstExchange = json.optString("fir");
        exchange.secondExchange = json.optString("sec");
        // optDouble returns NaN, not 0.0, when "las" is absent or not numeric.
        exchange.lastValue = json.optDouble("las");

        return exchange;
    }

    /**
     * Birinci borsa değerini döndürür
     * @return String
     */
    public String getFirstExchange() {
        return firstExchange;
    }

    /**
     * Borsa değerini döndürür
     * @return double
     */
    public double getLastValue() {
        return lastValue;
    }

    /**
     * İkinci borsa değerini döndürür
     * @return String
     */
    public String getSecondExchange() {
        return secondExchange;
    }

    /**
     * Sembol kodunu döndürür
     * @return String
     */
    public String getSymbolCode() {
        return symbolCode;
    }

}
