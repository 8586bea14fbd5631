/*
 * Price type setting on top of TradeTypeList, supplying EMPTY, LMT, PYS and EIF as built-ins,
 * ViopPriceType.createFromJSON for parsing, and EMPTY as the result for unknown ids.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViopPriceTypeSetting extends TradeTypeList<ViopPriceType> {
    
    /**
     * Defaults exist before fromJSON runs, so an incoming definition with a built-in id and a
     * non-blank key updates that entry rather than adding another.
     */
    public static ViopPriceTypeSetting create(JSONObject json) throws JSONException {
        ViopPriceTypeSetting viopPriceTypeSetting = new ViopPriceTypeSetting();
        viopPriceTypeSetting.fromJSON(json);
        return viopPriceTypeSetting;
    }
    
    @Override
    protected List<ViopPriceType> createTypeList() {
        List<ViopPriceType> list = new ArrayList<>();
        list.add(ViopPriceType.EMPTY);
        list.add(ViopPriceType.LMT);
        list.add(ViopPriceType.PYS);
        list.add(ViopPriceType.EIF);
        return list;
    }
    
    @Override
    protected ViopPriceType parseType(JSONObject json) {
        return ViopPriceType.createFromJSON(json);
    }
    
    @Override
    protected ViopPriceType getEmptyType() {
        return ViopPriceType.EMPTY;
    }
}
