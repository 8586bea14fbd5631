package com.mirovel.android.core.modulesportal.exchange.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Borsa modülünde kullanılacak borsa değerlerinden oluşan liste
 */
public class ExchangeList {

    /**
     * The constructor sets this to an empty list. Only the parcel reader can leave it null.
     */
    protected List<Exchange> exchangeList;

    /**
     * Default Constructor (parceler için gerekli)
     */
    protected ExchangeList() {
        this.exchangeList = new ArrayList<>();
    }

    /**
     * Boş bir borsa değerleri listesi döndürür
     *
     * @return {@link ExchangeList}
     */
    public static ExchangeList createEmpty() {
        return new ExchangeList();
    }

    /**
     * Json'dan borsa değerleri listesi oluşturur
     *
     * @param jsonArray {@link JSONArray}
     * @return {@link ExchangeList}
     * @throws JSONException
     */
    public static ExchangeList createFromJSON(JSONArray jsonArray) throws JSONException {
        ExchangeList exchangeList = new ExchangeList();

        for (int i = 0; i < jsonArray.length(); i++) {
            // A null entry makes get throw JSONException. A non-object entry fails the cast with
            // ClassCastException.
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);

            Exchange exchange = Exchange.createFromJSON(jsonObject);
            // Elements are added through the getter, which returns the live list.
            exchangeList.getExchangeList().add(exchange);
        }

        return exchangeList;
    }

    /**
     * Borsa değerleri listesini döndürür
     *
     * @return List<Exchange>
     */
    public List<Exchange> getExchangeList() {
        return exchangeList;
    }

}
