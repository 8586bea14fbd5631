/*
 * Turns the processed chart data and the plot rectangle into screen geometry: line and fill paths
 * for the main series and each compare series, pixel positions for the X and Y labels, and a
 * lookup from each pixel column to the nearest data. calculatePathsAndLabelPositions drives it
 * all. It clears the maps, caches the plot edges, then builds paths, Y labels, X labels and
 * finally the pixel map, because the later searches read the x positions that path building
 * records. Every position comes from two linear mappings that also store each result in lookup
 * maps.
 */
package com.mirovel.android.core.view.linechart.helpers;

import android.graphics.Path;
import android.util.Log;

import com.mirovel.android.core.view.linechart.datamodel.ChartData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HelperPositions extends BaseLineChartHelper {
	private Map<String, Path> compareFillPath = new HashMap<>();
	// Compare
	private Map<String, Path> compareLinePath = new HashMap<>();
	// Main
	private Path linePath;
	private Path fillPath;
	/**
	 * Y label position
	 */
	private Map<Double, Float> yLabelPositionMap = new LinkedHashMap<>();
	/**
	 * X label position
	 */
	private Map<Long, Float> xLabelPositionMap = new LinkedHashMap<>();
	/**
	 * Position x: index (vector index)
	 */
	private Map<Integer, Float> xAxisPositionsByIndex = new HashMap<>();
	/**
	 * Position x: value (date)
	 */
	private Map<Long, Float> xAxisPositionsByValue = new HashMap<>();
	/**
	 * Position y (double value)
	 */
	private Map<Double, Float> yAxisPositions = new HashMap<>();

	/**
	 * Keyed by integer pixel column from the plot's left to right edge. Each entry holds the data
	 * nearest that column for the main series under "MAIN" and for every compare series under its
	 * own name.
	 */
	private Map<Integer, ChartDataPosition> chartDataPositionMap = new HashMap<>();

	private float positionPlotTop;

	private float positionPlotBottom;

	private float positionPlotLeft;

	private float positionPlotRight;

	public HelperPositions(LineChartHelpers helpers, LineChartProperties properties) {
		super(helpers, properties);
	}

	/**
	 * The line runs through each non-empty point. The fill traces the same points, then drops to
	 * the plot bottom so it closes into the area under the line.
	 */
	private void calculatePath(Path linePath, Path fillPath, List<ChartData> chartDataList, HelperData.MaxMinValue maxMinY, HelperData.MaxMinValue maxMinX) {

		// The moveTo on the first non-empty point supersedes this one; it starts a new contour at
		// that point's x on the bottom edge.
		fillPath.moveTo(positionPlotLeft, positionPlotBottom);
		int index = 0;
		float lastXPos = 0;
		float firstXPos = 0;
		for (int j = 0; j < chartDataList.size(); j++) {
			// X position
			float xPos = calculateXPosition(chartDataList.get(j).getIndex(), chartDataList.get(j).getDate(), maxMinX);

			// Empty ise çizgiye ekleme
			if (chartDataList.get(j).isValueEmpty()) {
				// Empty points are skipped only after their x is computed, so their index still
				// enters the x lookups, while the line bridges straight to the next non-empty
				// point.
				continue;
			}

			// Y position
			float yPos = calculateYPosition(chartDataList.get(j).getValue(), maxMinY);
			if (index == 0) {
				fillPath.moveTo(xPos, helpers().plotArea().getRectPlot().bottom);
				fillPath.lineTo(xPos, yPos);
				linePath.moveTo(xPos, yPos);
				firstXPos = xPos;
			}
			else {
				linePath.lineTo(xPos, yPos);
				fillPath.lineTo(xPos, yPos);
			}
			index++;
			lastXPos = xPos;
		}
		// The fill drops from the last drawn x to the bottom edge and runs back along it to the
		// first drawn x. For example, drawn points at x 40 and 90 close through (90, bottom) and
		// (40, bottom).
		fillPath.lineTo(lastXPos, positionPlotBottom);
		fillPath.lineTo(firstXPos, positionPlotBottom);
		fillPath.close();
	}

	/**
	 * Yer aldığım pozisyonlara en yakın pozisyondaki data yı alıp bir map e atıyor
	 * (int) posX, ChartDataPosition
	 * HelperTouch classında mevcut pozisyonun müşteriye dönecek datasını bu map den alıyoruz.
	 * Yer alamadığım(X) pozisyonlar bulunduğu aralığa göre aynı data aktarıyor
	 */
	private void calculatePositionDataMap(HelperData.MaxMinValue maxMinY) {
		// For each whole pixel column, picks the recorded index whose x lies closest, stopping
		// early on an exact hit; ties keep the first entry in the map's iteration order. For
		// example, with points at x 0, 50 and 100, column 24 takes the first and column 26 the
		// second.
		for (int pos = (int) positionPlotLeft; pos <= (int) positionPlotRight; pos++) {
			float currDiff = Float.MAX_VALUE;
			int currIndex = -1;
			// Yer aldığım pozisyonlara en yakın data yı al
			for (Map.Entry<Integer, Float> integerFloatEntry : xAxisPositionsByIndex.entrySet()) {
				float diff = Math.abs(integerFloatEntry.getValue() - pos);
				if (diff < currDiff) {
					currDiff = diff;
					currIndex = integerFloatEntry.getKey();
				}
				if (currDiff == 0) {
					break;
				}
			}
			ChartDataPosition chartDataPosition = new ChartDataPosition(pos);
			if (currIndex >= 0) {
				ChartData chartData;
				// Compare paths also record indices, so an index can exceed the main list; such
				// columns get an empty data item for the main series.
				if (currIndex < helpers().data().getChartDataList().size()) {
					chartData = helpers().data().getChartDataList().get(currIndex);
				}
				else {
					chartData = ChartData.createEmpty();
				}

				chartDataPosition.getCompareData().put("MAIN", chartData);
				chartDataPosition.getxPositionMap().put("MAIN", calculateXPosition(chartData.getIndex(), chartData.getDate(), helpers().data().getMaxMinMainX()));
				chartDataPosition.getyPositionMap().put("MAIN", calculateYPosition(chartData.getValue(), helpers().data().getMaxMinMainY()));

				// Compare data
				for (Map.Entry<String, List<ChartData>> entry : helpers().data().getCompareChartDataMap().entrySet()) {
					ChartData compareChartData;
					// Compare series share the main index and X range, but each is scaled on the Y
					// axis by its own range from getCompareMaxMinY.
					if (currIndex < entry.getValue().size()) {
						compareChartData = entry.getValue().get(currIndex);
					}
					else {
						compareChartData = ChartData.createEmpty();
					}
					chartDataPosition.getCompareData().put(entry.getKey(), compareChartData);
					chartDataPosition.getxPositionMap().put(entry.getKey(), calculateXPosition(compareChartData.getIndex(), compareChartData.getDate(), helpers().data().getMaxMinMainX()));
					chartDataPosition.getyPositionMap().put(entry.getKey(), calculateYPosition(compareChartData.getValue(), helpers().data().getCompareMaxMinY().get(entry.getKey())));
				}
			}
			chartDataPositionMap.put(pos, chartDataPosition);
		}
	}

	@SuppressWarnings("Java8MapApi")
	private void calculateXLabelPositions() {
		xLabelPositionMap = new HashMap<>();
		List<Long> xLabels = new ArrayList<>();

		float startPos;
		float endPos;
		double distance;
		List<Float> labelPositions = new ArrayList<>();
		int numberOfSection = properties().labelX().getNumberOfLabels() - 1;

		// With the start/end margin, the end labels are inset by half a section and the rest are
		// spaced over the remaining width. A 300 px plot from 0 with 4 labels gives distance 100
		// and ends 50 and 250, then distance 200 / 3, so labels sit at 50, 116.7, 183.3 and 250;
		// without the margin they sit at 0, 100, 200 and 300.
		if (properties().labelX().isEnableStartEndMargin()) {
			// Ortaya oturtuyor, hem başlangıç hemde label lar..
			distance = helpers().plotArea().getRectPlot().width() / numberOfSection;
			// Yarım aralık ileri ötelediğimiz için
			startPos = (float) (helpers().plotArea().getRectPlot().left + (distance / 2));
			// Yarım aralık geri ötelediğimiz için
			endPos = (float) (helpers().plotArea().getRectPlot().right - (distance / 2));
			double marginable = helpers().plotArea().getRectPlot().width() - distance;
			distance = marginable / (double) numberOfSection;
		}
		else {
			distance = helpers().plotArea().getRectPlot().width() / numberOfSection;
			startPos = helpers().plotArea().getRectPlot().left;
			endPos = helpers().plotArea().getRectPlot().right;
		}

		labelPositions.add(startPos);
		double dist = startPos;
		// Interior labels are added only while the next one stays at least half a step before the
		// end, so the end label added after the loop is not crowded. In the unmargined example,
		// 300 fails 300 <= 250 and the loop stops at 200.
		while (dist + distance <= endPos - (distance / 2)) {
			dist = dist + distance;
			labelPositions.add((float) dist);
		}
		labelPositions.add(endPos);

		for (int i = 0; i < labelPositions.size(); i++) {
			// İlgili label pozisyonuna en yakın data position yı al
			int currIndex = -1;
			float currDiff = Float.MAX_VALUE;
			// Each label snaps to the data index whose recorded x lies closest and is keyed by
			// that item's date. Labels nearest an undated item are dropped, and two labels
			// snapping to one date leave a single entry.
			for (Map.Entry<Integer, Float> integerFloatEntry : xAxisPositionsByIndex.entrySet()) {
				float diff = Math.abs(integerFloatEntry.getValue() - labelPositions.get(i));
				if (diff < currDiff) {
					currDiff = diff;
					currIndex = integerFloatEntry.getKey();
				}
				if (currDiff == 0) {
					break;
				}
			}
			if (currIndex >= 0 && currIndex < helpers().data().getChartDataList().size()) {
				ChartData chartData = helpers().data().getChartDataList().get(currIndex);
				if (!chartData.isDateEmpty()) {
					xLabelPositionMap.put(chartData.getDate(), labelPositions.get(i));
					xLabels.add(chartData.getDate());
				}
			}
		}
		Log.i("HelperLabel", "XLabels: " + xLabels);
	}

	/**
	 * X pozisyonunu hesaplar
	 * @param index vector index
	 * @param time date
	 */
	private float calculateXPosition(int index, long time, HelperData.MaxMinValue maxMinX) {
		// The range minimum maps to the left edge and the maximum to the right. With left 0, right
		// 100 and range 0 to 10 with difference 10, index 5 gives (100·5 + 0·5) / 10 = 50. The
		// time is only a lookup key.
		float position = (float) ((positionPlotRight * (index - maxMinX.getMinValue()) + positionPlotLeft * (maxMinX.getMaxValue() - index)) / maxMinX.getDifference());
		xAxisPositionsByIndex.put(index, position);
		xAxisPositionsByValue.put(time, position);
		return position;
	}

	@SuppressWarnings("Java8MapApi")
	private void calculateYLabelPositions() {
		yLabelPositionMap = new HashMap<>();
		Collections.sort(helpers().data().getyLabelList(), Collections.reverseOrder());
		for (int i = 0; i < helpers().data().getyLabelList().size(); i++) {
			double labelValue = helpers().data().getyLabelList().get(i);
			float yPos = calculateYPosition(labelValue, helpers().data().getMaxMinMainY());
			yLabelPositionMap.put(labelValue, yPos);
		}
	}

	/**
	 * Y pozisyonunu hesaplar
	 * @param value double değer
	 */
	private float calculateYPosition(double value, HelperData.MaxMinValue maxMinY) {
		// Direction is inverted because screen y grows downward: the maximum maps to the top edge
		// and the minimum to the bottom. With top 0, bottom 200 and range 0 to 100 with difference
		// 100, value 25 gives (200·75 + 0·25) / 100 = 150.
		float position = (float) ((positionPlotBottom * (maxMinY.getMaxValue() - value) + positionPlotTop * (value - maxMinY.getMinValue())) / maxMinY.getDifference());
		yAxisPositions.put(value, position);
		return position;
	}

	protected void calculatePathsAndLabelPositions() {
		Log.d("HelperPositions", "PlotArea: " + helpers().plotArea().getRectPlot());
		clear();
		positionPlotTop = helpers().plotArea().getRectPlot().top;
		positionPlotBottom = helpers().plotArea().getRectPlot().bottom;
		positionPlotLeft = helpers().plotArea().getRectPlot().left;
		positionPlotRight = helpers().plotArea().getRectPlot().right;

		linePath = new Path();

		fillPath = new Path();

		// Main
		calculatePath(linePath, fillPath, helpers().data().getChartDataList(), helpers().data().getMaxMinMainY(), helpers().data().getMaxMinMainX());
		// Compare
		for (Map.Entry<String, List<ChartData>> entry : helpers().data().getCompareChartDataMap().entrySet()) {
			compareLinePath.put(entry.getKey(), new Path());
			compareFillPath.put(entry.getKey(), new Path());
			calculatePath(compareLinePath.get(entry.getKey()), compareFillPath.get(entry.getKey()), entry.getValue(), helpers().data().getCompareMaxMinY().get(entry.getKey()), helpers().data().getMaxMinMainX());
		}

		calculateYLabelPositions();
		calculateXLabelPositions();

		calculatePositionDataMap(helpers().data().getMaxMinMainX());
		Log.e("HelperTouch", "Position Map: " + chartDataPositionMap);
	}

	protected void clear() {
		chartDataPositionMap.clear();

		compareFillPath.clear();
		compareLinePath.clear();

		xLabelPositionMap.clear();
		yLabelPositionMap.clear();

		xAxisPositionsByIndex.clear();
		xAxisPositionsByValue.clear();

		yAxisPositions.clear();
	}

	public Map<Integer, ChartDataPosition> getChartDataPositionMap() {
		return chartDataPositionMap;
	}

	public Map<String, Path> getCompareFillPath() {
		return compareFillPath;
	}

	public Map<String, Path> getCompareLinePath() {
		return compareLinePath;
	}

	protected Path getFillPath() {
		return fillPath;
	}

	protected float getLastPositionY() {
		return calculateYPosition(helpers().data().getLastValue().getValue(), helpers().data().getMaxMinMainY());
	}

	protected Path getLinePath() {
		return linePath;
	}

	protected Map<Long, Float> getxLabelPositionMap() {
		return xLabelPositionMap;
	}

	protected Map<Double, Float> getyLabelPositionMap() {
		return yLabelPositionMap;
	}

	protected void reset() {
		linePath = null;
		fillPath = null;
	}

	/**
	 * Snapshot for one pixel column: the data chosen for each series and where each lies on
	 * screen, all keyed by series name.
	 */
	public static class ChartDataPosition {
		private int position;
		private Map<String, ChartData> compareData = new HashMap<>();
		private Map<String, Float> xPositionMap = new HashMap<>();
		private Map<String, Float> yPositionMap = new HashMap<>();

		public ChartDataPosition(int position) {
			this.position = position;
		}

		public ChartDataPosition(int position, Map<String, ChartData> compareData, Map<String, Float> xPositionMap, Map<String, Float> yPositionMap) {
			this.position = position;
			this.compareData = compareData;
			this.xPositionMap = xPositionMap;
			this.yPositionMap = yPositionMap;
		}

		public Map<String, ChartData> getCompareData() {
			return compareData;
		}

		public int getPosition() {
			return position;
		}

		public Map<String, Float> getxPositionMap() {
			return xPositionMap;
		}

		public Map<String, Float> getyPositionMap() {
			return yPositionMap;
		}

		@Override
		public String toString() {
			return "ChartDataPosition{" + "position=" + position + ", compareData=" + compareData + ", xPositionMap=" + xPositionMap + ", yPositionMap=" + yPositionMap + '}';
		}
	}
}
