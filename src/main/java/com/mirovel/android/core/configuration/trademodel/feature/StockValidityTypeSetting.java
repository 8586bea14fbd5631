/*
 * Stock validity counterpart of the order type setting: TradeTypeList does all parsing, merging
 * and lookup, and this class only supplies the six built-in definitions, the JSON parser for new
 * ones and EMPTY as the sentinel.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StockValidityTypeSetting extends TradeTypeList<StockValidityType> {
    
    /**
     * Because fromJSON ignores null, create(null) returns a setting holding only the built-in
     * definitions, with an empty type list and an empty default.
     */
    public static StockValidityTypeSetting create(JSONObject json) throws JSONException {
        StockValidityTypeSetting stockValidityTypeSetting = new StockValidityTypeSetting();
        stockValidityTypeSetting.fromJSON(json);
        return stockValidityTypeSetting;
    }
    
    @Override
    protected List<StockValidityType> createTypeList() {
        List<StockValidityType> list = new ArrayList<>();
        list.add(StockValidityType.EMPTY);
        list.add(StockValidityType.GUN);
        list.add(StockValidityType.KIE);
        list.add(StockValidityType.FOK);
        list.add(StockValidityType.IKG);
        list.add(StockValidityType.TARIHLI);
        return list;
    }
    
    @Override
    protected StockValidityType parseType(JSONObject json) {
        return StockValidityType.createFromJSON(json);
    }
    
    @Override
    protected StockValidityType getEmptyType() {
        return StockValidityType.EMPTY;
    }
}
