/*
 * Defines the conditions that can be attached to a ViOP order as shared ViopConditionType
 * constants on TradeTypeDefinition. Each constant holds a short name, a Turkish label as id, and a
 * key string. Further instances come from JSON.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONObject;

public class ViopConditionType extends TradeTypeDefinition {

    public static final ViopConditionType EMPTY = new ViopConditionType("", "", "");

    /**
     * The keys run from "0" here to "6" in LAST_GREATER_EQUAL, in declaration order, and EMPTY
     * keeps an empty key rather than a number.
     */
    public static final ViopConditionType NORMAL = new ViopConditionType("NOR", "Şart yok", "0");
    public static final ViopConditionType BUY_LESS_EQUAL = new ViopConditionType("BLE", "Alış Fiyatı Küçük Eşit", "1");
    public static final ViopConditionType BUY_GREATER_EQUAL = new ViopConditionType("BGE", "Alış Fiyatı Büyük Eşit", "2");
    public static final ViopConditionType SELL_LESS_EQUAL = new ViopConditionType("ALE", "Satış Fiyatı Küçük Eşit", "3");
    public static final ViopConditionType SELL_GREATER_EQUAL = new ViopConditionType("AGE", "Satış Fiyatı Büyük Eşit", "4");
    public static final ViopConditionType LAST_LESS_EQUAL = new ViopConditionType("LLE", "Son Fiyat Küçük Eşit", "5");
    public static final ViopConditionType LAST_GREATER_EQUAL = new ViopConditionType("LGE", "Son Fiyat Büyük Eşit", "6");

    protected ViopConditionType() {
    }

    /**
     * Each call builds a new object with the protected no-argument constructor and fills it from
     * the JSON through the inherited fromJSON.
     */
    public static ViopConditionType createFromJSON(JSONObject json) {
        ViopConditionType type = new ViopConditionType();
        type.fromJSON(json);
        return type;
    }

    protected ViopConditionType(String name, String id, String key) {
        super(name, id, key);
    }
}
