package com.mirovel.android.core.modulesportal.exchange.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Borsa modülünde kullanılacak borsa türlerinden oluşan liste
 */
public class ExchangeDefinitionList {

    /**
     * The constructor sets this to an empty list. Only the parcel reader can leave it null, when
     * the count is -1.
     */
    protected List<ExchangeDefinition> exchangeDefinitionList;

    /**
     * Default Constructor (parceler için gerekli)
     */
    protected ExchangeDefinitionList() {
        this.exchangeDefinitionList = new ArrayList<>();
    }

    /**
     * Boş bir borsa türleri listesi döndürür
     *
     * @return {@link ExchangeDefinitionList}
     */
    public static ExchangeDefinitionList createEmpty() {
        return new ExchangeDefinitionList();
    }

    /**
     * Json'dan borsa türleri listesi oluşturur
     *
     * @param jsonArray {@link JSONArray}
     * @return {@link ExchangeDefinitionList}
     * @throws JSONException
     */
    public static ExchangeDefinitionList createFromJSON(JSONArray jsonArray) throws JSONException {
        ExchangeDefinitionList exchangeDefinitionList = new ExchangeDefinitionList();

        for (int i = 0; i < jsonArray.length(); i++) {
            // get throws JSONException for a null entry. A non-object element makes the cast throw
            // ClassCastException instead.
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);

            ExchangeDefinition exchangeDefinition = ExchangeDefinition.createFromJSON(jsonObject);
            // Appending goes through the getter, which returns the live list and not a copy.
            exchangeDefinitionList.getExchangeDefinitionList().add(exchangeDefinition);
        }

        return exchangeDefinitionList;
    }

    /**
     * Borsa türleri listesini döndürür
     *
     * @return List<ExchangeDefinition>
     */
    public List<ExchangeDefinition> getExchangeDefinitionList() {
        return exchangeDefinitionList;
    }

}
