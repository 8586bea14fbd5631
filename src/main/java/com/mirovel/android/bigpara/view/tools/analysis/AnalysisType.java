/*
 * Enumerates the entries of the analysis menu. Each entry pairs an icon drawable id, a label
 * string id and the activity class to start, and optionally the ModulePermissionType that gates
 * it. Declaration order is the display order in the grid, since AnalysisFragment walks values() in
 * order. An entry with a null permission type is listed without a permission check, and its click
 * skips the isPermitted test.
 */
package com.mirovel.android.bigpara.view.tools.analysis;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.tools.analysis.elliot.ElliottAnalysisActivity;
import com.mirovel.android.bigpara.view.tools.analysis.financialstatement.FinancialStatementActivity;
import com.mirovel.android.bigpara.view.tools.analysis.investments.InvestmentActivity;
import com.mirovel.android.bigpara.view.tools.analysis.performanceanalysis.PerformanceAnalysisActivity;
import com.mirovel.android.bigpara.view.tools.analysis.pivotanalysis.PivotAnalysisActivity;
import com.mirovel.android.bigpara.view.tools.analysis.priceanalysis.PriceAnalysisActivity;
import com.mirovel.android.bigpara.view.tools.analysis.profitlosscalculation.ProfitLossCalculationActivity;
import com.mirovel.android.bigpara.view.tools.analysis.profitlosscalculation.SingleProfitLossCalculationActivity;
import com.mirovel.android.bigpara.view.tools.analysis.teltezo.TelteZoListActivity;
import com.mirovel.android.bigpara.view.tools.heatmap.HeatmapActivity;
import com.mirovel.android.core.configuration.model.ModulePermissionType;

public enum AnalysisType {
    /**
     * Built with the three-argument constructor, so INVESTMENT has no permission type.
     */
    INVESTMENT(R.drawable.icon_anaylsis_investment, R.string.Yatirimlarim, InvestmentActivity.class),
    PROFIT_LOSS(R.drawable.icon_param_ne_olurdu, R.string.Param_Ne_Olurdu_, ProfitLossCalculationActivity.class, ModulePermissionType.PROFIT_LOSS_CALCULATION),
    PRICE_ANALYSIS(R.drawable.image_kademeanalizi, R.string.Kademe_Analizi, PriceAnalysisActivity.class, ModulePermissionType.PRICE_ANALYSIS),
    HEATMAP(R.drawable.icon_heatmap, R.string.Sicaklik_Haritasi, HeatmapActivity.class, ModulePermissionType.HEATMAP),
    PIVOT_ANALYSIS(R.drawable.image_pivotanalizi, R.string.Pivot_Analizi, PivotAnalysisActivity.class, ModulePermissionType.PIVOT_ANALYSIS),
    SMART_SIGNALS(R.drawable.image_akillisinyaller, R.string.Akilli_Sinyaller, TelteZoListActivity.class, ModulePermissionType.SMART_SIGNALS),
    BALANCE_INCOME(R.drawable.icon_mali_tablolar, R.string.Mali_Tablolar, FinancialStatementActivity.class, ModulePermissionType.BALANCE_SHEET_AND_INCOME),
    PERFORMANCE_ANALYSIS(R.drawable.image_performansanalizi, R.string.Performans_Analizi, PerformanceAnalysisActivity.class, ModulePermissionType.PERFORMANCE_ANALYSIS),
    ELLIOTT_ANALYSIS(R.drawable.image_elliottanalizi, R.string.Elliott_Analizi, ElliottAnalysisActivity.class, ModulePermissionType.ELLIOT),
    /**
     * BINTL shares PROFIT_LOSS_CALCULATION with PROFIT_LOSS, so one permission setting shows,
     * hides or blocks both entries together.
     */
    BINTL(R.drawable.icon_bintl, R.string.n1_000TL_ne_oldu_, SingleProfitLossCalculationActivity.class, ModulePermissionType.PROFIT_LOSS_CALCULATION),

    /**
     * New entries go above this semicolon; where they are placed sets where they appear in the
     * menu grid.
     */
    ;


    /**
     * Passed to new Intent(context, clazz) in AnalysisFragment, so each value must be an activity
     * class.
     */
    private Class clazz;
    private int iconId;
    private int textId;
    private ModulePermissionType modulePermissionType;

    AnalysisType(int iconId, int textId, Class clazz) {
        this.iconId = iconId;
        this.textId = textId;
        this.clazz = clazz;
        // Null marks the entry as ungated; AnalysisFragment tests for null before it consults any
        // permission when building the list.
        this.modulePermissionType = null;
    }

    AnalysisType(int iconId, int textId, Class clazz, ModulePermissionType modulePermissionType) {
        // Chains to the three-argument constructor, then overwrites the null permission type that
        // constructor set.
        this(iconId, textId, clazz);
        this.modulePermissionType = modulePermissionType;
    }

    public Class getActivityClass() {
        return clazz;
    }

    public int getIconId() {
        return iconId;
    }

    public ModulePermissionType getModulePermissionType() {
        return modulePermissionType;
    }

    public int getTextId() {
        return textId;
    }
}
