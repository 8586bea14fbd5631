/*
 * Holds a symbol list configuration. fromJSON reads field names and group configs from JSON.
 * resolveMarkets uses the stores to turn the group configs into lists of symbols, default symbols,
 * markets and limits. Until resolveMarkets has run, getSymbols, getDefaultSymbols, getMarkets and
 * getMarketIds return null. toJSON writes back only the raw "fields" and "lists", so the resolved
 * lists must be built again after a reload.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;
import d.a.a.a.y.text.StringUtils;
import d.a.a.a.y.json.JsonUtils;

public class SymbolConfiguration extends JsonObjectStorable {

    private List<String> fieldNames = new ArrayList<>();

    private List<SymbolGroupConfig> listConfigs = new ArrayList<>();

    /**
     * Stays null until resolveMarkets runs.
     */
    private List<Symbol> symbols;
    private List<Symbol> defaultSymbols;
    private List<Market> markets;
    /**
     * Runs parallel to markets: entry i is the group's limit, converted by NumberUtilities.toInt,
     * for the market at index i.
     */
    private List<Integer> marketIds;

    public static SymbolConfiguration create(JSONObject jsonObject) throws JSONException {
        SymbolConfiguration lc = new SymbolConfiguration();
        lc.fromJSON(jsonObject);
        return lc;
    }

    public List<String> getFieldNames() {
        return fieldNames;
    }

    public List<Market> getMarkets() {
        return markets;
    }

    public List<Integer> getMarketIds() {
        return marketIds;
    }

    public List<SymbolGroupConfig> getListConfigs() {
        return listConfigs;
    }

    public List<Symbol> getSymbols() {
        return symbols;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        if (json.has("fields")) {

            JSONArray fieldsJsonArray = json.getJSONArray("fields");
            for (int i = 0; i < fieldsJsonArray.length(); i++) {
                String fieldName = fieldsJsonArray.getString(i);
                fieldNames.add(fieldName);
            }
        }
        if (json.has("lists")) {
            JSONArray list = json.getJSONArray("lists");
            for (int i = 0; i < list.length(); i++) {
                listConfigs.add(SymbolGroupConfig.createFromJSON(list.getJSONObject(i)));
            }
        }
    }

    public List<Symbol> getDefaultSymbols() {
        return defaultSymbols;
    }

    /**
     * Rebuilds everything when symbols, defaultSymbols or markets is null or empty; marketIds is
     * not checked. A config with no market groups or no default group leaves a list empty, so the
     * rebuild runs again on every call.
     */
    public void resolveMarkets(SymbolStore symbolStore, PortalPropertyStore portalPropertyStore) {

        // Resolve only once, unless any of the resolved lists is missing or empty
        if (symbols == null || defaultSymbols == null || markets == null || defaultSymbols.size() == 0 ||
                markets.size() == 0 || symbols.size() == 0
        ) {


            symbols = new ArrayList<>();
            defaultSymbols = new ArrayList<>();
            markets = new ArrayList<>();
            marketIds = new ArrayList<>();

            // Reset for each group that has no market, according to whether that group's name is
            // empty or a null literal.
            boolean isDefault = false;
            for (int i = 0; i < listConfigs.size(); i++) {

                if (!StringUtils.isEmptyOrNullLiteral(listConfigs.get(i).getMarket())) {
                    Market market = portalPropertyStore.getMarketList().getMarketById(listConfigs.get(i).getMarket());
                    // When the store has no such market, a placeholder Market is created from the
                    // group's market id and name, so each market group still adds an entry.
                    if (Market.isEmpty(market)) {
                        market = Market.create(listConfigs.get(i).getMarket(), listConfigs.get(i).getName(), "", "",
                                true, false, new ArrayList<Market>());
                    }
                    markets.add(market);

                    // For example, a group with market "00" and limit "20" adds market 00 to
                    // markets and 20 to marketIds at the same index.
                    marketIds.add(NumberUtilities.toInt(listConfigs.get(i).getLimit()));

                } else {

                    if (StringUtils.isEmptyOrNullLiteral(listConfigs.get(i).getName())) {
                        isDefault = true;
                    } else {
                        isDefault = false;
                    }


                    for (int j = 0; j < listConfigs.get(i).getSymbols().size(); j++) {

                        // Each ISIN is looked up in the store and the result is added as returned.
                        // Symbols from every non-market group go into this list.
                        symbols.add(symbolStore.getSymbolByIsin(listConfigs.get(i).getSymbols().get(j)));

                        if (isDefault) {
                            // Only groups without a name also feed defaultSymbols, which repeats
                            // the same store lookup.
                            defaultSymbols.add(symbolStore.getSymbolByIsin(listConfigs.get(i).getSymbols().get(j)));
                        }
                    }


                }

            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fields", JsonUtils.toJsonArray(fieldNames));
        jsonObject.put("lists", JsonUtils.toJsonArray(listConfigs));
        return jsonObject;
    }
}
