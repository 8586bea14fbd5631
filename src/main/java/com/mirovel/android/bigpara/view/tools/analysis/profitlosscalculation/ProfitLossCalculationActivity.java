package com.mirovel.android.bigpara.view.tools.analysis.profitlosscalculation;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.model.tools.profitlosscalculation.DovizChangeType;
import com.mirovel.android.bigpara.model.tools.profitlosscalculation.ProfitLossCalculationModel;
import com.mirovel.android.bigpara.utils.views.BigparaMaterialDialog;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.profitlosscalculation.model.ChangeType;
import com.mirovel.android.core.modulesportal.profitlosscalculation.model.SymbolChange;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.view.textwatcher.NumberTextWatcher;

import app.profitloss.presenter.ProfitLossCallback;

import cv.FontTextView;

import java.util.ArrayList;
import java.util.List;

// "Param ne olurdu?": what the entered amount would be worth now in each symbol, for the chosen period.
public class ProfitLossCalculationActivity extends NavigationDrawerBaseActivity {

    private static final double DEFAULT_AMOUNT = 1000.00;

    private EditText editText_amount;
    private FontTextView typefaceTextView_period;
    private FontTextView typefaceTextView_calculate;
    private StateLayout stateLayout_state;
    private ProfitLossChartView profitLossChartView_chart;
    private View view_licenseContainer;
    private TextView textView_licenseWarning;

    private ProfitLossCalculationModel calculator;
    private DovizChangeType changeType = DovizChangeType.DAILY;
    private List<SymbolChange> profitLossRows = new ArrayList<>();

    private ProfitLossCallback requestCallback = new ProfitLossCallback() {
        @Override
        public void onEmpty() {
            stateLayout_state.showProgress();
        }

        @Override
        public void onSuccess(List<SymbolChange> rows) {
            stateLayout_state.showContent();
            profitLossRows.clear();
            profitLossRows.addAll(rows);
            showResults();
        }

        @Override
        public void onError(RequestResult requestResult) {
            stateLayout_state.showMessageResIds(R.string.warning_internet_connection, R.string.Tekrar_Dene, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    calculate();
                }
            });
        }
    };

    private ProfitLossChartView.BottomListener bottomListener = new ProfitLossChartView.BottomListener() {
        @Override
        public void onBottomReached(float bottom) {
            // The chart grows with its rows so that the scroll view can show all of them
            ViewGroup.LayoutParams params = profitLossChartView_chart.getLayoutParams();
            int height = (int) bottom + profitLossChartView_chart.getPaddingBottom();
            if (params.height != height) {
                params.height = height;
                profitLossChartView_chart.setLayoutParams(params);
            }
        }
    };

    private void showResults() {
        ChangeType type = changeType.getChangeType();
        profitLossChartView_chart.clearRows();
        for (SymbolChange changeRow : profitLossRows) {
            if (changeRow.getSymbol() == null) {
                continue;
            }
            profitLossChartView_chart.addRow(changeRow.getSymbol().getCode(), changeRow.getSymbol().getDescription(),
                    changeRow.getChangeValue(type), changeRow.getPercentage(type), changeRow.getFormattedTime());
        }
        profitLossChartView_chart.invalidate();
    }

    private double readAmount() {
        String text = editText_amount.getText() != null ? editText_amount.getText().toString() : "";
        if (text.isEmpty()) {
            return Double.NaN;
        }
        FNumber amount = FNumber.parse(text);
        return amount.isValid() ? amount.getValue() : Double.NaN;
    }

    private void calculate() {
        double amount = readAmount();
        if (Double.isNaN(amount) || amount <= 0) {
            showMessage(getString(R.string.profitLossCalculation_enterAmount));
            return;
        }

        List<Symbol> symbols = new ArrayList<>();
        for (Symbol symbol : calculator.getDefaultSymbols()) {
            if (!Symbol.isEmpty(symbol)) {
                symbols.add(symbol);
            }
        }

        profitLossChartView_chart.setBasePrice(amount);
        stateLayout_state.showProgress();
        calculator.update(amount, symbols);
    }

    private void onClickPeriod(View view) {
        MaterialDialog.Builder dialogBuilder = new BigparaMaterialDialog.BigparaDialogBuilder(this);
        dialogBuilder.items(DovizChangeType.getDisplayNames());
        dialogBuilder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                changeType = DovizChangeType.values()[which];
                typefaceTextView_period.setText(changeType.getDisplayName(false));
                showResults();
            }
        });
        dialogBuilder.positiveText(R.string.KAPAT);
        dialogBuilder.show();
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.ANALIZLER;
    }

    @Override
    protected String getScreenName() {
        return "bp_bigparam_paramneolurdu";
    }

    @Override
    protected String getAdCategory() {
        return "bp_bigparam_paramneolurdu";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_loss_calculation);

        setTitle(R.string.profitLossCalculation_title);
        initToolbar();
        initNavigationDrawer();

        editText_amount = (EditText) findViewById(R.id.activityProfitLossCalculation_editText_amount);
        typefaceTextView_period = (FontTextView) findViewById(R.id.activityProfitLossCalculation_typefaceTextView_period);
        typefaceTextView_calculate = (FontTextView) findViewById(R.id.activityProfitLossCalculation_typefaceTextView_calculate);
        stateLayout_state = (StateLayout) findViewById(R.id.activityProfitLossCalculation_stateLayout_state);
        profitLossChartView_chart = (ProfitLossChartView) findViewById(R.id.activityProfitLossCalculation_profitLossChartView_chart);
        view_licenseContainer = findViewById(R.id.activityProfitLossCalculation_view_licenseContainer);
        textView_licenseWarning = (TextView) findViewById(R.id.layoutLicenseWarning_textView_licenseWarning);

        FNumber defaultAmount = FNumber.of(DEFAULT_AMOUNT);
        defaultAmount.setDecimals(0);
        defaultAmount.setGrouping(false);
        editText_amount.setText(defaultAmount.toString());
        editText_amount.addTextChangedListener(new NumberTextWatcher(editText_amount));

        typefaceTextView_period.setText(changeType.getDisplayName(false));
        typefaceTextView_period.setOnClickListener(this::onClickPeriod);
        typefaceTextView_calculate.setOnClickListener(view -> calculate());

        profitLossChartView_chart.setCallback(bottomListener);

        calculator = ProfitLossCalculationModel.create2(DEFAULT_AMOUNT, requestCallback);
        if (!calculator.isDelayed()) {
            view_licenseContainer.setVisibility(View.GONE);
        } else {
            view_licenseContainer.setVisibility(View.VISIBLE);
            textView_licenseWarning.setText(R.string.Veriler_en_az_15_dakika_gecikmeli_gosteriliyor);
        }

        calculate();
    }
}
