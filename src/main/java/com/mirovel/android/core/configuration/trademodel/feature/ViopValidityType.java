/*
 * Declares ViOP validity choices as shared ViopValidityType constants, each with a short name that
 * doubles as its key and a Turkish label as its id. It builds more instances from JSON through the
 * inherited fromJSON.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONObject;

public class ViopValidityType extends TradeTypeDefinition {

    public static final ViopValidityType EMPTY = new ViopValidityType("", "", "");

    public static final ViopValidityType GUN = new ViopValidityType("GUN", "Günlük", "GUN");
    public static final ViopValidityType TAR = new ViopValidityType("TAR", "Tarihli", "TAR");
    public static final ViopValidityType KIE = new ViopValidityType("KIE", "Kalanı İptal Et", "KIE");
    public static final ViopValidityType IKG = new ViopValidityType("IKG", "İptale Kadar Geçerli", "IKG");
    public static final ViopValidityType GIE = new ViopValidityType("GIE", "Gerçekleşmezse İptal Et", "GIE");
    public static final ViopValidityType IMB = new ViopValidityType("IMB", "Dengeleyici", "IMB");
    public static final ViopValidityType KAP = new ViopValidityType("KAP", "Kapanış Seansı", "KAP");

    /**
     * A fixed, ordered subset of the constants above, with EMPTY first.
     */
    public static final ViopValidityType[] ALL = new ViopValidityType[]{EMPTY, GUN, TAR};

    protected ViopValidityType() {
    }

    /**
     * Each call returns a new object made with the protected no-argument constructor, separate
     * from the constants.
     */
    public static ViopValidityType createFromJSON(JSONObject json) {
        ViopValidityType type = new ViopValidityType();
        type.fromJSON(json);
        return type;
    }

    /**
     * The three values go to TradeTypeDefinition in the order name, id, key.
     */
    protected ViopValidityType(String name, String id, String key) {
        super(name, id, key);
    }
}
