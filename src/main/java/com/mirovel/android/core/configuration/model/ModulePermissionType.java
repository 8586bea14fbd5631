/*
 * Lists the module kinds a permission can apply to, with UNKNOWN as the fallback for names that
 * match no constant.
 */
package com.mirovel.android.core.configuration.model;

public enum ModulePermissionType {
    ALARM,
    GRAPH,
    HEATMAP,
    CURRENCY_CONVERTER,
    PRICE_ANALYSIS,
    PERFORMANCE_ANALYSIS,
    PROFIT_LOSS_CALCULATION,
    BALANCE_SHEET_AND_INCOME,
    COMPANY_INFO,
    AKD,
    TECHNICAL_ANALYSIS,
    DEPTH_1P,
    DEPTH_2,
    DEPTH,
    PIVOT_ANALYSIS,
    FAST_SETTLEMENT,
    SMART_SIGNALS,
    TRADES,
    ELLIOT,
    UNKNOWN;

    /**
     * Exact, case-sensitive comparison with name(); a null or unmatched name returns UNKNOWN
     * instead of throwing as valueOf would.
     */
    public static ModulePermissionType fromName(String name) {
        for (ModulePermissionType modulePermissionType : ModulePermissionType.values()) {
            if (modulePermissionType.name().equals(name)) {
                return modulePermissionType;
            }
        }
        return ModulePermissionType.UNKNOWN;
    }
}
