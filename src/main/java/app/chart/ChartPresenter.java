/*
 * Builds ChartData points from prices and pushes them to the ChartView given to the constructor.
 * addPoint makes one point from a value and a time-of-day string, and setSeries converts a
 * PriceTick list. Each does its conversion inside createTask, then passes the result through
 * runOnExecutor to the matching show method on the view.
 */
package app.chart;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.view.linechart.datamodel.ChartData;

import java.util.ArrayList;
import java.util.List;

public class ChartPresenter extends AsyncBase {

    private ChartView view;

    public ChartPresenter(ChartView view) {
        this.view = view;
    }

    /**
     * date must be non-null because split is called on it. "14:30:05" splits into three parts and
     * becomes today's date at 14:30:05, as millis in FDate.turkeyZone. Any other shape, such as
     * "14:30", falls back to the current time.
     */
    public void addPoint(double value, String date) {

        createTask(() -> {
            String[] ts = date.split(":");
            if (ts.length == 3) {
                FDate now = DateUtils.nowStartOfDay();
                return ChartData.create(value, new FDate(
                        now.getYear(),
                        now.getMonth(),
                        now.getDayOfMonth(),
                        NumberUtilities.toInt(ts[0]),
                        NumberUtilities.toInt(ts[1]),
                        NumberUtilities.toInt(ts[2]), 0).getMillisIn(FDate.turkeyZone));
            }
            return ChartData.create(value, DateUtils.currentMillis());
        }).then(cb -> updateChart(cb));
    }

    public void setSeries(List<PriceTick> priceTickList) {

        // Each tick keeps its price and its date in millis in FDate.turkeyZone, in list order. An
        // empty list still reaches showChartList, as an empty series.
        createTask(() -> {
            List<ChartData> series = new ArrayList<>();
            for (int i = 0; i < priceTickList.size(); i++) {
                series.add(ChartData.create(priceTickList.get(i).getPrice(),
                        priceTickList.get(i).getDate().getMillisIn(FDate.turkeyZone)));
            }
            return series;
        }).then(cbs -> updateChartList(cbs));
    }

    private void updateChart(ChartData cb) {
        runOnExecutor(() -> pushChart(cb));
    }

    private void updateChartList(List<ChartData> cbs) {
        runOnExecutor(() -> pushChartList(cbs));
    }

    private void pushChartList(List<ChartData> priceTick) {
        this.view.showChartList(priceTick);
    }

    private void pushChart(ChartData chartData) {
        this.view.showChart(chartData);
    }

}
