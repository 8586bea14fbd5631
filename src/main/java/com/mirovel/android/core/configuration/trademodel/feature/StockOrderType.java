/*
 * Defines the stock order kinds as shared StockOrderType constants on top of TradeTypeDefinition,
 * each holding a name, an id and a key, and builds more instances from JSON. Each constant leaves
 * id empty and uses a numeric string as its key.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONObject;

public class StockOrderType extends TradeTypeDefinition {

    public static final StockOrderType EMPTY = new StockOrderType("", "", "");
    public static final StockOrderType NORMAL = new StockOrderType("LMT", "", "1");

    public static final StockOrderType PIYASA = new StockOrderType("PYS", "", "19");
    public static final StockOrderType PIYASADAN_LIMIT = new StockOrderType("PYSLMT", "", "20");
    public static final StockOrderType FIYAT_KOSUL = new StockOrderType("FIYAT_KOSUL", "", "21");
    public static final StockOrderType AOF = new StockOrderType("AOF", "", "22");
    public static final StockOrderType MIDPOINT_MARKET = new StockOrderType("MPP", "", "23");
    public static final StockOrderType MIDPOINT_LIMIT = new StockOrderType("MPL", "", "24");
    public static final StockOrderType IMBALANCE = new StockOrderType("IMB", "", "25");

    /**
     * Holds every constant above in the order they are declared, starting with EMPTY, for code
     * that walks the whole set.
     */
    public static final StockOrderType[] ALL = new StockOrderType[]{EMPTY, NORMAL, PIYASA, PIYASADAN_LIMIT, FIYAT_KOSUL, AOF, MIDPOINT_MARKET, MIDPOINT_LIMIT, IMBALANCE};

    protected StockOrderType() {
    }

    /**
     * Each call returns a new object filled by the inherited fromJSON, so the result is never one
     * of the shared constants, even when its values are the same.
     */
    public static StockOrderType createFromJSON(JSONObject json) {
        StockOrderType type = new StockOrderType();
        type.fromJSON(json);
        return type;
    }

    protected StockOrderType(String name, String id, String key) {
        super(name, id, key);
    }
}
