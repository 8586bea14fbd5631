/*
 * Supplies the stock order type entries for the generic TradeTypeList: a fixed built-in set loaded
 * at construction, a parser for server-sent definitions, and EMPTY as the not-found result. create
 * builds the defaults first and then merges the JSON over them.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StockOrderTypeSetting extends TradeTypeList<StockOrderType> {
    
    public static StockOrderTypeSetting create(JSONObject json) throws JSONException {
        StockOrderTypeSetting stockOrderTypeSetting = new StockOrderTypeSetting();
        stockOrderTypeSetting.fromJSON(json);
        return stockOrderTypeSetting;
    }
    
    /**
     * Definitions keep this order, and findById returns the first id match, so on a duplicate id
     * the earlier entry wins.
     */
    @Override
    protected List<StockOrderType> createTypeList() {
        List<StockOrderType> list = new ArrayList<>();
        list.add(StockOrderType.EMPTY);
        list.add(StockOrderType.NORMAL);
        list.add(StockOrderType.AOF);
        list.add(StockOrderType.FIYAT_KOSUL);
        list.add(StockOrderType.IMBALANCE);
        list.add(StockOrderType.MIDPOINT_LIMIT);
        list.add(StockOrderType.MIDPOINT_MARKET);
        list.add(StockOrderType.PIYASA);
        list.add(StockOrderType.PIYASADAN_LIMIT);
        return list;
    }
    
    @Override
    protected StockOrderType parseType(JSONObject json) {
        return StockOrderType.createFromJSON(json);
    }
    
    @Override
    protected StockOrderType getEmptyType() {
        return StockOrderType.EMPTY;
    }
}
