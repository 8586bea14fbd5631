/*
 * Order type setting built on TradeTypeList: five built-in definitions from EMPTY to SAR, parsing
 * through ViopOrderType.createFromJSON, and EMPTY returned for unknown ids.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViopOrderTypeSetting extends TradeTypeList<ViopOrderType> {
    
    public static ViopOrderTypeSetting create(JSONObject json) throws JSONException {
        ViopOrderTypeSetting viopOrderTypeSetting = new ViopOrderTypeSetting();
        viopOrderTypeSetting.fromJSON(json);
        return viopOrderTypeSetting;
    }
    
    @Override
    protected List<ViopOrderType> createTypeList() {
        List<ViopOrderType> list = new ArrayList<>();
        list.add(ViopOrderType.EMPTY);
        list.add(ViopOrderType.KPY);
        list.add(ViopOrderType.GIE);
        list.add(ViopOrderType.KIE);
        list.add(ViopOrderType.SAR);
        return list;
    }
    
    @Override
    protected ViopOrderType parseType(JSONObject json) {
        return ViopOrderType.createFromJSON(json);
    }
    
    /**
     * Returns the same EMPTY instance that createTypeList adds, so the identity checks in fromJSON
     * and updateValidTypes recognize that entry.
     */
    @Override
    protected ViopOrderType getEmptyType() {
        return ViopOrderType.EMPTY;
    }
}
