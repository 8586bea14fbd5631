/*
 * Owns the chart's helper objects, runs their calculations on one background thread and reports
 * completion on the main thread. Data changes and recalculation requests are queued onto a
 * single-thread executor, so passes never overlap. calculateOperations runs the helpers in order,
 * and the callback is posted through a main-looper handler. Helpers reach each other through the
 * accessor methods here.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mirovel.android.core.view.linechart.LineChart;
import com.mirovel.android.core.view.linechart.datamodel.ChartData;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class LineChartHelpers {

	/**
	 * A single reused add task. Its data item is set just before each run, and both happen on the
	 * executor thread, so runs never interleave.
	 */
	private abstract static class CalculateAdd implements Runnable {

		protected ChartData chartData;

		public void setChartData(ChartData chartData) {
			this.chartData = chartData;
		}
	}

	private Context context;
	private LineChartHelperCallback callback;
	private Handler uiHandler;
	private Executor singleThreadExecutor;
	/**
	 * True only while calculateOperations runs; any thread can read it.
	 */
	private AtomicBoolean isCalculating = new AtomicBoolean(false);
	private HelperPlotArea plotArea;
	private HelperData data;
	private HelperPositions positions;
	private HelperLabel labels;
	private HelperGrid grids;
	private HelperLastIndicator lastIndicator;
	private HelperDraw draw;
	private HelperTouch touch;
	private Runnable calculateRunnable = this::runCalculation;
	private CalculateAdd calculateAddRunnable = new CalculateAdd() {
		@Override
		public void run() {
			// When addData returns true, a full calculation pass follows. Otherwise only the
			// indicator is updated, using the current plot edges.
			boolean isRedrawn = data.addData(chartData);
			Log.w("LineChartHelpers", "isRedrawn: " + isRedrawn);
			if (isRedrawn) {
				calculateOperations();
			}
			lastIndicator.calculateIndicator(chartData.getValue(), positions.getLastPositionY());
			// isAll is false for a single added point.
			onCalculateComplete(false, isRedrawn);
		}
	};

	/**
	 * Callback invoke on ui thread
	 */
	public LineChartHelpers(Context context, LineChartProperties properties, LineChartHelperCallback callback) {
		this.context = context;
		uiHandler = new Handler(Looper.getMainLooper());
		singleThreadExecutor = Executors.newSingleThreadExecutor();
		plotArea = new HelperPlotArea(this, properties);
		data = new HelperData(this, properties);
		positions = new HelperPositions(this, properties);
		labels = new HelperLabel(this, properties);
		grids = new HelperGrid(this, properties);
		lastIndicator = new HelperLastIndicator(this, properties);
		draw = new HelperDraw(this, properties);
		touch = new HelperTouch(this, properties, uiHandler);

		this.callback = callback;
	}

	private void applyCompareData(String legend, List<ChartData> chartDataList) {
		if (data().addCompareData(legend, chartDataList)) {
			calculateOperations();
			onCalculateComplete(false, true);
		}
	}

	private void runCalculation() {
		calculateOperations();
		onCalculateComplete(true, true);
	}

	/**
	 * Each step reads what earlier ones computed: positions use the plot bounds, the indicator
	 * uses getLastPositionY, and the touch replay reads the rebuilt per-pixel map.
	 */
	private void calculateOperations() {
		isCalculating.set(true);
		data().processData();
		plotArea().calculateLabelSizes();
		plotArea().calculateBounds();
		positions().calculatePathsAndLabelPositions();
		lastIndicator().calculateIndicator(data.getLastValue().getValue(), positions.getLastPositionY());
		grids().calculateGridPositions();
		labels().calculateLabelPositions();
		touch().findLast();
		isCalculating.set(false);
	}

	private void notifyCalculateComplete(boolean isAll, boolean isRedraw) {
		callback.onCalculateComplete(isAll, isRedraw);
	}

	private void applyRemoveCompareData(String legend) {
		if (data().removeCompareData(legend)) {
			onCalculateComplete(false, true);
		}
	}

	/**
	 * Every completion is posted to the main thread, whichever thread finished the work.
	 */
	private void onCalculateComplete(boolean isAll, boolean isRedraw) {
		uiHandler.post(() -> notifyCalculateComplete(isAll, isRedraw));
	}

	public void addCompareData(String legend, List<ChartData> chartDataList) {
		singleThreadExecutor.execute(() -> applyCompareData(legend, chartDataList));
	}

	/**
	 * Runs on the calling thread, not through the executor.
	 */
	public void clear() {
		data().clear();
		positions().clear();
	}

	public HelperData data() {
		return data;
	}

	public void doAddData(ChartData chartData) {
		singleThreadExecutor.execute(() -> {
			calculateAddRunnable.setChartData(chartData);
			calculateAddRunnable.run();
		});
	}

	public void doCalculate() {
		singleThreadExecutor.execute(calculateRunnable);
	}

	public void doDraw(LineChart lineChart, Canvas canvas, boolean isDrawLabel, float timeAngle) {
		draw().doDraw(lineChart, canvas, isDrawLabel, timeAngle);
	}

	public HelperDraw draw() {
		return draw;
	}

	public HelperGrid grids() {
		return grids;
	}

	public boolean isCalculating() {
		return isCalculating.get();
	}

	public HelperLabel labels() {
		return labels;
	}

	public HelperLastIndicator lastIndicator() {
		return lastIndicator;
	}

	public HelperPlotArea plotArea() {
		return plotArea;
	}

	public HelperPositions positions() {
		return positions;
	}

	/**
	 * Removes series from the chart
	 */
	public void removeCompareData(String legend) {
		singleThreadExecutor.execute(() -> applyRemoveCompareData(legend));
	}

	/**
	 * Runs on the caller's thread and starts no calculation; doCalculate queues one.
	 */
	public boolean setData(List<ChartData> data, long sourceLastUpdateDate) {
		return data().setData(data, sourceLastUpdateDate);
	}

	/**
	 * Passes the view's size and padding to the plot area and returns whatever setContainerSize
	 * reports.
	 */
	public boolean setSizes(LineChart lineChart) {
		return plotArea().setContainerSize(lineChart.getWidth(), lineChart.getHeight(), lineChart.getPaddingLeft(), lineChart.getPaddingTop(), lineChart.getPaddingRight(), lineChart.getPaddingBottom());
	}

	public HelperTouch touch() {
		return touch;
	}
}
