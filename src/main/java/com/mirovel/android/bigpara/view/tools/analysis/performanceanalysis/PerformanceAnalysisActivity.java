/*
 * Compares how selected symbols performed over a chosen date range. The user sets start and end
 * dates with date pickers and adds symbols through PerformanceSearchActivity, and each change goes
 * through requestPerformance. That method asks RatesPresenter to load a RatesRequest once at least
 * one symbol and both dates are set. Results arrive in requestListener: onData keeps the
 * SymbolRatesList in performanceResult, and sortAndRefresh sorts it by listOrderType before
 * refreshList copies it into the adapter. Flipping the list order re-sorts the kept result without
 * a new request. The license container is shown only when the presenter reports delayed data.
 */
package com.mirovel.android.bigpara.view.tools.analysis.performanceanalysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.symbolselection.PerformanceSearchActivity;
import com.mirovel.android.bigpara.view.symbolselection.base.BaseSymbolSearchActivity;
import com.mirovel.android.bigpara.view.tools.analysis.performanceanalysis.model.ListOrderType;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import cv.FontTextView;

import app.rates.presenter.RatesView;
import app.rates.presenter.RatesPresenter;
import app.rates.model.RatesRequest;
import app.rates.model.SymbolRatesList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PerformanceAnalysisActivity extends NavigationDrawerBaseActivity {

    @BindView(R.id.activityPerformanceAnalysis_typefaceTextView_dateFrom)
    FontTextView typefaceTextView_dateFrom;
    @BindView(R.id.activityPerformanceAnalysis_typefaceTextView_dateTo)
    FontTextView typefaceTextView_dateTo;
    @BindView(R.id.activityPerformanceAnalysis_typefaceTextView_listOrder)
    FontTextView typefaceTextView_listOrder;
    @BindView(R.id.activityPerformanceAnalysis_typefaceTextView_symbol1)
    FontTextView typefaceTextView_symbol1;
    @BindView(R.id.activityPerformanceAnalysis_typefaceTextView_symbol2)
    FontTextView typefaceTextView_symbol2;
    @BindView(R.id.activityPerformanceAnalysis_listView_list)
    ListView listView_list;
    @BindView(R.id.activityPerformanceAnalysis_stateLayout_state)
    StateLayout stateLayout_state;
    @BindView(R.id.activityPerformanceAnalysis_view_licenseContainer)
    View view_licenseContainer;
    @BindView(R.id.layoutLicenseWarning_textView_licenseWarning)
    TextView textView_licenseWarning;
    @BindView(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    FrameLayout frameLayout_licenseBuy;
    @BindView(R.id.activityPerformanceAnalysis_linearLayout_listHeader)
    LinearLayout linearLayout_listHeader;

    private FDate startDate;
    private FDate endDate;
    /**
     * Starting order; onListOrderClicked flips between the two values and nothing else sets it.
     */
    private ListOrderType listOrderType = ListOrderType.DECREASING;
    /**
     * Filled from the presenter in onCreate and passed both to the adapter and to every
     * RatesRequest.
     */
    List<Symbol> allSymbols;
    /**
     * Created in onCreate and changed only in place by onActivityResult, so the same list object
     * is what the search screen receives.
     */
    private List<Symbol> selectedSymbols;

    private PerformanceAnalysisListAdapter resultAdapter;

    private RatesPresenter performanceRequester;
    /**
     * Null until the first onData; kept so re-sorting and refreshing the list need no new request.
     */
    private SymbolRatesList performanceResult;

    private RatesView requestListener = new RatesView() {
        @Override
        public void onLoading() {
            // With an empty adapter (first load) the state layout shows a full progress view; once
            // rows exist a dialog is shown instead, so the old rows stay visible.
            if (resultAdapter.getCount() == 0) {
                stateLayout_state.showProgress();
            } else {
                showLoadingDialog();
            }
        }

        @Override
        public void onError(RequestResult requestResult) {
            // On error the previous result and rows are left as they were; only the loading
            // indicators are removed.
            AppLogger.error("Information", "Error: " + requestResult);
            hideLoadingDialog();
            stateLayout_state.showContent();
        }

        @Override
        public void onData(SymbolRatesList list) {
            hideLoadingDialog();
            stateLayout_state.showContent();
            linearLayout_listHeader.setVisibility(View.VISIBLE);
            performanceResult = list;
            sortAndRefresh();
        }
    };


    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.ANALIZLER;
    }

    private void requestPerformance() {
        // For example, with two symbols and both dates set, one request is sent with the fixed
        // value 1440. With symbols but a null date nothing happens.
        if (selectedSymbols.size() > 0 && startDate != null && endDate != null) {
            performanceRequester.load(
                    RatesRequest.create(selectedSymbols, allSymbols, startDate, endDate, 1440));
        } else {
            // Nothing selected: show the current result list without a new request
            if(selectedSymbols.size() == 0){
                // With no symbols, the list is rebuilt from whatever result is already kept,
                // without a new request.
                refreshList();
            }
        }
    }

    private void refreshList() {
        // The adapter is emptied and refilled from the whole result each time, so rows never pile
        // up across requests.
        resultAdapter.clear();

        if (performanceResult != null) {
            resultAdapter.addResults(performanceResult);
        }

        resultAdapter.notifyDataSetChanged();
    }

    private void sortAndRefresh() {
        if (performanceResult != null) {
            // The sort is applied to the kept result object itself (no return value is used), so
            // later refreshList calls keep that order.
            switch (listOrderType) {
                case DECREASING:
                    performanceResult.sortByValueAsc();
                    break;
                case INCREASING:
                    performanceResult.sortByValueDesc();
                    break;
            }

            refreshList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null return leaves the selection and the list untouched; otherwise the selection is
        // replaced, not extended.
        List<Symbol> symbols = BaseSymbolSearchActivity.getSelectedSymbolsFromResult(requestCode, resultCode, data);
        if (symbols != null) {
            selectedSymbols.clear();
            selectedSymbols.addAll(symbols);
            requestPerformance();
        }
    }

    @OnClick(R.id.activityPerformanceAnalysis_linearLayout_addSymbol)
    public void onAddSymbolClicked() {
        // Both dates are set in onCreate and only ever replaced by new non-null dates, so after
        // onCreate this check passes.
        if (startDate != null && endDate != null) {
            PerformanceSearchActivity.launchWithSelection(this, selectedSymbols);
        }
    }

    @OnClick(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    public void onClickLicenseButton() {
        openLicensePurchase();
    }

    @Override
    protected String getScreenName() {
        return "bp_bigparam_performansanalizi";
    }

    @Override
    protected String getAdCategory() {
        return "bp_bigparam_performansanalizi";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_analysis);
        initNavigationDrawer();
        initToolbar();

        setTitle(R.string.Performans_Analizi);

        ButterKnife.bind(this);

        // The presenter must exist before its symbol list is read, and that list before the
        // adapter is built.
        performanceRequester = RatesPresenter.create(requestListener);
        allSymbols = performanceRequester.getSymbols();
        resultAdapter = new PerformanceAnalysisListAdapter(this, allSymbols);
        listView_list.setAdapter(resultAdapter);

        typefaceTextView_symbol1.setText("%USD");
        typefaceTextView_symbol2.setText("%XU100");

        selectedSymbols = new ArrayList<>();

        // Defaults to the day before yesterday through yesterday; no request is sent yet because
        // no symbol is selected.
        startDate = DateUtils.now().minusDays(2);
        endDate = DateUtils.now().minusDays(1);
        typefaceTextView_dateTo.setText(DateUtils.formatWith(endDate, "DD.MM.YYYY"));
        typefaceTextView_dateFrom.setText(DateUtils.formatWith(startDate, "DD.MM.YYYY"));

        // When the presenter reports delayed data, the warning text and purchase button stay on
        // screen.
        if (!performanceRequester.isDelayed()) {
            view_licenseContainer.setVisibility(View.GONE);
        } else {
            view_licenseContainer.setVisibility(View.VISIBLE);
            textView_licenseWarning.setText(R.string.Veriler_en_az_15_dakika_gecikmeli_gosteriliyor);
        }

    }

    @OnClick(R.id.activityPerformanceAnalysis_linearLayout_dateFrom)
    public void onDateFromClicked() {
        // The picker counts months from 0 and FDate from 1, hence the -1 here and the +1 in
        // onDateSet; for example, March is FDate month 3 and picker month 2.
        FDate date_now = startDate == null ? DateUtils.now() : startDate;

        DatePickerDialog dialog =
                DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // The picked day is stored at midnight, with all time fields zero.
                        startDate = new FDate(year, (monthOfYear + 1), dayOfMonth, 0, 0, 0, 0);
                        typefaceTextView_dateFrom.setText(DateUtils.formatWith(startDate, "DD.MM.YYYY"));
                        requestPerformance();
                    }
                }, date_now.getYear(), date_now.getMonth() - 1, date_now.getDayOfMonth());
        // Today is the latest selectable day, so future dates can't be picked.
        dialog.setMaxDate(Calendar.getInstance());
        dialog.show(getSupportFragmentManager(), "DatePickerDialogStart");
    }

    @OnClick(R.id.activityPerformanceAnalysis_linearLayout_dateTo)
    public void onDateToClicked() {
        // The end date can be picked only once a start date exists.
        if (startDate == null) {
            return;
        }
        FDate date_now = endDate == null ? DateUtils.now() : endDate;

        DatePickerDialog dialog =
                DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // Each new end date triggers a fresh request through requestPerformance
                        // when symbols are selected.
                        endDate = new FDate(year, (monthOfYear + 1), dayOfMonth, 0, 0, 0, 0);
                        typefaceTextView_dateTo.setText(DateUtils.formatWith(endDate, "DD.MM.YYYY"));
                        requestPerformance();
                    }
                }, date_now.getYear(), date_now.getMonth() - 1, date_now.getDayOfMonth());
        dialog.setMaxDate(Calendar.getInstance());
        dialog.show(getSupportFragmentManager(), "DatePickerDialogStart");
    }

    @OnClick(R.id.activityPerformanceAnalysis_linearLayout_listOrder)
    public void onListOrderClicked() {
        // Each click flips the order, updates the label and re-sorts the kept result; with no
        // result yet, sortAndRefresh does nothing.
        switch (listOrderType) {
            case DECREASING:
                listOrderType = ListOrderType.INCREASING;
                typefaceTextView_listOrder.setText(listOrderType.getLocalizedDescription(this));
                sortAndRefresh();
                break;
            case INCREASING:
                listOrderType = ListOrderType.DECREASING;
                typefaceTextView_listOrder.setText(listOrderType.getLocalizedDescription(this));
                sortAndRefresh();
                break;
        }
    }


}
