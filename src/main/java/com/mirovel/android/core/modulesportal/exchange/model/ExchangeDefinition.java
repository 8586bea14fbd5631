package com.mirovel.android.core.modulesportal.exchange.model;

import org.json.JSONObject;

/**
 * Borsa modülünde kullanılacak borsa türü
 */
public class ExchangeDefinition {

    /**
     * Both fields default to "", so an empty definition never holds null.
     */
    protected String code = "";
    protected String description = "";

    /**
     * Default Contructor (parcel için gerekli)
     */
    protected ExchangeDefinition() {
    }

    /**
     * Boş bir borsa türü döndürür
     *
     * @return {@link ExchangeDefinition}
     */
    public static ExchangeDefinition createEmpty() {
        return new ExchangeDefinition();
    }

    /**
     * Json'dan borsa türü oluşturur
     *
     * @param json {@link JSONObject}
     * @return {@link ExchangeDefinition}
     */
    public static ExchangeDefinition createFromJSON(JSONObject json) {
        ExchangeDefinition exchange = ExchangeDefinition.createEmpty();

        exchange.code = json.optString("name");
        exchange.description = json.optString("def");

        return exchange;
    }

    /**
     * Borsa kodunu döndürür
     * @return String
     */
    public String getCode() {
        return code;
    }

    /**
     * Borsa tanımını döndürür
     * @return String
     */
    public String getDescription() {
        return description;
    }

}
