/*
 * Validity type setting for TradeTypeList with only three built-ins, EMPTY, GUN and TAR; server
 * JSON can extend it, since unknown ids become new definitions through
 * ViopValidityType.createFromJSON.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ViopValidityTypeSetting extends TradeTypeList<ViopValidityType> {

    public static ViopValidityTypeSetting create(JSONObject json) throws JSONException {
        ViopValidityTypeSetting viopValidityTypeSetting = new ViopValidityTypeSetting();
        viopValidityTypeSetting.fromJSON(json);
        return viopValidityTypeSetting;
    }

    /**
     * These entries exist even when the JSON lists no types, but only ids named in types become
     * valid types.
     */
    @Override
    protected List<ViopValidityType> createTypeList() {
        List<ViopValidityType> list = new ArrayList<>();
        list.add(ViopValidityType.EMPTY);
        list.add(ViopValidityType.GUN);
        list.add(ViopValidityType.TAR);
        return list;
    }

    @Override
    protected ViopValidityType parseType(JSONObject json) {
        return ViopValidityType.createFromJSON(json);
    }

    @Override
    protected ViopValidityType getEmptyType() {
        return ViopValidityType.EMPTY;
    }
}
