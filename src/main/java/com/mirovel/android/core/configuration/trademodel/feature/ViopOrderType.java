/*
 * Defines ViOP order kinds as shared ViopOrderType constants on TradeTypeDefinition, and builds
 * more instances from JSON. Its three-string constructor is public.
 */
package com.mirovel.android.core.configuration.trademodel.feature;

import org.json.JSONObject;

public class ViopOrderType extends TradeTypeDefinition {

    public static final ViopOrderType EMPTY = new ViopOrderType("", "", "");

    /**
     * Each constant repeats its name as the third constructor argument.
     */
    public static final ViopOrderType KPY = new ViopOrderType("KPY", "Kalanı Pasife Yaz", "KPY");
    public static final ViopOrderType GIE = new ViopOrderType("GIE", "Gerçekleşmezse İptal Et", "GIE");
    public static final ViopOrderType KIE = new ViopOrderType("KIE", "Kalanı İptal Et", "KIE");
    public static final ViopOrderType NOR = new ViopOrderType("NOR", "Normal", "NOR");
    public static final ViopOrderType SAR = new ViopOrderType("SAR", "Şartlı", "SAR");

    /**
     * A fixed, ordered subset of the constants above, starting with EMPTY.
     */
    public static final ViopOrderType[] ALL = new ViopOrderType[]{EMPTY, KPY, GIE, KIE, SAR};

    protected ViopOrderType() {
    }

    public static ViopOrderType createFromJSON(JSONObject json) {
        ViopOrderType type = new ViopOrderType();
        type.fromJSON(json);
        return type;
    }

    /**
     * The translationKey and defaultName parameters are passed to super as its second and third
     * arguments.
     */
    public ViopOrderType(String name, String translationKey, String defaultName) {
        super(name, translationKey, defaultName);
    }
}
