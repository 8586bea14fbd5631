/*
 * Maps each trade type to an integer id used in stored JSON, with NONE as the fallback.
 */
package com.mirovel.android.core.modulestrade.model;

public enum TradeType {
    ALL(1),
    STOCK(2),
    VIOP(3),
    NONE(-1);

    private int id;

    private TradeType(int id) {
        this.id = id;
    }

    /**
     * Searches the constants in order. Any id not listed, including 0, returns NONE, which also
     * owns -1.
     */
    public static TradeType fromId(int id) {
        for (TradeType type : TradeType.values()) {
            if (id == type.id) {
                return type;
            }
        }

        return TradeType.NONE;
    }

    public int getId() {
        return id;
    }
}
