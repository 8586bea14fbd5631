/*
 * Declares the stock validity choices as shared StockValidityType constants, each with a name, an
 * id text and a numeric key string, and makes further instances from JSON. Like the other types in
 * this package, it relies on TradeTypeDefinition for its fields and for fromJSON.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONObject;

public class StockValidityType extends TradeTypeDefinition {

    public static final StockValidityType EMPTY = new StockValidityType("", "", "");
    public static final StockValidityType GUN = new StockValidityType("GUN", "Günlük", "1");
    public static final StockValidityType IKG = new StockValidityType("IKG", "İki Günlük", "2");
    public static final StockValidityType KIE = new StockValidityType("KIE", "Kalanı İptal Et", "3");
    public static final StockValidityType FOK = new StockValidityType("FOK", "", "4");
    public static final StockValidityType TARIHLI = new StockValidityType("TARIHLI", "Tarihli", "5");

    /**
     * Lists all six constants in declaration order, with EMPTY first.
     */
    public static final StockValidityType[] ALL = new StockValidityType[]{EMPTY, GUN, IKG, KIE, FOK, TARIHLI};

    protected StockValidityType() {
    }

    /**
     * Always creates a new instance, so the result is never one of the shared constants.
     */
    public static StockValidityType createFromJSON(JSONObject json) {
        StockValidityType type = new StockValidityType();
        type.fromJSON(json);
        return type;
    }

    protected StockValidityType(String name, String id, String key) {
        super(name, id, key);
    }
}
