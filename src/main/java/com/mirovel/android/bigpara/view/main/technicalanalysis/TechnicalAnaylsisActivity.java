/*
 * Shows an interactive stock chart for one symbol received through the launching intent, with
 * selectable indicators, periods, date ranges, bar counts, extra overlay symbols and drawn trend
 * tools. onCreate unwraps the symbol and permission, then setupChart builds the chart styles, a
 * ChartPresenter that fetches bars and a TechnicalAnalysisHelper that draws them. initIndicators
 * registers the same indicators with both, and applyDefaultSettings sets a daily period and 100
 * bars, then starts the first request. Each user action edits the presenter's chart model and
 * calls startRequests again. chartDataListener switches between progress, error and content and
 * hands the bars to the helper, while chartEventListener writes crosshair values, series type,
 * indicator names and the loaded date range back into the views.
 */
package com.mirovel.android.bigpara.view.main.technicalanalysis;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.utils.views.dialog.StyledDialogBuilder;
import com.mirovel.android.bigpara.view.main.technicalanalysis.helper.TechnicalAnalysisHelper;
import com.mirovel.android.bigpara.view.main.technicalanalysis.helper.TechnicalAnalysisListener;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.ChartDateFormats;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.ChartLineData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.ChartViewPart;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.CrosshairData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.CrosshairIndicatorData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.CrosshairIndicatorPointData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.CrosshairModel;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.CrosshairViewProperty;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.IndicatorViewData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.IndicatorViewDataFactory;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.LineStyle;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.SymbolSeriesType;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.SymbolViewData;
import com.mirovel.android.bigpara.view.main.technicalanalysis.view.model.ViewPartStyle;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.ModulePermissionTechnicalAnalysis;
import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.chart.model.ChartBar;
import com.mirovel.android.core.modulesportal.chart.model.ChartCurrencyType;
import com.mirovel.android.core.modulesportal.chart.model.ChartRequest;
import com.mirovel.android.core.modulesportal.chart.model.IndicatorConfig;
import com.mirovel.android.core.modulesportal.chart.model.IndicatorFactory;
import com.mirovel.android.core.modulesportal.chart.model.PeriodType;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.view.stockchart.StockChartView;

import core.CoreSdk;
import app.chart.presenter.ChartCallback;
import app.chart.presenter.ChartPresenter;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class TechnicalAnaylsisActivity extends AppCompatActivity {

    /*
     * Tags
     * */
    private static final String TAG = "TechnicalAnaylsisActivity";


    /*
     * REQUEST PARAMETERS
     * */
    private Symbol symbol;
    /**
     * Module permission unwrapped from the intent together with symbol. isShowVolume decides
     * whether the volume series is shown and whether RSI is switched on by default, and the value
     * is also passed to the presenter and the helper.
     */
    private ModulePermissionTechnicalAnalysis permission;

    /**
     * Created in setupChart, so it is null until then. Its chart model holds the period, bar
     * count, date range, indicator configs and extra symbols, and every startRequests call reports
     * back through chartDataListener.
     */
    private ChartPresenter dataManager;
    /**
     * Fourteen bound text views that show the crosshair readout in order: date, open, close, high,
     * low, then one row per indicator point, volume or extra symbol. A crosshair update that
     * produces more rows than this asks get for an index past the end of the list.
     */
    @BindViews({
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayFirst,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplaySecond,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayThird,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayFourth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayFifth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplaySixth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplaySeventh,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayEigth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayNinth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayTenth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayEleventh,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayTwelveth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayThirteenth,
            R.id.activityTechnicalAnalysis_textView_indicatorDisplayFourteenth,

    })
    protected List<TextView> displayValueTextViewList;
    /**
     * Drawing side of the chart, created in setupChart next to dataManager and sharing its chart
     * model. Indicators are added here as view data, while the matching configs go to the model.
     */
    private TechnicalAnalysisHelper stockChartController;

    /*
     * View Control Parameters
     * */
    private ChartViewPart activeChartPart;
    /**
     * Kept equal to the period last set on the chart model. onClickDateApprove reads it to choose
     * the maximum date span, and the crosshair tooltip reads it to choose its date format.
     */
    private PeriodType periodType;
    /**
     * Last date range reported by the chart through onDateRangeChanged. Opening or closing the
     * date panel resets the pending selection back to this range.
     */
    private FDate startDate;
    private FDate endDate;
    @BindView(R.id.activityTechnicalAnalysis_imageButton_dateSelectClose)
    ImageButton imageButton_dateSelectClose;
    @BindView(R.id.activityTechnicalAnalysis_imageButton_dateSelectOpen)
    ImageButton imageButton_dateSelectOpen;
    @BindView(R.id.activityTechnicalAnalysis_imageButton_indicatorNext)
    ImageButton imageButton_indicatorNext;
    @BindView(R.id.activityTechnicalAnalysis_imageButton_indicatorPrevious)
    ImageButton imageButton_indicatorPrevious;
    @BindView(R.id.activityTechnicalAnalysis_imageButton_symbolSeriesType)
    ImageButton imageButton_symbolSeriesType;
    /**
     * Pending dates chosen in the pickers but not yet applied. They go to the chart model only
     * when onClickDateApprove accepts them.
     */
    private FDate selectedStartDate;
    private FDate selectedEndDate;
    @BindView(R.id.activityTechnicalAnalysis_linearLayout_dateSelectContainer)
    LinearLayout linearLayout_dateSelectContainer;
    @BindView(R.id.activityTechnicalAnalysis_linearLayout_leftButtonContainer)
    LinearLayout linearLayout_leftButtonContainer;
    @BindView(R.id.activityTechnicalAnalysis_linearLayout_rightButtonContainer)
    LinearLayout linearLayout_rightButtonContainer;
    @BindView(R.id.activityTechnicalAnalysis_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.activityTechnicalAnalysis_stockChartView)
    StockChartView stockChartView;
    @BindView(R.id.activityTechnicalAnalysis_textView_addSymbol)
    TextView textView_addSymbol;
    @BindView(R.id.activityTechnicalAnalysis_textView_addTrend)
    TextView textView_addTrend;
    @BindView(R.id.activityTechnicalAnalysis_textView_barSelect)
    TextView textView_barSelect;
    @BindView(R.id.activityTechnicalAnalysis_textView_description)
    TextView textView_description;
    @BindView(R.id.activityTechnicalAnalysis_textView_endDateSelect)
    TextView textView_endDateSelect;
    @BindView(R.id.activityTechnicalAnalysis_textView_indicatorSwitchChartPart)
    TextView textView_indicatorSwitchChartPart;
    @BindView(R.id.activityTechnicalAnalysis_textView_indicatorSwitchCurrentName)
    TextView textView_indicatorSwitchName;
    @BindView(R.id.activityTechnicalAnalysis_textView_periodSelect)
    TextView textView_periodSelect;
    @BindView(R.id.activityTechnicalAnalysis_textView_startDateSelect)
    TextView textView_startDateSelect;
    @BindView(R.id.activityTechnicalAnalysis_textView_symbol)
    TextView textView_symbol;
    /**
     * Extra symbols drawn over the main chart, with no more than three added through the menu. The
     * list position picks the overlay colour and maps the remove dialog's items back to symbols.
     */
    private List<Symbol> selectedSymbols;
    /*
     * Callbacks
     * */
    private ChartCallback chartDataListener = new ChartCallback() {
        // Runs once the presenter delivers bars for the current request. It redraws the helper
        // with the new bars, swaps the progress view for the chart and turns the controls back on,
        // which reverses onRequestStart.
        @Override
        public void onChartData(ChartRequest chartRequest, List<ChartBar> chartBarList, FDate start, FDate end, ChartCurrencyType chartCurrencyType) {
            AppLogger.info("TechnicalAnaylsisActivity", "onComplete");
            stockChartController.updateChart(chartBarList);
            stateLayout.showContent();
            enableControls();
        }

        @Override
        public void onError(RequestResult requestResult) {
            AppLogger.error("TechnicalAnaylsisActivity", "onError");
            enableControls();

            String errorMessage = "";
            if (requestResult == RequestResult.FAIL_CONNECTION) {
                errorMessage = getString(R.string.warning_internet_connection);
            } else if (requestResult == RequestResult.FAIL_SERVER) {
                errorMessage = getString(R.string.warning_server_error);
            } else if (requestResult == RequestResult.FAIL_PARSE) {
                errorMessage = getString(R.string.warning_client_error);
            } else {
                errorMessage = "Grafik yüklenirken bir hata oluştu. Lütfen tekrar deneyiniz.";
            }
            // The retry button repeats startRequests with the chart model unchanged, so the same
            // period, count, range and symbols are requested again.
            stateLayout.showMessageWithRes(errorMessage, R.string.Tekrar_Dene, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dataManager.startRequests();
                }
            });
        }

        @Override
        public void onRequestStart() {
            AppLogger.error("TechnicalAnaylsisActivity", "onStart");
            stateLayout.showProgress();
            disableControls();
        }
    };
    /**
     * Receives chart events from the helper and mirrors them into this activity's views and date
     * fields. It is passed to the helper in setupChart.
     */
    private TechnicalAnalysisListener chartEventListener = new TechnicalAnalysisListener() {
        @Override
        public void onCrosshairDataChanged(CrosshairData crosshairData) {
            // The five fixed rows take slots 0 to 4. Prices use the symbol's digit count, and the
            // date uses the tooltip format for the current periodType.
            displayValueTextViewList.get(0).setText("Tarih: " + DateUtils.formatWith(crosshairData.getDateTime(), stockChartController.getViewSettings().getConfig().getTooltipFormat(periodType)));
            displayValueTextViewList.get(0).setVisibility(View.VISIBLE);
            FNumber number = FNumber.of(crosshairData.getOpen());
            number.setDecimals(symbol.getDigitCount());
            displayValueTextViewList.get(1).setText("Açılış: " + number.toString());
            displayValueTextViewList.get(1).setVisibility(View.VISIBLE);
            number = FNumber.of(crosshairData.getClose());
            number.setDecimals(symbol.getDigitCount());
            displayValueTextViewList.get(2).setText("Kapanış: " + number.toString());
            displayValueTextViewList.get(2).setVisibility(View.VISIBLE);
            number = FNumber.of(crosshairData.getHigh());
            number.setDecimals(symbol.getDigitCount());
            displayValueTextViewList.get(3).setText("Yüksek: " + number.toString());
            displayValueTextViewList.get(3).setVisibility(View.VISIBLE);
            number = FNumber.of(crosshairData.getLow());
            number.setDecimals(symbol.getDigitCount());
            displayValueTextViewList.get(4).setText("Düşük: " + number.toString());
            displayValueTextViewList.get(4).setVisibility(View.VISIBLE);

            // Next free slot after the fixed rows. Each loop below moves it forward once per row
            // it fills, so the order of the groups sets the order on screen.
            int dtvIndex = 5;

            AppLogger.error("TechnicalAnaylsisActivity", "currentActiveIndicatorLower: " + stockChartController.getLowerIndicator());

            // Upper-pane indicator points with value 0 get no row. A point with no value yet, such
            // as early bars of a moving average, therefore does not take a slot.
            for (int i = 0; i < crosshairData.getCrosshairUpperAreaIndicatorDataList().size(); i++) {
                CrosshairIndicatorData cid = crosshairData.getCrosshairUpperAreaIndicatorDataList().get(i);
                for (int j = 0; j < cid.getPointList().size(); j++) {
                    CrosshairIndicatorPointData cipd = cid.getPointList().get(j);
                    if (cipd.getValue() != 0) {
                        displayValueTextViewList.get(dtvIndex).setBackgroundColor(cipd.getColor());
                        displayValueTextViewList.get(dtvIndex).setVisibility(View.VISIBLE);
                        String name = cipd.getName();
                        number = FNumber.of(cipd.getValue());
                        number.setDecimals(cipd.getDigitCount());
                        displayValueTextViewList.get(dtvIndex).setText(name + ": " + number.toString());
                        dtvIndex++;
                    }
                }

            }

            // Volume gets a row only when no lower indicator is selected and the volume is not 0.
            // This matches the lower pane showing volume when getLowerIndicator is null.
            if (stockChartController.getLowerIndicator() == null && crosshairData.getVolume() != 0) {
                displayValueTextViewList.get(dtvIndex).setBackgroundColor(getResources().getColor(R.color.ta_red));
                displayValueTextViewList.get(dtvIndex).setVisibility(View.VISIBLE);
                number = FNumber.of(crosshairData.getVolume());
                number.setDecimals(symbol.getDigitCount());
                displayValueTextViewList.get(dtvIndex).setText("Hacim: " + number.toString());
                dtvIndex++;
            }


            // Lower-pane indicator points follow the same rule as the upper ones: only non-zero
            // values take a row. Each row uses the point's own colour and digit count.
            for (int i = 0; i < crosshairData.getCrosshairLowerAreaIndicatorDataList().size(); i++) {
                CrosshairIndicatorData cid = crosshairData.getCrosshairLowerAreaIndicatorDataList().get(i);
                for (int j = 0; j < cid.getPointList().size(); j++) {
                    CrosshairIndicatorPointData cipd = cid.getPointList().get(j);
                    if (cipd.getValue() != 0) {
                        displayValueTextViewList.get(dtvIndex).setBackgroundColor(cipd.getColor());
                        displayValueTextViewList.get(dtvIndex).setVisibility(View.VISIBLE);
                        String name = cipd.getName();
                        number = FNumber.of(cipd.getValue());
                        number.setDecimals(cipd.getDigitCount());
                        displayValueTextViewList.get(dtvIndex).setText(name + ": " + number.toString());
                        dtvIndex++;
                    }
                }
            }
            // Extra symbol points are written with no zero check, so each added symbol always
            // takes a row. For example, EMA plus volume plus one extra symbol fills slots 5, 6 and
            // 7.
            for (int i = 0; i < crosshairData.getCrosshairExtraSymbolDataList().size(); i++) {
                CrosshairIndicatorData cid = crosshairData.getCrosshairExtraSymbolDataList().get(i);
                for (int j = 0; j < cid.getPointList().size(); j++) {
                    CrosshairIndicatorPointData cipd = cid.getPointList().get(j);
                    displayValueTextViewList.get(dtvIndex).setBackgroundColor(cipd.getColor());
                    displayValueTextViewList.get(dtvIndex).setVisibility(View.VISIBLE);
                    String name = cipd.getName();
                    number = FNumber.of(cipd.getValue());
                    number.setDecimals(cipd.getDigitCount());
                    displayValueTextViewList.get(dtvIndex).setText(name + ": " + number.toString());
                    dtvIndex++;
                }
            }
            // Clears every slot after the last one used, resetting both the text and the
            // background colour. Rows left over from an earlier crosshair position with more
            // values would otherwise stay visible.
            clearDisplayValuesFrom(dtvIndex);
        }

        @Override
        public void onSeriesTypeChanged(SymbolSeriesType symbolSeriesType) {
            if (symbolSeriesType == SymbolSeriesType.CANDLE) {
                imageButton_symbolSeriesType.setImageResource(R.drawable.icon_charttype_candle);
            } else if (symbolSeriesType == SymbolSeriesType.BAR) {
                imageButton_symbolSeriesType.setImageResource(R.drawable.icon_charttype_bars);
            } else if (symbolSeriesType == SymbolSeriesType.LINE) {
                imageButton_symbolSeriesType.setImageResource(R.drawable.icon_charttype_line);
            }
        }

        @Override
        public void onLowerIndicatorSelected(IndicatorViewData indicatorViewData) {
            if (activeChartPart == ChartViewPart.LOWER) {
                if (indicatorViewData == null)
                    textView_indicatorSwitchName.setText("VOLUME");
                else
                    textView_indicatorSwitchName.setText(indicatorViewData.getTitle());
            }
        }

        @Override
        public void onDateRangeChanged(FDate start, FDate end) {
            textView_startDateSelect.setText(DateUtils.formatWith(start, "DD.MM.YYYY"));
            textView_endDateSelect.setText(DateUtils.formatWith(end, "DD.MM.YYYY"));
            startDate = start;
            endDate = end;
            selectedStartDate = startDate;
            selectedEndDate = endDate;
        }

        @Override
        public void onUpperIndicatorSelected(IndicatorViewData indicatorViewData) {
            if (activeChartPart == ChartViewPart.UPPER)
                textView_indicatorSwitchName.setText(indicatorViewData.getTitle());
        }
    };

    /*
     * Activity Functions
     * */
    private void initIndicators() {
        //Upper Indicators
        IndicatorConfig ema5Config = IndicatorFactory.ema(5);
        // Each indicator is built twice: an IndicatorConfig for the model and an IndicatorViewData
        // that carries a title, a pane and one ChartLineData per output line, each with its own
        // colour and a width of 1.
        IndicatorViewData ema5ViewData = IndicatorViewDataFactory.createEma(ema5Config, "EMA (5)", ChartViewPart.UPPER, ChartLineData.create(this, "EMA", R.color.material_blue_grey_800, 1));

        IndicatorConfig bollingerConfig = IndicatorFactory.bollinger(20, 2, 2);
        // Bollinger returns three lines (upper, middle, lower), so it takes three ChartLineData in
        // that order.
        IndicatorViewData bollingerViewData = IndicatorViewDataFactory.createBollinger(bollingerConfig, "Bollinger (20,2,2)", ChartViewPart.UPPER, ChartLineData.create(this, "BB Upper", R.color.ta_teal, 1), ChartLineData.create(this, "BB Middle", R.color.ta_blue_2, 1), ChartLineData.create(this, "BB Lower", R.color.ta_teal_2, 1));

        IndicatorConfig sarConfig = IndicatorFactory.sar(0.02f, 0.20f);
        IndicatorViewData sarViewData = IndicatorViewDataFactory.createSar(sarConfig, "SAR (0,02 - 0,20)", ChartViewPart.UPPER, ChartLineData.create(this, "SAR", R.color.ta_green_1, 1));

        IndicatorConfig sma12Config = IndicatorFactory.sma(12);
        IndicatorViewData sma12ViewData = IndicatorViewDataFactory.createSma(sma12Config, "SMA (12)", ChartViewPart.UPPER, ChartLineData.create(this, "SMA", R.color.ta_blue_1, 1));

        IndicatorConfig wma12Config = IndicatorFactory.wma(12);
        IndicatorViewData wma12ViewData = IndicatorViewDataFactory.createWma(wma12Config, "WMA (12)", ChartViewPart.UPPER, ChartLineData.create(this, "WMA", R.color.ta_green_2, 1));


        //Indicators to the lower
        IndicatorConfig rsi14Config = IndicatorFactory.rsi(14);
        // Indicators placed in ChartViewPart.LOWER share the lower pane with volume. Multi-line
        // ones such as STOCH, AROON and MACD take one ChartLineData per output.
        IndicatorViewData rsi14ViewData = IndicatorViewDataFactory.createRsi(rsi14Config, "RSI (14)", ChartViewPart.LOWER, ChartLineData.create(this, "RSI", R.color.ta_blue_3, 1));

        IndicatorConfig cci14Config = IndicatorFactory.cci(14);
        IndicatorViewData cci14ViewData = IndicatorViewDataFactory.createCci(cci14Config, "CCI (14)", ChartViewPart.LOWER, ChartLineData.create(this, "CCI", R.color.ta_pink, 1));

        IndicatorConfig stochConfig = IndicatorFactory.stochSlow(5, 3, 3);
        IndicatorViewData stochViewData = IndicatorViewDataFactory.createStochSlow(stochConfig, "STOCH (5, 3, 3)", ChartViewPart.LOWER, ChartLineData.create(this, "Stoch D", R.color.ta_dark_red, 1), ChartLineData.create(this, "Stoch K", R.color.ta_red, 1));

        IndicatorConfig tsf5Config = IndicatorFactory.tsf(5);
        IndicatorViewData tsf5ViewData = IndicatorViewDataFactory.createTsf(tsf5Config, "TSF (5)", ChartViewPart.LOWER, ChartLineData.create(this, "TSF", R.color.black, 1));

        IndicatorConfig aroon25Config = IndicatorFactory.aroon(25);
        IndicatorViewData aroon25ViewData = IndicatorViewDataFactory.createAroon(aroon25Config, "AROON (25)", ChartViewPart.LOWER, ChartLineData.create(this, "Aroon Upper", R.color.ta_green_1, 1), ChartLineData.create(this, "Aroon Lower", R.color.ta_green_2, 1));

        IndicatorConfig macd12_26_9Config = IndicatorFactory.macd(12, 26, 9);
        IndicatorViewData macd12_26_9ViewData = IndicatorViewDataFactory.createMacd(macd12_26_9Config, "MACD (12,26,9)", ChartViewPart.LOWER, ChartLineData.create(this, "MACD", R.color.ta_blue_1, 1), ChartLineData.create(this, "Signal", R.color.ta_blue_2, 1), ChartLineData.create(this, "Histogram", R.color.ta_blue_3, 1));

        IndicatorConfig adx14Config = IndicatorFactory.adx(14);
        IndicatorViewData adx14ViewData = IndicatorViewDataFactory.createAdx(adx14Config, "ADX (14)", ChartViewPart.LOWER, ChartLineData.create(this, "ADX", R.color.ta_brown, 1));

        //Add to model
        dataManager.getChartModel().addIndicator(ema5Config);
        // Every config is registered with the model, so the presenter's requests cover all twelve
        // indicators whether or not they are visible.
        dataManager.getChartModel().addIndicator(bollingerConfig);
        dataManager.getChartModel().addIndicator(sarConfig);
        dataManager.getChartModel().addIndicator(sma12Config);
        dataManager.getChartModel().addIndicator(wma12Config);
        dataManager.getChartModel().addIndicator(rsi14Config);
        dataManager.getChartModel().addIndicator(cci14Config);
        dataManager.getChartModel().addIndicator(stochConfig);
        dataManager.getChartModel().addIndicator(tsf5Config);
        dataManager.getChartModel().addIndicator(aroon25Config);
        dataManager.getChartModel().addIndicator(macd12_26_9Config);
        dataManager.getChartModel().addIndicator(adx14Config);

        //Add to chart
        stockChartController.addIndicator(ema5ViewData);
        // View data is added in the same order as the configs above. Within each pane this order
        // is the order that selectNextIndicator and selectPreviousIndicator step through.
        stockChartController.addIndicator(bollingerViewData);
        stockChartController.addIndicator(sarViewData);
        stockChartController.addIndicator(sma12ViewData);
        stockChartController.addIndicator(wma12ViewData);

        stockChartController.addIndicator(rsi14ViewData);
        stockChartController.addIndicator(cci14ViewData);
        stockChartController.addIndicator(stochViewData);
        stockChartController.addIndicator(tsf5ViewData);
        stockChartController.addIndicator(aroon25ViewData);
        stockChartController.addIndicator(macd12_26_9ViewData);
        stockChartController.addIndicator(adx14ViewData);

        // EMA (5) is the only upper indicator visible at start. When volume is not permitted, RSI
        // (14) is made visible in the lower pane in its place and the name label is set to match.
        ema5ViewData.setVisible(true);
        if (!permission.isShowVolume()) {
            rsi14ViewData.setVisible(true);
            textView_indicatorSwitchName.setText("RSI (14)");
        }
    }

    /**
     * Must run first in onCreate, because initIndicators and applyDefaultSettings use the
     * dataManager and stockChartController created here. It also puts the state layout into
     * progress before any request exists.
     */
    private void setupChart() {
        stateLayout.showProgress();
        textView_symbol.setText(symbol.getCode());
        textView_description.setText(symbol.getDescription());

        // The upper pane gets 0.8 of the height and the lower pane 0.2, so the two together fill
        // the chart. The upper pane has 8 rule lines and the lower pane 2.
        ViewPartStyle.ViewPartStyleBuilder upperBc = ViewPartStyle.createUpperBuilder(this);
        upperBc.setHeightRatioUnchecked(0.8f);
        upperBc.setLabelColor(R.color.black);
        upperBc.setMarkerColor(R.color.black);
        upperBc.setRuleLineCount(8);
        upperBc.setMarkerSize(12);
        upperBc.setLowerRuleWidth(0);
        upperBc.setUpperRuleWidth(42);

        ViewPartStyle upperVc = upperBc.build();
        ViewPartStyle.ViewPartStyleBuilder lowerBc = ViewPartStyle.createLowerBuilder(this);
        lowerBc.setHeightRatioUnchecked(0.2f);
        lowerBc.setLabelColor(R.color.black);
        lowerBc.setMarkerColor(R.color.black);
        lowerBc.setRuleLineCount(2);
        lowerBc.setLowerRuleWidth(0);
        lowerBc.setUpperRuleWidth(42);
        ViewPartStyle lowerVc = lowerBc.build();
        // The crosshair model combines the crosshair look, with vertical and horizontal lines,
        // width 1, a green line colour and black text, with both pane styles, the line style and
        // the default date formats. The helper uses it when it draws.
        CrosshairModel crosshairModel =
                CrosshairModel.create(
                        CrosshairViewProperty.create(
                                this,
                                CrosshairViewProperty.CrosshairType.VERTICAL_HORIZONTAL,
                                1,
                                R.color.ta_green_2,

                                R.color.black,
                                8
                        ),
                        upperVc,
                        lowerVc,
                        LineStyle.create(this),
                        ChartDateFormats.createDefault()
                );

        // The presenter receives chartDataListener, so every request started on it reports back to
        // this activity.
        dataManager = ChartPresenter.create(
                symbol, permission, chartDataListener
        );
        stockChartController = new TechnicalAnalysisHelper(
                stockChartView, symbol, permission, crosshairModel, dataManager.getChartModel(), chartEventListener);
        // Starts empty. onClickAddSymbol checks its size right away, so it must exist before any
        // click.
        selectedSymbols = new ArrayList<>();
    }

    private void applyDefaultSettings() {
        // Sets a daily period with the last 100 bars before the helper's setup and the first
        // request, so the first load uses these values.
        dataManager.getChartModel().setPeriod(PeriodType.GUNLUK);
        dataManager.getChartModel().setLastCount(100);
        stockChartController.setup();

        stockChartController.setStockSeriesVisible(true);
        stockChartController.setLineSeriesVisible(true);

        // Volume visibility follows the permission, the same flag initIndicators used to decide
        // whether to show RSI.
        if (permission.isShowVolume())
            stockChartController.setVolumeSeriesVisible(true);
        else
            stockChartController.setVolumeSeriesVisible(false);


        // Starts the first load. periodType is set to the same daily period used for the model
        // above, and the lower pane becomes the active indicator target.
        dataManager.startRequests();
        periodType = PeriodType.GUNLUK;
        activeChartPart = ChartViewPart.LOWER;

    }

    /**
     * Mirrors disableControls button for button. A new control added to one must be added to the
     * other, or it stays stuck in one state after a request.
     */
    private void enableControls() {
        imageButton_symbolSeriesType.setEnabled(true);
        imageButton_indicatorNext.setEnabled(true);
        imageButton_indicatorPrevious.setEnabled(true);
        imageButton_dateSelectClose.setEnabled(true);
        imageButton_dateSelectOpen.setEnabled(true);
        textView_indicatorSwitchChartPart.setEnabled(true);
        textView_startDateSelect.setEnabled(true);
        textView_endDateSelect.setEnabled(true);
        textView_addSymbol.setEnabled(true);
        textView_addTrend.setEnabled(true);
        textView_barSelect.setEnabled(true);
        textView_periodSelect.setEnabled(true);
        // The indicator name label is not a button, so its text colour is changed instead of its
        // enabled flag.
        textView_indicatorSwitchName.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Called from onRequestStart, so every setting that would start another request is blocked
     * while a request is running.
     */
    private void disableControls() {
        imageButton_symbolSeriesType.setEnabled(false);
        imageButton_indicatorNext.setEnabled(false);
        imageButton_indicatorPrevious.setEnabled(false);
        imageButton_dateSelectClose.setEnabled(false);
        imageButton_dateSelectOpen.setEnabled(false);
        textView_indicatorSwitchChartPart.setEnabled(false);
        textView_startDateSelect.setEnabled(false);
        textView_endDateSelect.setEnabled(false);
        textView_addSymbol.setEnabled(false);
        textView_addTrend.setEnabled(false);
        textView_barSelect.setEnabled(false);
        textView_periodSelect.setEnabled(false);
        textView_indicatorSwitchName.setTextColor(getResources().getColor(R.color.bigparaGrey));
        // Only the text is blanked here. The background colours stay until the next crosshair
        // update calls clearDisplayValuesFrom.
        clearDisplayValues();
    }

    /**
     * Blanks the text of every readout row but keeps the background colours.
     */
    private void clearDisplayValues() {
        for (int i = 0; i < displayValueTextViewList.size(); i++) {
            displayValueTextViewList.get(i).setText("");
        }
    }

    /**
     * Resets rows from index to the end, both background and text. An index equal to the list size
     * resets nothing.
     */
    private void clearDisplayValuesFrom(int index) {
        for (int i = index; i < displayValueTextViewList.size(); i++) {
            displayValueTextViewList.get(i).setBackgroundColor(getResources().getColor(R.color.white));
            displayValueTextViewList.get(i).setText("");
        }
    }


    /**
     * Fetches the market groups from the quote service and lists their names. The array keeps the
     * order of groups, so the position that comes back maps straight to the group whose id opens
     * the symbol picker.
     */
    private void showMarketPicker() {
        final List<SearchMarket> groups =
                CoreSdk.getQuoteService().getSearchMarketList().getSearchMarkets();
        AppLogger.info(TAG, "groupList: " + groups);
        String[] groupData = new String[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            groupData[i] = groups.get(i).getName();
        }

        MaterialDialog.Builder groupSelect = new StyledDialogBuilder(this);
        groupSelect.title("Piyasalar");
        groupSelect.items(groupData);
        groupSelect.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                showSymbolPicker(groups.get(which).getName(), groups.get(which).getId());
            }
        });
        groupSelect.positiveText("Kapat");
        groupSelect.show();
    }

    /**
     * Shown only once at least one extra symbol exists. The choice is matched by its text, and
     * adding is refused with a message once three symbols are already added.
     */
    private void showSymbolMenu() {
        MaterialDialog.Builder symbolAddRemove = new StyledDialogBuilder(this);
        symbolAddRemove.title("Sembol Ekle/Çıkar");
        String[] addRemoveData = new String[2];
        addRemoveData[0] = "Sembol Ekle";
        addRemoveData[1] = "Sembol Çıkar";
        symbolAddRemove.items(addRemoveData);
        symbolAddRemove.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                if (text.equals("Sembol Ekle") && selectedSymbols.size() < 3) {
                    showMarketPicker();
                } else if (text.equals("Sembol Ekle") && selectedSymbols.size() >= 3) {
                    showErrorMessage(R.string.En_fazla_3_adet_sembol_ekleyebilirsiniz);
                } else if (text.equals("Sembol Çıkar")) {
                    showRemoveSymbolDialog();
                }
            }
        });
        symbolAddRemove.positiveText("Kapat");
        symbolAddRemove.show();
    }

    /**
     * Lists the symbols of one market group by code, with array positions matching symbols.
     * Picking one adds it to the model and to the helper as an overlay, then reloads.
     */
    private void showSymbolPicker(String group, String selectedGroupId) {
        final List<Symbol> symbols = CoreSdk.getWatchlistService().getSymbolsByGroupId(selectedGroupId);
        String[] symbolData = new String[symbols.size()];
        for (int i = 0; i < symbols.size(); i++) {
            symbolData[i] = symbols.get(i).getCode();
        }

        MaterialDialog.Builder symbolSelect = new StyledDialogBuilder(this);
        symbolSelect.title(group);
        symbolSelect.items(symbolData);
        symbolSelect.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                Symbol selectedSymbol = symbols.get(which);
                SymbolViewData symbolViewData;
                // The overlay colour depends on how many symbols were added before: none uses
                // ta_symbol_3, one uses ta_symbol_2, and two or more use ta_symbol_1.
                if (selectedSymbols == null || selectedSymbols.size() == 0)
                    symbolViewData = SymbolViewData.create(selectedSymbol, ChartLineData.create(TechnicalAnaylsisActivity.this, selectedSymbol.getCode(), R.color.ta_symbol_3, 1));
                else {


                    if (selectedSymbols.size() == 1) {
                        symbolViewData = SymbolViewData.create(selectedSymbol, ChartLineData.create(TechnicalAnaylsisActivity.this, selectedSymbol.getCode(), R.color.ta_symbol_2, 1));
                    } else {
                        symbolViewData = SymbolViewData.create(selectedSymbol, ChartLineData.create(TechnicalAnaylsisActivity.this, selectedSymbol.getCode(), R.color.ta_symbol_1, 1));
                    }
                }

                // The symbol goes to three places: the local list, the chart model so its bars are
                // requested, and the helper so it is drawn. The remove dialog undoes all three.
                selectedSymbols.add(selectedSymbol);
                dataManager.getChartModel().addSymbol(selectedSymbol);
                stockChartController.addOverlayIndicator(symbolViewData);

                dataManager.startRequests();
            }
        });
        symbolSelect.positiveText("Kapat");
        symbolSelect.show();
    }

    private void showRemoveSymbolDialog() {
        // Items follow selectedSymbols order, so the position that comes back indexes the list
        // directly.
        String[] removeData = new String[selectedSymbols.size()];

        for (int i = 0; i < selectedSymbols.size(); i++) {
            removeData[i] = selectedSymbols.get(i).getCode();
        }
        MaterialDialog.Builder symbolRemove = new StyledDialogBuilder(this);
        symbolRemove.title("Sembol Çıkar");
        symbolRemove.items(removeData);
        symbolRemove.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                // The symbol is removed from the model and the helper before it leaves the list.
                Symbol selectedSymbol = selectedSymbols.get(which);
                dataManager.getChartModel().removeSymbol(selectedSymbol);
                stockChartController.removeIndicator(selectedSymbol);
                selectedSymbols.remove(selectedSymbol);
            }
        });
        symbolRemove.positiveText("Kapat");
        symbolRemove.show();
    }

    /**
     * Shows a one-button dialog with the text of the given string resource. It is used for every
     * validation and limit message.
     */
    private void showErrorMessage(int res) {
        MaterialDialog.Builder md = new StyledDialogBuilder(this);
        md.content(getString(res));
        md.positiveText("Kapat");
        md.show();
    }
    /*
     * OnClicks
     * */

    @OnClick(R.id.activityTechnicalAnalysis_textView_addSymbol)
    public void onClickAddSymbol() {
        // With no extra symbols yet there is nothing to remove, so the market picker opens
        // directly. Otherwise the add or remove menu is shown first.
        if (selectedSymbols.size() > 0) {
            showSymbolMenu();
        } else {
            showMarketPicker();
        }
    }

    @OnClick(R.id.activityTechnicalAnalysis_textView_barSelect)
    public void onClickBarSelect(final TextView textView) {
        MaterialDialog.Builder md = new StyledDialogBuilder(this);
        md.title("Bar Seçimi");
        String[] barSelectData = new String[3];
        barSelectData[0] = "100";
        barSelectData[1] = "200";
        barSelectData[2] = "300";
        md.items(barSelectData);
        md.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                dataManager.getChartModel().setLastCount(Integer.parseInt(text.toString()));
                textView.setText(text);
                dataManager.startRequests();
            }
        });
        md.positiveText("Kapat");
        md.show();
    }

    /**
     * Validates the pending range in a fixed order and shows only the first failing rule. On
     * success the range is applied, a reload starts and the panel closes.
     */
    @OnClick(2131362176)
    public void onClickDateApprove() {
        AppLogger.info("TechnicalAnaylsisActivity", (selectedStartDate != null && selectedEndDate != null) ? "difference: " + selectedEndDate.daysBetween(selectedStartDate) : "null");
        // Lower limit for the start date: a start date before it is refused further down.
        FDate compareDate26122985 = new FDate(1985, 12, 26, 0, 0, 0, 0);
        // The null checks come first, because every later rule calls methods on both dates.
        if (selectedStartDate == null && selectedEndDate == null)
            showErrorMessage(R.string.Baslangic_ve_bitis_tarihi_seciniz);
        else if (selectedStartDate == null)
            showErrorMessage(R.string.Baslangic_tarihi_seciniz);
        else if (selectedEndDate == null)
            showErrorMessage(R.string.Bitis_tarihi_seciniz);
        else if (selectedStartDate.equals(selectedEndDate))
            showErrorMessage(R.string.Baslangic_ve_bitis_tarihi_esit_olamaz);
        else if (selectedEndDate.isBefore(selectedStartDate))
            showErrorMessage(R.string.Baslangic_tarihi_bitis_tarihinden_sonra_olamaz);
        else if (FDate.now(FDate.turkeyZone).isBefore(selectedStartDate) || FDate.now(FDate.turkeyZone).isBefore(selectedEndDate))
            showErrorMessage(R.string.Gelecekten_bir_tarih_secilemez);
        else if (selectedStartDate.isBefore(compareDate26122985))
            showErrorMessage(R.string.Baslangic_tarihi_26_Aralik_1985den_once_olamaz);
        else if (periodType == PeriodType.GUNLUK && selectedStartDate.daysBetween(selectedEndDate) > 365)
            showErrorMessage(R.string.Gunluk_periyotta_maksimum_1_yillik_veri_secilebilir);
        else if (periodType == PeriodType.SAATLIK && selectedStartDate.daysBetween(selectedEndDate) > 61)
            showErrorMessage(R.string.n_60_dakikalik_periyotta_maksimum_1_yillik_veri_secilebilir);
        else if (periodType == PeriodType.BES_DAKIKALIK && selectedStartDate.daysBetween(selectedEndDate) > 7)
            showErrorMessage(R.string.n_5_dakikalik_periyotta_maksimum_1_haftalik_veri_secilebilir);
        else if (periodType == PeriodType.DAKIKALIK && selectedStartDate.daysBetween(selectedEndDate) > 2)
            showErrorMessage(R.string.n_1_dakikalik_periyotta_maksimum_2_gunluk_veri_secilebilir);
        else {
            AppLogger.wtf(TAG, "SelectedStartDate: " + selectedStartDate + " - SelectedEndDate: " + selectedEndDate);

            // Only here do the pending dates reach the chart model. startRequests then reloads,
            // and onDateRangeChanged later stores the range that was actually loaded.
            dataManager.getChartModel().setDateRange(selectedStartDate, selectedEndDate);
            dataManager.startRequests();
            // Reused to hide the panel. It also resets the pending dates to startDate and endDate,
            // which still hold the previous range until the new data reports its range.
            onClickDateSelectClose();
        }
    }

    /**
     * Hides the date panel, brings back both button rows and throws away any picked but unapproved
     * dates by restoring the last loaded range.
     */
    @OnClick(R.id.activityTechnicalAnalysis_imageButton_dateSelectClose)
    public void onClickDateSelectClose() {
        linearLayout_dateSelectContainer.setVisibility(View.GONE);
        linearLayout_leftButtonContainer.setVisibility(View.VISIBLE);
        linearLayout_rightButtonContainer.setVisibility(View.VISIBLE);
        selectedStartDate = startDate;
        selectedEndDate = endDate;
        textView_startDateSelect.setText(DateUtils.formatWith(selectedStartDate, "DD.MM.YYYY"));
        textView_endDateSelect.setText(DateUtils.formatWith(selectedEndDate, "DD.MM.YYYY"));
    }

    @OnClick(R.id.activityTechnicalAnalysis_textView_endDateSelect)
    public void onClickDateSelectEnd() {
        // The picker opens on the pending end date when one exists, otherwise on the loaded end
        // date.
        FDate currentDate = selectedEndDate != null ? selectedEndDate : endDate;
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based and FDate's is one-based, so March
                        // arrives as 2 and is stored as 3. The time is set to midnight.
                        selectedEndDate = new FDate(year, monthOfYear + 1, dayOfMonth, 0, 0, 0, 0);
                        textView_endDateSelect.setText(DateUtils.formatWith(selectedEndDate, "DD.MM.YYYY"));
                    }
                },
                currentDate.getYear(),
                currentDate.getMonth() - 1, currentDate.getDayOfMonth());
        dpd.show(getSupportFragmentManager(), "DatePickerDialogStart");
    }

    @OnClick(R.id.activityTechnicalAnalysis_imageButton_dateSelectOpen)
    public void onClickDateSelectOpen() {
        linearLayout_dateSelectContainer.setVisibility(View.VISIBLE);
        linearLayout_leftButtonContainer.setVisibility(View.GONE);
        linearLayout_rightButtonContainer.setVisibility(View.GONE);
        selectedStartDate = startDate;
        selectedEndDate = endDate;
        textView_startDateSelect.setText(DateUtils.formatWith(selectedStartDate, "DD.MM.YYYY"));
        textView_endDateSelect.setText(DateUtils.formatWith(selectedEndDate, "DD.MM.YYYY"));
    }

    @OnClick(R.id.activityTechnicalAnalysis_textView_startDateSelect)
    public void onClickDateSelectStart() {
        // Same fallback as the end picker: the pending start date, otherwise the loaded start
        // date.
        FDate currentDate = selectedStartDate != null ? selectedStartDate : startDate;

        com.wdullaer.materialdatetimepicker.date.DatePickerDialog dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                new com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // The month is shifted by one for the same reason as in the end picker,
                        // and the time is set to midnight.
                        selectedStartDate = new FDate(year, monthOfYear + 1, dayOfMonth, 0, 0, 0, 0);
                        textView_startDateSelect.setText(DateUtils.formatWith(selectedStartDate, "DD.MM.YYYY"));
                    }
                },
                currentDate.getYear(),
                currentDate.getMonth() - 1, currentDate.getDayOfMonth());
        dpd.show(getSupportFragmentManager(), "DatePickerDialogStart");
    }

    @OnClick({R.id.activityTechnicalAnalysis_imageButton_indicatorNext, R.id.activityTechnicalAnalysis_imageButton_indicatorPrevious, R.id.activityTechnicalAnalysis_textView_indicatorSwitchChartPart})
    public void onClickIndicatorSwitch(View view) {
        if (view == imageButton_indicatorNext) {
            stockChartController.selectPreviousIndicator(activeChartPart);
        } else if (view == imageButton_indicatorPrevious) {
            stockChartController.selectNextIndicator(activeChartPart);
        } else if (view == textView_indicatorSwitchChartPart) {

            // On switching to the lower pane a null lower indicator is shown as volume, the same
            // as in onLowerIndicatorSelected. The upper pane always reads its indicator title.
            if (activeChartPart == ChartViewPart.UPPER) {
                activeChartPart = ChartViewPart.LOWER;
                textView_indicatorSwitchChartPart.setText("ALT");
                if (stockChartController.getLowerIndicator() == null)
                    textView_indicatorSwitchName.setText("VOLUME");
                else
                    textView_indicatorSwitchName.setText(stockChartController.getLowerIndicator().getTitle());
            } else {
                textView_indicatorSwitchChartPart.setText("ÜST");
                activeChartPart = ChartViewPart.UPPER;
                textView_indicatorSwitchName.setText(stockChartController.getUpperIndicator().getTitle());
            }

        }

    }

    @OnClick(R.id.activityTechnicalAnalysis_textView_periodSelect)
    public void onClickPeriodSelect(final TextView textView) {
        MaterialDialog.Builder md = new StyledDialogBuilder(this);
        md.title("Periyot Seçimi");
        String[] periodSelectData = new String[4];
        periodSelectData[0] = "1 Gün";
        periodSelectData[1] = "60 Dakika";
        periodSelectData[2] = "5 Dakika";
        periodSelectData[3] = "1 Dakika";
        md.items(periodSelectData);
        md.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                if (text.equals("1 Gün"))
                    periodType = PeriodType.GUNLUK;
                else if (text.equals("60 Dakika"))
                    periodType = PeriodType.SAATLIK;
                else if (text.equals("5 Dakika"))
                    periodType = PeriodType.BES_DAKIKALIK;
                else if (text.equals("1 Dakika"))
                    periodType = PeriodType.DAKIKALIK;
                dataManager.getChartModel().setPeriod(periodType);
                textView.setText(text);
                dataManager.startRequests();
            }
        });
        md.positiveText("Kapat");
        md.show();
    }

    @OnClick(R.id.activityTechnicalAnalysis_imageButton_symbolSeriesType)
    public void onClickSymbolSeriesTypeButton() {
        stockChartController.toggleSeriesType();
    }

    @OnClick(R.id.activityTechnicalAnalysis_textView_addTrend)
    public void onClickTrendButton() {
        MaterialDialog.Builder md = new StyledDialogBuilder(this);
        md.title("Trend Ekle");
        String[] trendSelectData = new String[6];
        trendSelectData[0] = "Çizgi";
        trendSelectData[1] = "Fibonacci Çizgileri";
        trendSelectData[2] = "Fibonacci Yayı";
        trendSelectData[3] = "Fibonacci Üçgeni";
        trendSelectData[4] = "Hız Çizgileri";
        trendSelectData[5] = "Paralel Ekle";
        md.items(trendSelectData);
        md.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                if (text.equals("Çizgi"))
                    stockChartController.addSimpleGuide(R.color.ta_brown);
                else if (text.equals("Fibonacci Çizgileri"))
                    stockChartController.addFibonacciRetracement(R.color.ta_red);
                else if (text.equals("Fibonacci Yayı"))
                    stockChartController.addFibonacciArcs(R.color.ta_red);
                else if (text.equals("Hız Çizgileri"))
                    stockChartController.addSpeedLines(R.color.ta_brown);
                else if (text.equals("Fibonacci Üçgeni"))
                    stockChartController.addFibonacciFans(R.color.ta_red);
                else if (text.equals("Paralel Ekle"))
                    stockChartController.addParallelLine();
            }
        });
        md.positiveText("Kapat");
        md.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technical_analysis);
        ButterKnife.bind(this);

        if (getIntent().getExtras() != null) {
            symbol = Parcels.unwrap(getIntent().getExtras().getParcelable("EXTRAS_SYMBOL"));
            permission = Parcels.unwrap(getIntent().getExtras().getParcelable("EXTRAS_PERMISSION"));

            // The three setup calls must run in this order: objects first, then indicators, then
            // defaults and the first request. A missing or empty symbol shows a message and closes
            // the screen instead.
            if (!Symbol.isEmpty(symbol)) {
                setupChart();
                initIndicators();
                applyDefaultSettings();
            } else {
                Toast.makeText(
                        this,
                        "Grafik ekranında bir problem oluştu. Lütfen tekrar deneyiniz",
                        Toast.LENGTH_SHORT
                ).show();
                finish();
            }
        } else {
            // With no extras at all the screen cannot load a chart, so it shows the same message
            // and finishes.
            Toast.makeText(
                    this,
                    "Grafik ekranında bir problem oluştu. Lütfen tekrar deneyiniz",
                    Toast.LENGTH_SHORT
            ).show();
            finish();
        }
    }
}
