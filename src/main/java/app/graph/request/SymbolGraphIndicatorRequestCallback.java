/*
 * Listener for indicator chart requests. It gets onStart when the request begins, onError with a
 * result code, or onSuccess with the bar series, its first and last dates and the chart currency.
 */
package app.graph.request;

import com.mirovel.android.core.modulesportal.chart.model.ChartBarSeries;
import com.mirovel.android.core.modulesportal.chart.model.ChartCurrencyType;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface SymbolGraphIndicatorRequestCallback {
    void onStart();

    void onError(RequestResult result);

    void onSuccess(ChartBarSeries barSeries, FDate firstDate, FDate lastDate, ChartCurrencyType currency);
}
