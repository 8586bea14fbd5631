/*
 * Receives chart points for display, either one point or a whole series.
 */
package app.chart;

import com.mirovel.android.core.view.linechart.datamodel.ChartData;

import java.util.List;

public interface ChartView {

    void showChart(ChartData chartData);
    void showChartList(List<ChartData> chartList);
}
