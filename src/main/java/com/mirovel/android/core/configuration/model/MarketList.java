/*
 * Holds the market tree: top-level Market entries, each of which may have sub-markets, kept in a
 * list indexed by id. An instance comes from fromArray over a JSON array of market objects, from
 * createDefault, which parses a built-in list, or from createEmpty. updateMarkets applies partial
 * updates by the "num" id to markets already in the list. It searches the top level and one level
 * of sub-markets. toJSON writes the top-level markets back in order.
 */
package com.mirovel.android.core.configuration.model;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.collections.IndexedParcelableList;
import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

public class MarketList extends JsonArrayStorable {

    /**
     * Lookups by id go through getByIndex. SymbolConfiguration checks the result with
     * Market.isEmpty, so callers handle a miss there.
     */
    private IndexedParcelableList<Market> markets;

    private MarketList() {
        markets = new IndexedParcelableList<>(Market.EMPTY);
    }

    /**
     * Parses a fixed JSON literal of markets, each with "num", "name", "desc", "overrideSymbols",
     * "showDesc" and "licenseDesc". If parsing throws, it returns an empty list instead of passing
     * the exception on.
     */
    public static MarketList createDefault() {
        JSONArray jsonArray;

        try {
            jsonArray = new JSONArray("[{\"num\":\"07\",\"name\":\"BIST Endeksler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"BIST Endeks verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"00\",\"name\":\"BIST\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"01\",\"name\":\"BIST Yükselenler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":true,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"02\",\"name\":\"BIST Düşenler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":true,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"03\",\"name\":\"BIST Hacme Göre\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":true,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"04\",\"name\":\"BIST Varantlar\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"05\",\"name\":\"BIST Sertifikalar\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"101\",\"name\":\"BIST Pay Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"102\",\"name\":\"BIST Emtia Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"103\",\"name\":\"BIST Döviz Vadeli İşlemler\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"104\",\"name\":\"BIST Endeks Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"105\",\"name\":\"BIST Elektrik Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"106\",\"name\":\"BIST K.Maden Vadeli İşlemler\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"107\",\"name\":\"BIST Metal Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"108\",\"name\":\"BIST Y.Endeksler Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"109\",\"name\":\"BIST BYF Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"120\",\"name\":\"BIST Repo Oranı Vadeli İşlemler\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"111\",\"name\":\"BIST Pay Opsiyon\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"112\",\"name\":\"BIST Endeks Opsiyon\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"1\",\"licenseDesc\":\"VIOP verileri en az 15 dakika gecikmeli gösteriliyor.\"},{\"num\":\"113\",\"name\":\"BIST Döviz Opsiyon\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"2\",\"name\":\"Pariteler\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"3\",\"name\":\"Dünya Borsa Endeksleri\",\"desc\":\"\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"},{\"num\":\"4\",\"name\":\"Serbest Piyasa\",\"desc\":\"15dk Gecikmeli\",\"overrideSymbols\":false,\"showDesc\":\"0\",\"licenseDesc\":\"\"}]");
            // Entries keep the order of the literal, and getMarkets returns them in that order.
            return fromArray(jsonArray);
        } catch (JSONException e) {
            return createEmpty();
        }
    }

    /**
     * Uses the private constructor that takes a list, with a fresh empty list.
     */
    public static MarketList createEmpty() {
        return new MarketList(new IndexedParcelableList<>(Market.EMPTY));
    }

    public static MarketList fromArray(JSONArray array) throws JSONException {
        MarketList marketList = new MarketList();
        marketList.fromJSONArray(array);
        return marketList;
    }

    @Override
    public void fromJSONArray(JSONArray json) throws JSONException {

        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonMarket = json.getJSONObject(i);
            Market market = Market.createFromJSON(jsonMarket);
            markets.add(market);
        }
    }

    /**
     * Ids are strings such as "00" or "101" and are passed to the indexed list as given.
     */
    public Market getMarketById(String id) {
        return markets.getByIndex(id);
    }

    public List<Market> getMarkets() {
        return markets.getList();
    }

    /**
     * "num" is required, and getString throws JSONException if it is missing. A top-level match is
     * updated and the scan stops. Otherwise each market's sub-markets are checked, and a match
     * there ends both loops. Ids that are not found are ignored, and markets nested deeper than
     * one level are never searched. For example, an update with "num":"101" changes only the first
     * market or sub-market whose id is "101".
     */
    public void updateMarkets(JSONArray json) throws JSONException {
        AppLogger.error("MarketList", "updateFromJSON:");
        for (int i = 0; i < json.length(); i++) {
            JSONObject marketJson = json.getJSONObject(i);
            String id = marketJson.getString("num");
            // The label lets a sub-market match leave the outer j loop as well as the inner k
            // loop.
            marketListLoop:
            for (int j = 0; j < markets.size(); j++) {
                Market parent = markets.getAt(j);
                if (parent.getId().equals(id)) {
                    parent.fromJSON(marketJson);
                    // A plain break is enough here because the match was found directly in the j
                    // loop.
                    break;
                } else {
                    for (int k = 0; k < parent.getSubMarketList().size(); k++) {
                        Market child = parent.getSubMarketList().get(k);
                        if (child.getId().equals(id)) {
                            child.fromJSON(marketJson);
                            break marketListLoop;
                        }
                    }
                }
            }
        }
    }

    @Override
    public JSONArray toJSON() throws JSONException {
        JSONArray array = new JSONArray();
        for (int i = 0; i < markets.size(); i++) {
            array.put(markets.getAt(i).toJSON());
        }
        return array;
    }

    /**
     * Takes the given list as its store. createEmpty uses it.
     */
    private MarketList(IndexedParcelableList<Market> markets) {
        this.markets = markets;
    }

    @Override
    public String toString() {
        return "";
    }

}
