/*
 * Maps a touch point to the precomputed per-pixel data and tells the crosshair callback when the
 * selected column changes, always on the main thread. findLast replays the last touch after a
 * recalculation so the selection follows new data.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mirovel.android.core.view.linechart.LineChart;
import com.mirovel.android.core.view.linechart.datamodel.ChartData;

public class HelperTouch extends BaseLineChartHelper {

	private HelperPositions.ChartDataPosition lastChartDataPosition;
	private HelperPositions.ChartDataPosition previousChartDataPosition;
	/**
	 * -1 means no touch has been recorded yet; findLast does nothing until both coordinates are
	 * set.
	 */
	public float lastX = -1;
	public float lastY = -1;
	private LineChart.CrossairCallback crossairCallback;
	private Handler handler;

	public HelperTouch(LineChartHelpers helpers, LineChartProperties properties, Handler handler) {
		super(helpers, properties);
		this.handler = handler;
	}

	private void notifyCrossairDataChanged() {
		crossairCallback.onDataChanged(lastChartDataPosition.getCompareData().get("MAIN"), lastChartDataPosition.getCompareData());
	}

	protected void findLast() {
		if (lastX != -1 && lastY != -1) {
			onTouch(lastX, lastY);
		}
	}

	public HelperPositions.ChartDataPosition getLastChartDataPosition() {
		return lastChartDataPosition;
	}

	/**
	 * Touch işleminde son pozisyon tespit edilerek değişiklik varsa lastChartDataPosition güncelleniyor.
	 *
	 * @return Değişiklik varsa true
	 */
	public boolean onTouch(float x, float y) {
		// Touches outside the plot are ignored and leave the last position unchanged.
		if (helpers().plotArea().getRectPlot().contains(x, y)) {
			lastX = x;
			lastY = y;
			previousChartDataPosition = lastChartDataPosition;
			lastChartDataPosition = helpers().positions().getChartDataPositionMap().get((int) x);
			Log.v("HelperTouch", "Touch Position: " + x + " Positions: " + lastChartDataPosition);
			// The comparison is by object identity. Each recalculation builds new position
			// objects, so replaying the same x afterwards still counts as a change.
			if (previousChartDataPosition != lastChartDataPosition) {
				if (crossairCallback != null) {
					// findLast is called from the calculation thread, so in that case the callback
					// is posted to the main-thread handler.
					if (Looper.myLooper() != Looper.getMainLooper()) {
						handler.post(() -> notifyCrossairDataChanged());
					}
					else {
						notifyCrossairDataChanged();
					}
				}
				return true;
			}
		}
		return false;
	}

	public void reset() {
		lastChartDataPosition = null;
		previousChartDataPosition = null;
	}

	/**
	 * Sets the replay point to (0, 0); findLast then selects something only if the plot contains
	 * that point.
	 */
	public void resetToBeginning() {
		lastX = 0;
		lastY = 0;
	}

	public void setCrossairCallback(LineChart.CrossairCallback crossairCallback) {
		this.crossairCallback = crossairCallback;
	}
}
