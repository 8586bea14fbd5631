/*
 * Screen that compares what a fixed amount would become in a chosen symbol against a default set
 * of symbols over a selected period. Picking a symbol in the search screen leads to a
 * ProfitLossPresenter request for that symbol plus the defaults, and ProfitLossCallback drives the
 * state layout between progress, content and a retryable error. Results are kept in profitLossRows
 * and pushed into the bar chart for the current ChangeType, so changing the period redraws the
 * chart from the kept rows without a new request.
 */
package com.mirovel.android.bigpara.view.tools.analysis.profitlosscalculation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.utils.views.BigparaMaterialDialog;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.symbolselection.ProfitLossSearchActivity;
import com.mirovel.android.bigpara.view.symbolselection.base.BaseSymbolSearchActivity;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.profitlosscalculation.model.ChangeType;
import com.mirovel.android.core.modulesportal.profitlosscalculation.model.SymbolChange;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.view.cubebarchart.CubeBarChartView;

import app.profitloss.presenter.ProfitLossCallback;
import app.profitloss.presenter.ProfitLossPresenter;

import cv.FontTextView;

import java.util.ArrayList;
import java.util.List;

public class SingleProfitLossCalculationActivity extends NavigationDrawerBaseActivity {

    @BindView(R.id.activitySingleProfitLossCalculation_linearLayout_symbol)
    LinearLayout linearLayout_symbol;
    @BindView(R.id.activitySingleProfitLossCalculation_typefaceTextView_symbol)
    FontTextView typefaceTextView_symbol;

    @BindView(R.id.activitySingleProfitLossCalculation_linearLayout_period)
    LinearLayout linearLayout_period;
    @BindView(R.id.activitySingleProfitLossCalculation_typefaceTextView_period)
    FontTextView typefaceTextView_period;

    @BindView(R.id.activitySingleProfitLossCalculation_cubeBarChartView_chart)
    CubeBarChartView cubeBarChartView_chart;


    @BindView(R.id.activitySingleProfitLossCalculation_stateLayout_state)
    StateLayout stateLayout_state;


    @BindView(R.id.activitySingleProfitLossCalculation_view_licenseContainer)
    View view_licenseContainer;

    @BindView(R.id.layoutLicenseWarning_textView_licenseWarning)
    TextView textView_licenseWarning;

    @BindView(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    FrameLayout frameLayout_licenseBuy;

    /**
     * Created in onCreate with the same base amount that is given to the chart.
     */
    private ProfitLossPresenter calculator;

    private ChangeType changeType;
    private Symbol symbol;
    /**
     * Holds the last result set so that a period change can rebuild the chart without fetching
     * again.
     */
    private List<SymbolChange> profitLossRows;

    /**
     * Each outcome maps to one StateLayout state: empty shows the progress view, success shows the
     * content and the rows, and error shows a message with a retry button.
     */
    private ProfitLossCallback requestCallback = new ProfitLossCallback() {
        @Override
        public void onEmpty() {
            stateLayout_state.showProgress();
        }

        @Override
        public void onSuccess(List<SymbolChange> rows) {
            stateLayout_state.showContent();
            showResults(rows);
        }

        @Override
        public void onError(RequestResult requestResult) {
            stateLayout_state.showMessageResIds(R.string.warning_internet_connection, R.string.Tekrar_Dene, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry sends the same list as a fresh selection: the chosen symbol first,
                    // then the presenter's defaults.
                    List<Symbol> symbols = new ArrayList<>();
                    symbols.add(symbol);
                    symbols.addAll(calculator.getDefaultSymbols());
                    calculator.requestSymbols(symbols);
                }
            });
        }
    };

    /**
     * Clears the cache before iterating, so the argument must not be profitLossRows itself or the
     * loop would see an empty list.
     */
    private void showResults(List<SymbolChange> rows) {
        profitLossRows.clear();
        for (SymbolChange changeRow : rows) {
            profitLossRows.add(changeRow);
            // The row whose cloud code matches the chosen symbol is flagged for the chart, so
            // symbol must already be set when results arrive.
            cubeBarChartView_chart.addItem(changeRow.getSymbol().getCode(), changeRow.getChangeValue(changeType), symbol.getCloudCode().equals(changeRow.getSymbol().getCloudCode()));
        }
        cubeBarChartView_chart.invalidate();
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.ANALIZLER;
    }

    @Override
    protected String getScreenName() {
        return "bp_bigparam_binTLneoldu";
    }

    @Override
    protected String getAdCategory() {
        return "bp_bigparam_binTLneoldu";
    }

    /**
     * getClickedSymbolFromResult returns null for any result that is not a symbol pick, and such
     * results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Symbol receivedSymbols = BaseSymbolSearchActivity.getClickedSymbolFromResult(requestCode, resultCode, data);

        if (receivedSymbols != null) {
            // The old bars are cleared before the request so that results for the previous symbol
            // do not stay on screen.
            cubeBarChartView_chart.clear();
            this.symbol = receivedSymbols;
            typefaceTextView_symbol.setText(symbol.getCode());

            List<Symbol> symbols = new ArrayList<>();
            symbols.add(this.symbol);
            symbols.addAll(this.calculator.getDefaultSymbols());

            this.calculator.requestSymbols(symbols);
        }

    }

    @OnClick(R.id.activitySingleProfitLossCalculation_linearLayout_symbol)
    public void onClickSymbolButton() {
        ProfitLossSearchActivity.launch(SingleProfitLossCalculationActivity.this);
    }

    @OnClick(R.id.activitySingleProfitLossCalculation_linearLayout_period)
    public void onClickPeriodButton() {

        // Dialog entries follow the order of ChangeType.values().
        final String[] itemArray = new String[ChangeType.values().length];
        for (int i = 0; i < ChangeType.values().length; i++) {
            itemArray[i] = (ChangeType.values()[i].getDisplayName(this));
        }

        MaterialDialog.Builder dialogBuilder = new BigparaMaterialDialog.BigparaDialogBuilder(this);
        dialogBuilder.items(itemArray);
        dialogBuilder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                // The chosen text is mapped back to a ChangeType; if no display name matches,
                // MONTHLY is used.
                changeType = ChangeType.fromDisplayName(SingleProfitLossCalculationActivity.this, text.toString());
                if (changeType == null) {
                    changeType = ChangeType.MONTHLY;
                }
                typefaceTextView_period.setText(changeType.getDisplayName(SingleProfitLossCalculationActivity.this));
                cubeBarChartView_chart.clear();
                // A copy is passed because showResults clears profitLossRows before reading its
                // argument.
                showResults(new ArrayList<>(profitLossRows));
            }
        });
        dialogBuilder.positiveText(R.string.KAPAT);
        dialogBuilder.show();
    }

    @OnClick(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    public void onClickLicenseButton() {
        openLicensePurchase();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_profit_loss_calculation);
        ButterKnife.bind(this);

        setTitle(R.string._____TL_ne_oldu_);
        initToolbar();
        initNavigationDrawer();


        // The label and changeType both start at DAILY so the label matches the values that are
        // charted first.
        typefaceTextView_period.setText(ChangeType.DAILY.getDisplayName(this));
        changeType = ChangeType.DAILY;

        // The chart's base and the presenter's base are both 1000 so that the base line matches
        // the amounts being computed.
        cubeBarChartView_chart.setBasePrice(1000.00);

        calculator = ProfitLossPresenter.create(1000.00, requestCallback);
        profitLossRows = new ArrayList<>();
        // The license warning appears only when the presenter reports delayed data.
        if (!calculator.isDelayed()) {
            view_licenseContainer.setVisibility(View.GONE);
        } else {
            view_licenseContainer.setVisibility(View.VISIBLE);
            textView_licenseWarning.setText(R.string.Veriler_en_az_15_dakika_gecikmeli_gosteriliyor);
        }

    }
}
