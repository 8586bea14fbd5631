/*
 * Returns a ChartPresenter; ChartPresenterComponent builds a new one on each call.
 */
package app.chart.presenter;

public interface ChartProvider {

    ChartPresenter get();

}
