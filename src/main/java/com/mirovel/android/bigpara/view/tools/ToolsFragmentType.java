/*
 * Lists the tools screen's tabs in display order, each with its index, title string, fragment
 * class and ad category. It also maps a pager position back to a tab or to that tab's title.
 */
package com.mirovel.android.bigpara.view.tools;

import androidx.fragment.app.Fragment;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.tools.analysis.AnalysisFragment;
import com.mirovel.android.bigpara.view.tools.ecalendar.EconomicCalendarFragment;
import com.mirovel.android.bigpara.view.tools.exchange.ExchangeCalculationFragment;

public enum ToolsFragmentType {

    ANALIZLER(0, R.string.ANALIZLER, AnalysisFragment.class, "bp_bigparam_analizler"),
    DOVIZ_CEVIRICI(1, R.string.DOVIZ_CEVIRICI, ExchangeCalculationFragment.class, "bp_bigparam_dovizhesaplayici"),
    ALTIN_HESAPLAYICI(2, R.string.ALTIN_HESAPLAYICI, ExchangeCalculationFragment.class, "bp_bigparam_altinhesaplayici"),
    EKONOMIK_TAKVIM(3, R.string.EKONOMIK_TAKVIM, EconomicCalendarFragment.class, "bp_bigparam_ekonomiktakvim");


    public final int index;

    public final int titleResId;

    public final Class fragmentClass;

    private String adCategory;

    ToolsFragmentType(int index, int titleResId, Class fragmentClass, String adCategory) {
        this.index = index;
        this.titleResId = titleResId;
        this.fragmentClass = fragmentClass;
        this.adCategory = adCategory;
    }

    public static ToolsFragmentType fromIndex(int index) {
        // Indexes values() by position, not by the index field, so the two agree only while index
        // matches declaration order. A position outside 0 to 3 throws
        // ArrayIndexOutOfBoundsException.
        return ToolsFragmentType.values()[index];
    }

    public static int getTitleResIdAt(int index) {
        return ToolsFragmentType.values()[index].titleResId;
    }

    public String getAdCategory() {
        return adCategory;
    }

    /**
     * The raw class is returned as Class<T> for whatever T the caller names, with no check that it
     * extends T.
     */
    public <T extends Fragment> Class<T> getFragmentClass() {
        return fragmentClass;
    }

    public int getIndex() {
        return index;
    }

}
