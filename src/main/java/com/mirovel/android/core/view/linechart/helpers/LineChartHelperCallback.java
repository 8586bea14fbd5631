/*
 * Notified after a calculation pass; isAll marks a full recalculation.
 */
package com.mirovel.android.core.view.linechart.helpers;

public interface LineChartHelperCallback {

	void onCalculateComplete(boolean isAll, boolean isRedraw);
}
