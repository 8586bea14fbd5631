/*
 * Defines ViOP price kinds as shared ViopPriceType constants on TradeTypeDefinition, each using
 * its name as its key and a Turkish or English label as its id, and builds more instances from
 * JSON.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONObject;

public class ViopPriceType extends TradeTypeDefinition {

    public static final ViopPriceType EMPTY = new ViopPriceType("", "", "");
    public static final ViopPriceType LMT = new ViopPriceType("LMT", "Limit", "LMT");
    public static final ViopPriceType PYS = new ViopPriceType("PYS", "Piyasa", "PYS");
    public static final ViopPriceType PYL = new ViopPriceType("PYL", "Piyasadan Limite", "PYL");
    public static final ViopPriceType EIF = new ViopPriceType("EIF", "En İyi Fiyat", "EIF");
    public static final ViopPriceType MLM = new ViopPriceType("MLM", "Midpoint Limit", "MLM");
    public static final ViopPriceType MPY = new ViopPriceType("MPY", "Midpoint Piyasa", "MPY");

    /**
     * A fixed, ordered subset of the constants above, beginning with EMPTY.
     */
    public static final ViopPriceType[] ALL = new ViopPriceType[]{EMPTY, LMT, PYS, EIF};

    protected ViopPriceType() {
    }

    /**
     * Always returns a new object, so comparing it by reference with a constant will not match.
     */
    public static ViopPriceType createFromJSON(JSONObject json) {
        ViopPriceType type = new ViopPriceType();
        type.fromJSON(json);
        return type;
    }

    protected ViopPriceType(String name, String id, String key) {
        super(name, id, key);
    }
}
