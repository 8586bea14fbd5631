/*
 * Drives a stock chart view with two stacked areas: the upper one for the price series, extra
 * symbol overlays and upper indicators, and the lower one for either volume or one lower
 * indicator. setup builds the areas, axes, crosshair and base series, then installs label
 * formatters. updateChart clears and refills every series from a list of bars, then reattaches the
 * registered indicators and overlays. Indicators and overlays must be registered beforehand
 * through addIndicator and addOverlayIndicator, because updateChart looks them up by key. The
 * selection methods cycle through them and report each change to the listener, and the crosshair
 * formatter gathers the values under the pointer into one shared CrosshairData.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis.helper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Toast;

import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.ChartViewPart;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.CrosshairData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.CrosshairIndicatorData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.CrosshairIndicatorPointData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.CrosshairModel;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.CrosshairViewProperty;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.ChartLineData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.ElementViewData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.IndicatorViewData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.SymbolSeriesType;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.SymbolViewData;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.chart.model.ChartBar;
import com.mirovel.android.core.modulesportal.chart.model.ChartRequest;
import com.mirovel.android.core.modulesportal.chart.model.IndicatorValues;
import com.mirovel.android.core.modulesportal.chart.model.SymbolPrice;
import com.mirovel.android.core.utilities.collections.OrderedMap;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.view.stockchart.StockChartView;
import com.mirovel.android.core.view.stockchart.core.Appearance;
import com.mirovel.android.core.view.stockchart.core.Area;
import com.mirovel.android.core.view.stockchart.core.Axis;
import com.mirovel.android.core.view.stockchart.core.AxisRange;
import com.mirovel.android.core.view.stockchart.core.Crosshair;
import com.mirovel.android.core.view.stockchart.core.Plot;
import com.mirovel.android.core.view.stockchart.points.BarPoint;
import com.mirovel.android.core.view.stockchart.points.StockPoint;
import com.mirovel.android.core.view.stockchart.series.BarSeries;
import com.mirovel.android.core.view.stockchart.series.LinearSeries;
import com.mirovel.android.core.view.stockchart.series.SeriesBase;
import com.mirovel.android.core.view.stockchart.series.StockSeries;
import com.mirovel.android.core.view.stockchart.stickers.AbstractSticker;
import com.mirovel.android.core.view.stockchart.stickers.FibonacciSticker;
import com.mirovel.android.core.view.stockchart.stickers.SimpleGuideSticker;
import com.mirovel.android.core.view.stockchart.stickers.SpeedLinesSticker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds all chart state between calls. setup must run before any method that touches mainArea,
 * lowerArea or the base series, since those are only created in initChartAreas.
 */
public class TechnicalAnalysisHelper {

	/**
	 * Single instance reused for every crosshair move; its lists are cleared and refilled in the
	 * crosshair label provider before being handed to the listener.
	 */
	private CrosshairData crosshairData;

	private StockChartView chartView;
	private Context context;

	/**
	 * Every registered indicator keyed by indicator key, upper and lower alike. updateChart
	 * resolves IndicatorValues by this key and fillIndicatorViewData reads it for the crosshair.
	 */
	private OrderedMap<String, ElementViewData> indicators;
	/**
	 * Extra symbol overlays keyed by symbol mobile code. updateChart resolves each SymbolPrice of
	 * a bar by this code.
	 */
	private OrderedMap<String, ElementViewData> overlayIndicators;
	/**
	 * Ids of virtual left axes created for overlays in attachIndicatorSeries, so updateChart can
	 * remove them before the next rebuild.
	 */
	private List<Integer> virtualAxisIds;

	private CrosshairModel viewSettings;
	private Symbol symbol;
	private SymbolSeriesType seriesType;

	/**
	 * Created in initChartAreas; null before setup.
	 */
	private Area mainArea, lowerArea;
	private BarSeries volumeSeries;
	private StockSeries stockSeries;
	private LinearSeries lineSeries;

	private ChartRequest chartModel;

	/**
	 * Subsets of indicators split by chart part, used only to cycle selections; anything not UPPER
	 * goes to the lower map in addIndicator.
	 */
	private OrderedMap<String, IndicatorViewData> upperIndicatorMap, lowerIndicatorMap;
	/**
	 * Currently shown upper indicator; selectNextIndicator and selectPreviousIndicator dereference
	 * it for the UPPER part, so it must be set by attachIndicatorSeries or an earlier selection
	 * first.
	 */
	private IndicatorViewData upperIndicator;
	/**
	 * Currently shown lower indicator; null means the volume series occupies the lower area
	 * instead.
	 */
	private IndicatorViewData lowerIndicator;

	private TechnicalAnalysisListener viewListener;
	private ModulePermissionTechnicalAnalysis permission;

	private Paint upperTextPaint;
	private Paint lowerTextPaint;

	/**
	 * Only stores collaborators and creates the empty maps; no chart areas exist until setup is
	 * called. The series type starts as CANDLE, which updateChart applies after each rebuild.
	 */
	public TechnicalAnalysisHelper(StockChartView chartView, Symbol symbol,
			ModulePermissionTechnicalAnalysis permission,
			CrosshairModel viewSettings, ChartRequest chartModel,
			TechnicalAnalysisListener listener) {
		this.chartView = chartView;
		this.context = chartView.getContext();
		this.chartModel = chartModel;

		this.symbol = symbol;

		overlayIndicators = new OrderedMap<>();
		indicators = new OrderedMap<>();
		virtualAxisIds = new ArrayList<>();

		this.viewSettings = viewSettings;
		this.crosshairData = new CrosshairData();

		upperIndicatorMap = new OrderedMap<>();
		lowerIndicatorMap = new OrderedMap<>();

		this.viewListener = listener;
		this.seriesType = SymbolSeriesType.CANDLE;

		this.permission = permission;

		this.upperTextPaint = new Paint();
		// Both paints take their size from the left axis font size of the matching marker: first
		// for upper, second for lower.
		this.upperTextPaint.setTextSize(this.viewSettings.getFirstMarker()
				.getLeftAxisFontSize());
		this.upperTextPaint.setAntiAlias(true);
		this.upperTextPaint.setTypeface(Typeface.DEFAULT_BOLD);

		this.lowerTextPaint = new Paint();
		this.lowerTextPaint.setTextSize(this.viewSettings.getSecondMarker()
				.getLeftAxisFontSize());
		this.lowerTextPaint.setAntiAlias(true);
		this.lowerTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
	}

	/**
	 * Makes one lower indicator, or volume when the argument is null, the only content of the
	 * lower area. Every lower indicator is first marked invisible, then the area's series list is
	 * cleared and refilled, so only one set of lines is ever attached there. The listener is told
	 * before the field is updated.
	 */
	private void selectLowerIndicator(IndicatorViewData indicatorViewData) {

		for (int i = 0; i < lowerIndicatorMap.size(); i++)
			lowerIndicatorMap.getValueAt(i).setVisible(false);

		if (indicatorViewData == null) {

			// Null case: the lower area falls back to the volume bars alone.
			lowerArea.getSeries().clear();
			lowerArea.getSeries().add(volumeSeries);

			volumeSeries.setVisible(true);

		} else {

			indicatorViewData.setVisible(true);
			volumeSeries.setVisible(false);

			lowerArea.getSeries().clear();
			// One series per line of the indicator; for example, an indicator with two lines adds
			// two series.
			for (int i = 0; i < indicatorViewData.getLineDataMap().size(); i++) {
				lowerArea.getSeries().add(
						indicatorViewData.getLineDataMap().getValueAt(i).getSeries());
			}
		}

		chartView.invalidate();
		viewListener.onLowerIndicatorSelected(indicatorViewData);
		lowerIndicator = indicatorViewData;
	}

	/**
	 * Swaps the upper indicator while leaving the price series in place. The series of every upper
	 * indicator are removed from the main area rather than only the current one's, so no stale
	 * lines remain whatever was attached before. The argument must not be null; it is dereferenced
	 * directly.
	 */
	private void selectUpperIndicator(IndicatorViewData indicatorViewData) {
		for (int i = 0; i < upperIndicatorMap.size(); i++)
			upperIndicatorMap.getValueAt(i).setVisible(false);

		// remove old indicator series
		for (int i = 0; i < upperIndicatorMap.size(); i++) {
			for (int j = 0; j < upperIndicatorMap.getValueAt(i).getLineDataMap().size(); j++)
				mainArea.getSeries().remove(
						upperIndicatorMap.getValueAt(i).getLineDataMap().getValueAt(j)
								.getSeries());
		}

		// add new indicator plot.
		indicatorViewData.setVisible(true);
		for (int i = 0; i < indicatorViewData.getLineDataMap().size(); i++) {
			mainArea.getSeries().add(
					indicatorViewData.getLineDataMap().getValueAt(i).getSeries());
		}

		chartView.invalidate();
		viewListener.onUpperIndicatorSelected(indicatorViewData);
		upperIndicator = indicatorViewData;
	}

	/**
	 * Hands the sticker to the chart so the user places it on the main area by touch, then
	 * redraws.
	 */
	private void addSticker(AbstractSticker sticker) {
		chartView.letTheUserGlueSticker(mainArea, sticker);
		chartView.invalidate();
	}

	/**
	 * Builds one crosshair entry per visible element in the map, with one point per line holding
	 * that line's value at xValue. The x position is converted to an array index separately for
	 * each series, so each line must have one point per bar for the value to match the bar under
	 * the pointer. Results go to the upper, lower or extra-symbol list of crosshairData, which the
	 * caller must clear beforehand.
	 */
	@SuppressWarnings("unchecked")
	private void fillIndicatorViewData(OrderedMap<String, ElementViewData> map,
			double xValue) {

		for (int i = 0; i < map.size(); i++) {
			ElementViewData e = (ElementViewData) map.getValueAt(i);

			if (e.isVisible()) {

				AppLogger.error("TechnicalAnalysisViewHelper", "indicatorViewData: isVisible: "
						+ e);

				CrosshairIndicatorData crosshairIndicatorData = new CrosshairIndicatorData();
				crosshairIndicatorData.setName(e.getTitle());
				List<CrosshairIndicatorPointData> points = new ArrayList<CrosshairIndicatorPointData>();

				for (int j = 0; j < e.getLineDataMap().size(); j++) {
					ChartLineData lineData = (ChartLineData) e.getLineDataMap()
							.getValueAt(j);
					CrosshairIndicatorPointData point = new CrosshairIndicatorPointData();
					// The value read is the first value of the point at the converted index.
					point.setColor(lineData.getColor());
					point.setName(lineData.getName());
					point.setValue(lineData
							.getSeries()
							.getPointAt(
									lineData.getSeries().convertToArrayIndex(
											xValue)).getValueAt(0));
					points.add(point);

					// Indicator values are shown with the main symbol's digit count; overlay
					// symbols use their own symbol's digit count.
					if (e instanceof IndicatorViewData)
						point.withPosition(symbol.getDigitCount());
					else
						point.withPosition(((SymbolViewData) e).getSymbol()
								.getDigitCount());

				}

				crosshairIndicatorData.setPoints(points);

				// Only IndicatorViewData is routed by chart part; every other element is treated
				// as an overlay symbol and goes to the extra-symbol list.
				if (e instanceof IndicatorViewData) {
					if (e.getChartViewPart() == ChartViewPart.UPPER) {
						crosshairData.getCrosshairUpperAreaIndicatorDataList()
								.add(crosshairIndicatorData);
					} else if (e.getChartViewPart() == ChartViewPart.LOWER)
						crosshairData.getCrosshairLowerAreaIndicatorDataList()
								.add(crosshairIndicatorData);
				} else
					crosshairData.getCrosshairExtraSymbolDataList().add(
							crosshairIndicatorData);
			}
		}
	}

	/**
	 * Adds the series of every visible element to the area named by its chart part, and records
	 * which indicator is now shown in each area. Elements that are neither UPPER nor LOWER, or
	 * that are hidden, are skipped.
	 */
	@SuppressWarnings("unchecked")
	private void attachIndicatorSeries(OrderedMap<String, ElementViewData> map) {

		for (int i = 0; i < map.size(); i++) {
			ElementViewData e = (ElementViewData) map.getValueAt(i);

			ChartViewPart part = e.getChartViewPart();

			OrderedMap<String, ChartLineData> lMap = e.getLineDataMap();

			for (int j = 0; j < lMap.size(); j++) {

				if (part == ChartViewPart.UPPER && e.isVisible()) {
					mainArea.getSeries().add(
							((ChartLineData) lMap.getValueAt(j)).getSeries());

					// The last visible upper indicator in map order becomes the current one.
					if (e instanceof IndicatorViewData)
						upperIndicator = (IndicatorViewData) e;

					// An overlay symbol gets its own left virtual axis so its price scale does not
					// distort the main price axis. The axis is created inside the per-line loop,
					// so one is made for each line of the overlay. The id is stored as the
					// overlay's priority for removeIndicator and in virtualAxisIds for the next
					// rebuild.
					if (e instanceof SymbolViewData) {
						int newVirtualId = mainArea
								.addVirtualAxis((Axis.Side.LEFT));
						e.getFirstSeries()
								.setYAxisVirtualId(newVirtualId);
						((SymbolViewData) e).setPriority(newVirtualId);
						virtualAxisIds.add(newVirtualId);

					}
				} else if (part == ChartViewPart.LOWER && e.isVisible()) {
					lowerArea.getSeries().add(
							((ChartLineData) lMap.getValueAt(j)).getSeries());

					// The last visible lower indicator in map order becomes the current one.
					if (e instanceof IndicatorViewData) {
						lowerIndicator = (IndicatorViewData) e;

					}
				}
			}
		}
	}

	/**
	 * Installs text formatters for every axis and for the crosshair. It reads mainArea, lowerArea
	 * and the series fields, so initChartAreas must run first, as setup does.
	 */
	private void setLabelFormatters() {
		mainArea.getLeftAxis().setLabelFormatProvider(
				new Axis.ILabelFormatProvider() {
					@Override
					public String getAxisLabel(Axis axis, double value) {
						// Price axes round to the main symbol's digit count; for example, with 2
						// digits a value of 12.3456 is shown with two decimals.
						FNumber _value = FNumber.of(value);
						_value.setDecimals(symbol.getDigitCount());
						return _value.toString();
					}
				});

		mainArea.getBottomAxis().setLabelFormatProvider(
				new Axis.ILabelFormatProvider() {
					@Override
					public String getAxisLabel(Axis axis, double value) {

						// Walks the series of the axis's own area and returns the ID of the first
						// StockSeries point in range. updateChart sets that ID to the bar date
						// formatted for the current period, so the bottom axis shows dates.
						// Returns null when no such point exists at that x.
						Area area = axis.getParent();
						for (int i = 0; i < area.getSeries().size(); i++) {
							SeriesBase series = area.getSeries().get(i);
							int ri = series.convertToArrayIndex(value);

							if (ri >= 0 && ri < series.getPointCount()) {
								Object id = series.getPointAt(ri).getID();

								if (id != null && series instanceof StockSeries)
									return id.toString();
							}
						}
						return null;
					}
				});

		mainArea.getRightAxis().setLabelFormatProvider(
				new Axis.ILabelFormatProvider() {
					@Override
					public String getAxisLabel(Axis axis, double value) {
						FNumber _value = FNumber.of(value);
						_value.setDecimals(symbol.getDigitCount());
						return _value.toString();
					}
				});

		lowerArea.getLeftAxis().setLabelFormatProvider(
				new Axis.ILabelFormatProvider() {
					@Override
					public String getAxisLabel(Axis axis, double value) {

						// While volume is shown, values are printed in whole millions, truncated
						// by the int cast: 2,500,000 becomes "2M" and 800,000 becomes "0M".
						// Otherwise a lower indicator is shown and the value uses the symbol's
						// digit count.
						if (volumeSeries.isVisible())
							return ((int) (value / 1000000)) + "M";
						else {
							FNumber _value = FNumber.of(value);
							_value.setDecimals(symbol.getDigitCount());
							return _value.toString();
						}
					}
				});

		lowerArea.getBottomAxis().setLabelFormatProvider(
				new Axis.ILabelFormatProvider() {
					@Override
					public String getAxisLabel(Axis axis, double value) {
						// Returns null for every value, so the lower area's bottom axis gets no
						// text from this provider.
						return null;
					}
				});

		lowerArea.getRightAxis().setLabelFormatProvider(
				new Axis.ILabelFormatProvider() {
					@Override
					public String getAxisLabel(Axis axis, double value) {
						FNumber _value = FNumber.of(value);
						_value.setDecimals(symbol.getDigitCount());
						return _value.toString();
					}
				});

		chartView.getCrosshair().setLabelFormatProvider(

				new Crosshair.ILabelFormatProvider() {
					@SuppressWarnings("unchecked")
					@Override
					public String getLabel(Crosshair crosshair, Plot plot,
							double xValue, double yValue) {

						AppLogger.error("TechnicalAnalysisViewHelper", "xValue: " + xValue
								+ " - " + yValue);

						try {

							if (mainArea != null
									&& mainArea.getSeries().size() > 0) {

								int i = stockSeries
										.convertToArrayIndex(xValue);

								// Range check against the stock series; the volume series is read
								// at the same x without its own check because updateChart adds
								// exactly one volume point per bar.
								if (i < 0
										|| i >= stockSeries.getPoints().size()) {
									return null;
								} else {

									StockPoint point = (StockPoint) stockSeries
											.getPointAt(stockSeries
													.convertToArrayIndex(xValue));

									BarPoint barPoint = (BarPoint) volumeSeries
											.getPointAt(volumeSeries
													.convertToArrayIndex(xValue));

									crosshairData.setDateTime(DateUtils
											.toDate(point.getDate()));

									crosshairData.setClose(point.getClose());
									crosshairData.setHigh(point.getHigh());
									crosshairData.setLow(point.getLow());
									crosshairData.setOpen(point.getOpen());
									// Index 1 is the volume, because updateChart adds each volume
									// point as (0, volume).
									crosshairData.setVolume(barPoint
											.getValueAt(1));

									// All three lists are cleared before refilling;
									// fillIndicatorViewData only appends.
									crosshairData
											.getCrosshairUpperAreaIndicatorDataList()
											.clear();

									crosshairData
											.getCrosshairLowerAreaIndicatorDataList()
											.clear();

									crosshairData
											.getCrosshairExtraSymbolDataList()
											.clear();

									// Indicators are filled first and overlays second, which fixes
									// the order of entries the listener receives.
									fillIndicatorViewData(indicators, xValue);
									fillIndicatorViewData(overlayIndicators,
											xValue);

									AppLogger.info("TechnicalAnalysisViewHelper",
											"crosshairData: "
													+ crosshairData);
									viewListener
											.onCrosshairDataChanged(crosshairData);

									return DateUtils.formatWith(
											DateUtils.toDate(point.getDate()),
											viewSettings
													.getConfig()
													.getTooltipFormat(chartModel.getPeriod()));
								}
							} else
								return null;

						} catch (Exception e) {
							AppLogger.exceptionWithMessage(
									"TechnicalAnalysisViewHelper",
									"",
									e);
						}

						return null;
					}
				});
	}

	/**
	 * Creates the upper and lower areas, styles them from the first and second markers of the view
	 * settings, sets up the shared x range and crosshair, and creates the three base series. The
	 * series are only created here; updateChart attaches them to the areas.
	 */
	private void initChartAreas() {

		chartView.setVisibility(View.VISIBLE);
		chartView.setClearColor(0);

		// ---------------------------------------------------------------------------------------
		// UPPER-AREA

		mainArea = chartView.addArea();
		mainArea.setName("mainArea");
		// Auto height is turned off so the configured percentage heights apply.
		mainArea.setAutoHeight(false);
		mainArea.setHeightInPercents(viewSettings.getFirstMarker().getHeightInPercents());

		mainArea.getAppearance().setFillColors(
				viewSettings.getFirstMarker().getFillColors());

		mainArea.getAppearance()
				.setOutlineColor(viewSettings.getFirstMarker().getOutlineColor());

		mainArea.getAppearance().setOutlineWidth(
				viewSettings.getFirstMarker().getOutlineWidth());

		mainArea.getAppearance().setOutlineStyle(
				viewSettings.getFirstMarker().getOutlineStyle());

		// PLOT
		mainArea.getPlot()
				.getAppearance()
				.setFillColors(viewSettings.getFirstMarker().getPlotFillColors());

		mainArea.getPlot()
				.getAppearance()
				.setOutlineColor(viewSettings.getFirstMarker().getPlotOutlineColor());

		mainArea.getPlot()
				.getAppearance()
				.setOutlineWidth(viewSettings.getFirstMarker().getPlotOutlineWidth());

		mainArea.getPlot()
				.getAppearance()
				.setOutlineStyle(viewSettings.getFirstMarker().getPlotOutlineStyle());

		// VERTICAL-AXIS

		mainArea.setHorizontalGridAxisSide(Axis.Side.LEFT);

		mainArea.getVerticalGridAxis()
				.getAppearance()
				.setOutlineColor(viewSettings.getFirstMarker().getVerticalGridColor());

		mainArea.getVerticalGridAxis()
				.getAppearance()
				.setOutlineStyle(viewSettings.getFirstMarker().getVerticalGridStyle());

		mainArea.getVerticalGridAxis()
				.getAppearance()
				.setOutlineWidth(viewSettings.getFirstMarker().getVerticalGridWidth());

		mainArea.getHorizontalGridAxis()
				.getAppearance()
				.setOutlineColor(viewSettings.getFirstMarker().getHorizontalGridColor());

		mainArea.getHorizontalGridAxis()
				.getAppearance()
				.setOutlineStyle(viewSettings.getFirstMarker().getHorizontalGridStyle());

		mainArea.getHorizontalGridAxis()
				.getAppearance()
				.setOutlineWidth(viewSettings.getFirstMarker().getHorizontalGridWidth());

		mainArea.getLeftAxis().setLinesCount(
				viewSettings.getFirstMarker().getLeftAxisLinesCount());

		mainArea.getRightAxis().setLinesCount(
				viewSettings.getFirstMarker().getRightAxisLinesCount());

		mainArea.getBottomAxis().setLinesCount(
				viewSettings.getFirstMarker().getBottomAxisLinesCount());

		// LEFT AXIS
		mainArea.getLeftAxis()
				.setSize(viewSettings.getFirstMarker().getLeftAxisSize());

		mainArea.getLeftAxis()
				.getAppearance()
				.getFont()
				.setColor(viewSettings.getFirstMarker().getLeftAxisFontColor());

		mainArea.getLeftAxis()
				.getAppearance()
				.getFont()
				.fromFamilyName("sans-serif", Appearance.FontStyle.BOLD);

		mainArea.getLeftAxis()
				.getAppearance()
				.getFont()
				.setSize(viewSettings.getFirstMarker().getLeftAxisFontSize());

		// RIGHT AXIS
		mainArea.getRightAxis().setSize(
				viewSettings.getFirstMarker().getRightAxisSize());

		mainArea.getRightAxis()
				.getAppearance()
				.getFont()
				.setColor(viewSettings.getFirstMarker().getRightAxisFontColor());

		mainArea.getRightAxis()
				.getAppearance()
				.getFont()
				.fromFamilyName("sans-serif", Appearance.FontStyle.BOLD);

		mainArea.getRightAxis()
				.getAppearance()
				.getFont()
				.setSize(viewSettings.getFirstMarker().getRightAxisFontSize());

		// BOTTOM AXIS
		mainArea.getBottomAxis().setSize(
				viewSettings.getFirstMarker().getBottomAxisSize());

		mainArea.getBottomAxis()
				.getAppearance()
				.getFont()
				.setColor(viewSettings.getFirstMarker().getBottomAxisFontColor());

		mainArea.getBottomAxis()
				.getAppearance()
				.getFont()
				.fromFamilyName("sans-serif", Appearance.FontStyle.BOLD);

		mainArea.getBottomAxis()
				.getAppearance()
				.getFont()
				.setSize(viewSettings.getFirstMarker().getBottomAxisFontSize());

		// TOP AXIS
		mainArea.getTopAxis().setSize(viewSettings.getFirstMarker().getTopAxisSize());

		// Fill colour 0 makes the top axis strip fully transparent.
		mainArea.getTopAxis().getAppearance().setFillColors(0);

		// ---------------------------------------------------------------------------------------
		// LOWER-AREA

		lowerArea = chartView.addArea();
		lowerArea.setName("lowerArea");
		lowerArea.setAutoHeight(false);
		lowerArea.setHeightInPercents(viewSettings.getSecondMarker().getHeightInPercents());

		lowerArea.getAppearance().setFillColors(
				viewSettings.getSecondMarker().getFillColors());

		lowerArea.getAppearance().setOutlineColor(
				viewSettings.getSecondMarker().getOutlineColor());

		lowerArea.getAppearance().setOutlineWidth(
				viewSettings.getSecondMarker().getOutlineWidth());

		lowerArea.getAppearance().setOutlineStyle(
				viewSettings.getSecondMarker().getOutlineStyle());

		// PLOT
		lowerArea.getPlot()
				.getAppearance()
				.setFillColors(viewSettings.getSecondMarker().getPlotFillColors());

		lowerArea.getPlot()
				.getAppearance()
				.setOutlineColor(viewSettings.getSecondMarker().getPlotOutlineColor());

		lowerArea.getPlot()
				.getAppearance()
				.setOutlineWidth(viewSettings.getSecondMarker().getPlotOutlineWidth());

		lowerArea.getPlot()
				.getAppearance()
				.setOutlineStyle(viewSettings.getSecondMarker().getPlotOutlineStyle());

		// VERTICAL-AXIS
		lowerArea.setHorizontalGridAxisSide(Axis.Side.LEFT);

		lowerArea.getVerticalGridAxis()
				.getAppearance()
				.setOutlineColor(viewSettings.getSecondMarker().getVerticalGridColor());

		lowerArea.getVerticalGridAxis()
				.getAppearance()
				.setOutlineStyle(viewSettings.getSecondMarker().getVerticalGridStyle());

		lowerArea.getVerticalGridAxis()
				.getAppearance()
				.setOutlineWidth(viewSettings.getSecondMarker().getVerticalGridWidth());

		lowerArea.getHorizontalGridAxis()
				.getAppearance()
				.setOutlineColor(viewSettings.getSecondMarker().getHorizontalGridColor());

		lowerArea.getHorizontalGridAxis()
				.getAppearance()
				.setOutlineStyle(viewSettings.getSecondMarker().getHorizontalGridStyle());

		lowerArea.getHorizontalGridAxis()
				.getAppearance()
				.setOutlineWidth(viewSettings.getSecondMarker().getHorizontalGridWidth());

		// LOWER AREA
		lowerArea.getLeftAxis().setLinesCount(
				viewSettings.getSecondMarker().getLeftAxisLinesCount());

		lowerArea.getRightAxis().setLinesCount(
				viewSettings.getSecondMarker().getRightAxisLinesCount());

		// LEFT AXIS
		lowerArea.getLeftAxis().setSize(
				viewSettings.getSecondMarker().getLeftAxisSize());

		lowerArea
				.getLeftAxis()
				.getAppearance()
				.getFont()
				.setColor(viewSettings.getSecondMarker().getLeftAxisFontColor());

		lowerArea.getLeftAxis()
				.getAppearance()
				.getFont()
				.fromFamilyName("sans-serif", Appearance.FontStyle.BOLD);

		lowerArea.getLeftAxis()
				.getAppearance()
				.getFont()
				.setSize(viewSettings.getSecondMarker().getLeftAxisFontSize());

		// RIGHT AXIS
		lowerArea.getRightAxis().setSize(
				viewSettings.getSecondMarker().getRightAxisSize());

		lowerArea
				.getRightAxis()
				.getAppearance()
				.getFont()
				.setColor(viewSettings.getSecondMarker().getRightAxisFontColor());

		lowerArea.getRightAxis()
				.getAppearance()
				.getFont()
				.fromFamilyName("sans-serif", Appearance.FontStyle.BOLD);

		lowerArea.getRightAxis()
				.getAppearance()
				.getFont()
				.setSize(viewSettings.getSecondMarker().getRightAxisFontSize());

		// BOTTOM AXIS
		lowerArea.getBottomAxis().setSize(
				viewSettings.getSecondMarker().getBottomAxisSize());

		lowerArea
				.getBottomAxis()
				.getAppearance()
				.getFont()
				.setColor(viewSettings.getSecondMarker().getBottomAxisFontColor());

		lowerArea.getBottomAxis()
				.getAppearance()
				.getFont()
				.fromFamilyName("sans-serif", Appearance.FontStyle.BOLD);

		lowerArea.getBottomAxis()
				.getAppearance()
				.getFont()
				.setSize(viewSettings.getSecondMarker().getBottomAxisFontSize());

		// TOP AXIS
		lowerArea.getTopAxis().setSize(viewSettings.getSecondMarker().getTopAxisSize());

		lowerArea.getTopAxis().getAppearance().setFillColors(0);

		// ---------------------------------------------------------------------------------------
		// X-AXIS RANGE

		AxisRange globalXAxisRange = new AxisRange();
		globalXAxisRange.setMovable(true);
		globalXAxisRange.setZoomable(true);
		globalXAxisRange.setMaxMinViewLength(Double.NaN, 2);
		chartView.enableGlobalAxisRange(Axis.Side.BOTTOM, globalXAxisRange);
		// ---------------------------------------------------------------------------------------
		// CROSSHAIR

		if (viewSettings.getProperty().getCrosshairType() == CrosshairViewProperty.CrosshairType.HORIZONTAL) {
			chartView.getCrosshair().setVisible(true);
			chartView.getCrosshair().setDrawVertical(false);
			chartView.getCrosshair().setDrawHorizontal(true);
		} else if (viewSettings.getProperty().getCrosshairType() == CrosshairViewProperty.CrosshairType.VERTICAL) {
			chartView.getCrosshair().setVisible(true);
			chartView.getCrosshair().setDrawVertical(true);
			chartView.getCrosshair().setDrawHorizontal(false);
		} else if (viewSettings.getProperty().getCrosshairType() == CrosshairViewProperty.CrosshairType.VERTICAL_HORIZONTAL) {
			chartView.getCrosshair().setVisible(true);
			chartView.getCrosshair().setDrawVertical(true);
			chartView.getCrosshair().setDrawHorizontal(true);
		} else {
			chartView.getCrosshair().setVisible(false);
			chartView.getCrosshair().setDrawVertical(false);
			chartView.getCrosshair().setDrawHorizontal(false);
		}

		chartView.getCrosshair()
				.getAppearance()
				.getFont()
				.setColor(viewSettings.getProperty().getFontColor());

		chartView.getCrosshair()
				.getAppearance()
				.getFont()
				.setSize(viewSettings.getProperty().getFontSize());

		chartView.getCrosshair().getAppearance()
				.setOutlineWidth(viewSettings.getProperty().getOutlineWidth());

		chartView.getCrosshair()
				.getAppearance()
				.setOutlineColor(viewSettings.getProperty().getOutlineColor());

		// ---------------------------------------------------------------------------------------
		// CREATE SERIES

		volumeSeries = new BarSeries();
		volumeSeries.setName("symbolVolumeBarSeries");
		volumeSeries.getAppearance().setFillColors(
				viewSettings.getStyle().getVolumeColor());
		volumeSeries.getAppearance().setOutlineColor(
				viewSettings.getStyle().getVolumeColor());
		volumeSeries.setYAxisSide(Axis.Side.LEFT);

		stockSeries = new StockSeries();
		stockSeries.setName("symbolStockSeries");
		stockSeries.setXAxisSide(Axis.Side.BOTTOM);
		stockSeries.setYAxisSide(Axis.Side.LEFT);

		lineSeries = new LinearSeries();
		lineSeries.setName("symbolLineSeries");
		// Point markers are hidden and both fill colours are 0, so the line series draws only its
		// outline.
		lineSeries.setPointsVisible(false);

		lineSeries.getAppearance().setOutlineColor(
				viewSettings.getStyle().getLineColor());

		lineSeries.getAppearance().setOutlineWidth(
				viewSettings.getStyle().getLineWidth());

		lineSeries.getAppearance().setOutlineStyle(
				Appearance.OutlineStyle.SOLID);

		lineSeries.getAppearance().setPrimaryFillColor(0);
		lineSeries.getAppearance().setSecondaryFillColor(0);

		lineSeries.setYAxisSide(Axis.Side.LEFT);
		lineSeries.getPointAppearance().setOutlineColor(
				viewSettings.getStyle().getLineColor());

		// Point outlines use twice the line width, for example 4 when the line width is 2.
		lineSeries.getPointAppearance().setOutlineWidth(
				viewSettings.getStyle().getLineWidth() * 2);
	}

	public CrosshairModel getViewSettings() {
		return viewSettings;
	}

	/**
	 * Areas must exist before formatters are installed because the formatters bind to the areas'
	 * axes.
	 */
	public void setup() {
		initChartAreas();
		setLabelFormatters();
	}

	@SuppressWarnings("unchecked")
	public void removeIndicator(Symbol symbol) {
		int index = -1;
		for (int i = 0; i < overlayIndicators.size(); i++) {
			if (((SymbolViewData) overlayIndicators.getValueAt(i)).getSymbol()
					.getMobileCode().equals(symbol.getMobileCode())) {
				mainArea.getSeries().remove(overlayIndicators.getValueAt(i).getFirstSeries());
				mainArea.removeVirtualAxis(((SymbolViewData) overlayIndicators
						.getValueAt(i)).getPriority());
				index = i;
			}
		}

		if (index >= 0)
			overlayIndicators.removeAt(index);

		chartView.invalidate();
	}

	/**
	 * Steps backwards through indicators of one part. Upper wraps round: previous of the first key
	 * is the last key. Lower treats "none", meaning volume, as an extra step: with lower keys A, B
	 * the order from none is B, A, none.
	 */
	public void selectPreviousIndicator(ChartViewPart currentChartViewPart) {
		for (int i = 0; i < lowerIndicatorMap.size(); i++)
			AppLogger.verbose("TechnicalAnalysisViewHelper",
					"lowerIndicatorViewData: " + i + ": "
							+ lowerIndicatorMap.getValueAt(i));

		if (currentChartViewPart == ChartViewPart.UPPER) {
			String id = upperIndicatorMap.previousKey(upperIndicator.getIndicator().getKey());
			if (id == null)
				id = upperIndicatorMap.lastKey();
			selectUpperIndicator(upperIndicatorMap.get(id));
		} else {
			if (lowerIndicator == null){
				selectLowerIndicator(lowerIndicatorMap.lastValue());
			}
			else {
				String id = lowerIndicatorMap.previousKey(lowerIndicator.getIndicator().getKey());
				
				if(id == null){
					selectLowerIndicator(null);
				}
				else{					
					selectLowerIndicator(lowerIndicatorMap.get(id));	
				}
				
			}
		}
	}

	/**
	 * Steps forward through indicators of one part. Upper wraps round to the first key after the
	 * last. Lower goes none, A, B, none for keys A, B, where none shows volume. If the lower map
	 * is empty, stepping from none passes the map's first value, possibly null, which again shows
	 * volume.
	 */
	public void selectNextIndicator(ChartViewPart currentChartViewPart) {
		if (currentChartViewPart == ChartViewPart.UPPER) {
			String id = upperIndicatorMap.nextKey(upperIndicator.getIndicator().getKey());
			if (id == null)
				id = upperIndicatorMap.firstKey();
			selectUpperIndicator(upperIndicatorMap.get(id));
		} else {
			if (lowerIndicator == null)
				selectLowerIndicator(lowerIndicatorMap.firstValue());
			else {
				String id = lowerIndicatorMap.nextKey(lowerIndicator.getIndicator().getKey());
				if(id == null){
					selectLowerIndicator(null);
				}
				else{					
					selectLowerIndicator(lowerIndicatorMap.get(id));	
				}
			}
		}
	}

	/**
	 * Changes visibility only; the caller must trigger a redraw. updateChart resets stock and line
	 * visibility from the series type.
	 */
	public void setStockSeriesVisible(boolean isVisible) {
		stockSeries.setVisible(isVisible);
	}

	public void setLineSeriesVisible(boolean isVisible) {
		lineSeries.setVisible(isVisible);
	}

	public void setVolumeSeriesVisible(boolean isVisible) {
		volumeSeries.setVisible(isVisible);
	}

	@SuppressWarnings("unchecked")
	public void updateChart(List<ChartBar> data) {

		AppLogger.error("TechnicalAnalysisViewHelper", "update");

		mainArea.getSeries().clear();
		lowerArea.getSeries().clear();

		lineSeries.getPoints().clear();
		stockSeries.getPoints().clear();
		volumeSeries.getPoints().clear();

		chartView.getCrosshair().setVisible(false);
		// Resets the shared x range to auto so the new data defines it; zoom and pan stay off
		// until the rebuild ends.
		chartView.getGlobalAxisRange(Axis.Side.BOTTOM).resetAutoValues();
		chartView.getGlobalAxisRange(Axis.Side.BOTTOM).setAuto(true);
		chartView.getGlobalAxisRange(Axis.Side.BOTTOM).setZoomable(false);
		chartView.getGlobalAxisRange(Axis.Side.BOTTOM).setMovable(false);

		// Empty data still clears the chart, but no date range is reported.
		if (data.size() > 0) {
			FDate startDate = data.get(0).getDate();
			FDate endDate = data.get(data.size() - 1).getDate();

			viewListener.onDateRangeChanged(startDate, endDate);
		}

		Axis yAxis = mainArea.getAxis(stockSeries.getYAxisSide(),
				stockSeries.getYAxisVirtualId());

		Axis xAxis = mainArea.getAxis(stockSeries.getXAxisSide());

		// Both ranges go back to auto so axis bounds are recomputed from the new points.
		yAxis.getAxisRange().setAuto(true);
		xAxis.getAxisRange().setAuto(true);

		for (int i = 0; i < indicators.size(); i++) {
			indicators.getValueAt(i).clearPoints();
		}

		for (int i = 0; i < overlayIndicators.size(); i++) {
			overlayIndicators.getValueAt(i).clearPoints();
		}

		// Old overlay axes are removed here because attachIndicatorSeries creates fresh ones for
		// the same overlays.
		for (int i = 0; i < virtualAxisIds.size(); i++) {
			mainArea.removeVirtualAxis(virtualAxisIds.get(i));
		}

		for (int i = 0; i < data.size(); i++) {
			ChartBar b = data.get(i);

			// The same formatted date becomes the ID of the stock, line and volume points, which
			// the bottom axis formatter returns as label.
			String date = DateUtils.formatWith(b.getDate(), viewSettings
					.getConfig().getFormat(chartModel.getPeriod()));

			stockSeries.addPoint(b.getOpen(), b.getHigh(), b.getLow(),
					b.getClose()).setID(date).setDate(DateUtils.toMillis(b.getDate()));

			lineSeries
					.addPoint(b.getOpen().doubleValue(),
							b.getHigh().doubleValue(),
							b.getLow().doubleValue(), b.getClose().doubleValue())
					.setID(date).setDate(DateUtils.toMillis(b.getDate()));

			// When volume is not permitted, a zero bar is still added so the volume series keeps
			// one point per bar and the crosshair can index it.
			if (permission.isShowVolume())
				volumeSeries.addPoint(0, b.getVolume()).setID(date)
						.setDate(DateUtils.toMillis(b.getDate()));
			else
				volumeSeries.addPoint(0, 0).setID(date)
						.setDate(DateUtils.toMillis(b.getDate()));

			for (int j = 0; j < b.getSymbolPrices().size(); j++) {
				SymbolPrice sp = (SymbolPrice) b.getSymbolPrices().getValueAt(j);

				SymbolViewData indicatorViewData = (SymbolViewData) overlayIndicators
						.get(sp.getSymbol().getMobileCode());

				// A zero price is still added but hidden, so the overlay keeps one point per bar
				// and crosshair indices stay aligned.
				if (sp.getPrice().doubleValue() != 0)
					indicatorViewData.getFirstSeries()
							.addPoint(sp.getPrice().doubleValue())
							.setDate(DateUtils.toMillis(b.getDate()));
				else
					indicatorViewData.getFirstSeries()
							.addPoint(sp.getPrice().doubleValue())
							.setVisible(false).setDate(DateUtils.toMillis(b.getDate()));
			}

			for (int j = 0; j < b.getIndicators().size(); j++) {
				IndicatorValues iv = (IndicatorValues) b.getIndicators().getValueAt(j);

				IndicatorViewData indicatorViewData = (IndicatorViewData) indicators
						.get(iv.getConfig().getKey());

				Set<Map.Entry<String, Double>> values = iv.getValues().entrySet();

				for (Map.Entry<String, Double> entry : values) {
					String name = entry.getKey();
					double d = entry.getValue();

					// Same rule for indicator lines: zero values become hidden points instead of
					// gaps, so index n in every line is bar n.
					if (entry.getValue() != 0)
						indicatorViewData.getSeries(name).addPoint(d)
								.setDate(DateUtils.toMillis(b.getDate()));
					else
						indicatorViewData.getSeries(name)
								.addPoint(entry.getValue()).setVisible(false)
								.setDate(DateUtils.toMillis(b.getDate()));
				}
			}

		}

		// Stock before line before overlays and indicators; this is the order the main area's
		// series list is built in.
		mainArea.getSeries().add(stockSeries);
		mainArea.getSeries().add(lineSeries);
		lowerArea.getSeries().add(volumeSeries);

		// Reapplies the current series type, since the visibility of both price series may have
		// been changed while the old data was shown.
		if (seriesType == SymbolSeriesType.CANDLE) {
			stockSeries.setVisible(true);
			stockSeries.setViewType(StockSeries.ViewType.CANDLESTICK);
			lineSeries.setVisible(false);
		} else if (seriesType == SymbolSeriesType.BAR) {
			stockSeries.setVisible(true);
			stockSeries.setViewType(StockSeries.ViewType.BAR);
			lineSeries.setVisible(false);
		} else if (seriesType == SymbolSeriesType.LINE) {
			stockSeries.setVisible(false);
			lineSeries.setVisible(true);
		}

		// Attach all indicator series to mainArea or lowerArea.
		attachIndicatorSeries(overlayIndicators);
		attachIndicatorSeries(indicators);

		chartView.invalidate();
		chartView.getCrosshair().setVisible(true);
		chartView.getGlobalAxisRange(Axis.Side.BOTTOM).setZoomable(true);
		chartView.getGlobalAxisRange(Axis.Side.BOTTOM).setMovable(true);
	}

	/**
	 * Keyed by mobile code, matching the lookup in updateChart and removeIndicator. Takes effect
	 * on the next updateChart.
	 */
	public void addOverlayIndicator(SymbolViewData sviewData) {
		overlayIndicators.put(sviewData.getSymbol().getMobileCode(), sviewData);
	}

	/**
	 * Registers the indicator in the full map and in the upper or lower cycling map by its
	 * indicator key; any part other than UPPER counts as lower. Takes effect on the next
	 * updateChart.
	 */
	public void addIndicator(IndicatorViewData viewData) {

		AppLogger.debug("TechnicalAnalysisViewHelper", "addIndictorViewData: " + viewData);
		indicators.put(viewData.getIndicator().getKey(), viewData);

		if (viewData.getChartViewPart() == ChartViewPart.UPPER) {
			upperIndicatorMap.put(viewData.getIndicator().getKey(), viewData);
			AppLogger.wtf("TechnicalAnalysisViewHelper", "addIntdicatorViewData to Upper");
		} else {
			lowerIndicatorMap.put(viewData.getIndicator().getKey(), viewData);
			AppLogger.wtf("TechnicalAnalysisViewHelper", "addIntdicatorViewData to Lower");
		}
	}

	/**
	 * The colour argument is a colour resource id, resolved through the context resources; the
	 * same holds for the other sticker methods.
	 */
	public void addFibonacciArcs(int color) {
		FibonacciSticker fibonacciArcsSticker = new FibonacciSticker(context);
		fibonacciArcsSticker.setType(FibonacciSticker.Type.ARCS);
		fibonacciArcsSticker.setVerticalAxis(Axis.Side.LEFT);
		fibonacciArcsSticker.getAppearance().setAllColors(
				context.getResources().getColor(color));

		addSticker(fibonacciArcsSticker);
	}

	public void addFibonacciFans(int color) {
		FibonacciSticker fibonacciFansSticker = new FibonacciSticker(context);
		fibonacciFansSticker.setType(FibonacciSticker.Type.FANS);
		fibonacciFansSticker.setVerticalAxis(Axis.Side.LEFT);
		fibonacciFansSticker.getAppearance().setAllColors(
				context.getResources().getColor(color));

		addSticker(fibonacciFansSticker);
	}

	/**
	 * No type is set, so the sticker keeps its default type.
	 */
	public void addFibonacciRetracement(int color) {
		FibonacciSticker fibonacciRetracementSticker = new FibonacciSticker(
				context);
		fibonacciRetracementSticker.setVerticalAxis(Axis.Side.LEFT);
		fibonacciRetracementSticker.getAppearance().setAllColors(
				context.getResources().getColor(color));
		addSticker(fibonacciRetracementSticker);
	}

	/**
	 * Adds a parallel line to the most recently added visible simple guide. Stickers are scanned
	 * from the end of the list backwards, and the first visible SimpleGuideSticker found is used.
	 * When none exists, a short toast is shown and the chart is left unchanged.
	 */
	public void addParallelLine() {
		SimpleGuideSticker sticker = null;

		for (int i = mainArea.getStickers().size(); i > 0; i--) {
			if (mainArea.getStickers().get(i - 1) instanceof SimpleGuideSticker) {
				if (mainArea.getStickers().get(i - 1).getIsVisible()) {
					sticker = (SimpleGuideSticker) (mainArea.getStickers()
							.get(i - 1));

					break;
				}
			}
		}

		if (sticker != null) {
			sticker.getParallel(mainArea, sticker, 50, true);
			chartView.invalidate();
		} else {
			Toast.makeText(context, "Herhangi bir trend eklemediniz",
					Toast.LENGTH_SHORT).show();
		}
	}

	public void addSimpleGuide(int color) {
		SimpleGuideSticker simpleGuideSticker = new SimpleGuideSticker(context);
		simpleGuideSticker.setVerticalAxis(Axis.Side.LEFT);
		simpleGuideSticker.getAppearance().setAllColors(
				context.getResources().getColor(color));
		addSticker(simpleGuideSticker);

	}

	public void addSpeedLines(int color) {
		SpeedLinesSticker speedLinesSticker = new SpeedLinesSticker(context);
		speedLinesSticker.setVerticalAxis(Axis.Side.LEFT);
		speedLinesSticker.getAppearance().setAllColors(
				context.getResources().getColor(color));
		addSticker(speedLinesSticker);
	}

	/**
	 * Cycles the price display CANDLE to BAR to LINE and back to CANDLE, showing either the stock
	 * series in the matching view type or the line series. The new type is stored so updateChart
	 * keeps it after a reload, and the listener is notified before the redraw.
	 */
	public void toggleSeriesType() {

		if (seriesType == SymbolSeriesType.LINE) {
			stockSeries.setVisible(true);
			stockSeries.setViewType(StockSeries.ViewType.CANDLESTICK);
			lineSeries.setVisible(false);

			seriesType = SymbolSeriesType.CANDLE;

		} else if (seriesType == SymbolSeriesType.CANDLE) {
			stockSeries.setVisible(true);
			stockSeries.setViewType(StockSeries.ViewType.BAR);
			lineSeries.setVisible(false);

			seriesType = SymbolSeriesType.BAR;

		} else if (seriesType == SymbolSeriesType.BAR) {
			stockSeries.setVisible(false);
			lineSeries.setVisible(true);

			seriesType = SymbolSeriesType.LINE;
		}

		viewListener.onSeriesTypeChanged(seriesType);
		chartView.invalidate();
	}

	public IndicatorViewData getLowerIndicator() {
		return lowerIndicator;
	}

	public IndicatorViewData getUpperIndicator() {
		return upperIndicator;
	}
}
