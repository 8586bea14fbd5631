/*
 * Receives the events ChartPresenter relays from its data source: onRequestStart, onChartData with
 * the request model, bars, date range and currency, and onError with the failed RequestResult.
 */
package app.chart.presenter;

import com.mirovel.android.core.modulesportal.chart.model.ChartBar;
import com.mirovel.android.core.modulesportal.chart.model.ChartCurrencyType;
import com.mirovel.android.core.modulesportal.chart.model.ChartRequest;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public abstract class ChartCallback {

    public abstract void onRequestStart();

    public abstract void onChartData(ChartRequest model, List<ChartBar> data, FDate from, FDate to,
            ChartCurrencyType currency);

    public abstract void onError(RequestResult ex);

}
