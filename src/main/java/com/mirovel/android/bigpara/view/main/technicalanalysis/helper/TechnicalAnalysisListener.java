/*
 * Callback contract for the technical-analysis chart: implementers receive the crosshair readout,
 * the chosen series style, an upper or lower indicator selection, and the new start and end of the
 * visible date range.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.helper;

import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.CrosshairData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.IndicatorViewData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.SymbolSeriesType;
import com.mirovel.android.core.utilities.date.FDate;

public interface TechnicalAnalysisListener {
    void onCrosshairDataChanged(CrosshairData crosshairData);

    void onSeriesTypeChanged(SymbolSeriesType seriesType);

    void onLowerIndicatorSelected(IndicatorViewData indicator);

    void onDateRangeChanged(FDate startDate, FDate endDate);

    void onUpperIndicatorSelected(IndicatorViewData indicator);
}
