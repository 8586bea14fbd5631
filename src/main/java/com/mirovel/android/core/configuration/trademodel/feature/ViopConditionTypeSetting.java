/*
 * Condition type setting for TradeTypeList, providing seven built-in condition definitions, a JSON
 * parser for server-added ones and EMPTY as the lookup sentinel; create merges the JSON over those
 * defaults.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViopConditionTypeSetting extends TradeTypeList<ViopConditionType> {
    
    public static ViopConditionTypeSetting create(JSONObject json) throws JSONException {
        ViopConditionTypeSetting viopConditionTypeSetting = new ViopConditionTypeSetting();
        viopConditionTypeSetting.fromJSON(json);
        return viopConditionTypeSetting;
    }
    
    /**
     * Unlike the other settings, this built-in list leaves out EMPTY, yet getEmptyType still
     * returns it, so lookups of unknown ids get an object absent from definitions.
     */
    @Override
    protected List<ViopConditionType> createTypeList() {
        List<ViopConditionType> list = new ArrayList<>();
        list.add(ViopConditionType.NORMAL);
        list.add(ViopConditionType.BUY_LESS_EQUAL);
        list.add(ViopConditionType.BUY_GREATER_EQUAL);
        list.add(ViopConditionType.SELL_LESS_EQUAL);
        list.add(ViopConditionType.SELL_GREATER_EQUAL);
        list.add(ViopConditionType.LAST_LESS_EQUAL);
        list.add(ViopConditionType.LAST_GREATER_EQUAL);
        return list;
    }
    
    @Override
    protected ViopConditionType parseType(JSONObject json) {
        return ViopConditionType.createFromJSON(json);
    }
    
    @Override
    protected ViopConditionType getEmptyType() {
        return ViopConditionType.EMPTY;
    }
}
