/*
 * Lets the user pick a symbol and shows its pivot analysis: open, close, high and low prices, a
 * date, and a table of indicator values. onCreate binds the views, creates the presenter with the
 * listener, and hides the value rows. Tapping the symbol area opens a search screen, and the
 * picked symbol read in onActivityResult triggers a presenter request covering every
 * PivotIndicatorType. The presenter answers through the listener: on success it fills the values
 * and sets a new PivotAnalysisAdapter, and on cancel or failure the value rows stay hidden.
 */
package com.mirovel.android.bigpara.view.tools.analysis.pivotanalysis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.symbolselection.PivotSearchActivity;
import com.mirovel.android.bigpara.view.symbolselection.base.BaseSymbolSearchActivity;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotAnalysis;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotAnalysisIndicatorValueType;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotIndicatorType;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotRequest;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.request.RequestResult;

import cv.FontTextView;

import d.a.a.a.x.pivot.presenter.PivotAnalysisPresenter;
import d.a.a.a.x.pivot.presenter.PivotAnalysisView;

import java.util.Arrays;

public class PivotAnalysisActivity extends NavigationDrawerBaseActivity
{
    @BindView(R.id.activityPilotAnalysis_linearLayout_closeContainer)
    LinearLayout linearLayout_closeContainer;
    @BindView(R.id.activityPilotAnalysis_linearLayout_openContainer)
    LinearLayout linearLayout_openContainer;
    @BindView(R.id.activityPilotAnalysis_linearLayout_highContainer)
    LinearLayout linearLayout_highContainer;
    @BindView(R.id.activityPilotAnalysis_linearLayout_lowContainer)
    LinearLayout linearLayout_lowContainer;
    @BindView(R.id.activityPilotAnalysis_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.activityPivotAnalysis_typefaceTextView_close)
    FontTextView typefaceTextView_close;
    @BindView(R.id.activityPivotAnalysis_typefaceTextView_date)
    FontTextView typefaceTextView_date;
    @BindView(R.id.activityPivotAnalysis_typefaceTextView_high)
    FontTextView typefaceTextView_high;
    @BindView(R.id.activityPivotAnalysis_typefaceTextView_low)
    FontTextView typefaceTextView_low;
    @BindView(R.id.activityPivotAnalysis_typefaceTextView_open)
    FontTextView typefaceTextView_open;
    @BindView(R.id.activityPivotAnalysis_listView_list)
    ListView listView_list;
    @BindView(R.id.activityPivotAnalysis_typefaceTextView_symbol)
    FontTextView typefaceTextView_symbol;
    /**
     * Created in onCreate, which Android runs before any onActivityResult, so a symbol result
     * always finds the presenter in place.
     */
    private PivotAnalysisPresenter presenter;
    /**
     * Callback object handed to the presenter; every method writes to views bound in onCreate, so
     * the callbacks rely on binding having finished first.
     */
    private PivotAnalysisView listener = new PivotAnalysisView()
    {
        @Override
        public void onDataReceived(PivotAnalysis model)
        {
            // The containers are made visible before their text is set, so a successful response
            // always replaces the hidden or progress layout.
            showContent();
            FNumber open = FNumber.of(model.getOpen());
            open.setMaxFractionDigits(4);
            typefaceTextView_open.setText(open.toDoubleString());
            FNumber close = FNumber.of(model.getClose());
            close.setMaxFractionDigits(4);
            typefaceTextView_close.setText(close.toDoubleString());
            FNumber high = FNumber.of(model.getHigh());
            high.setMaxFractionDigits(4);
            typefaceTextView_high.setText(high.toDoubleString());
            FNumber low = FNumber.of(model.getLow());
            low.setMaxFractionDigits(4);
            typefaceTextView_low.setText(low.toDoubleString());
            typefaceTextView_date.setText(model.getDate().format("DD.MM.YYYY"));

            // A new adapter is built per response and replaces the previous one, so the table
            // always reflects the latest model. values() lists the indicator value types in
            // declaration order, and that sets the row order.
            PivotAnalysisAdapter pivotAnalysisAdapter = new PivotAnalysisAdapter(PivotAnalysisActivity.this, model);
            pivotAnalysisAdapter.addIndicators(PivotAnalysisIndicatorValueType.values());
            listView_list.setAdapter(pivotAnalysisAdapter);

        }

        @Override
        public void onRequestCancelled()
        {
            // A cancel gives the same layout as a failure but sets no message.
            showEmptyState();
        }

        @Override
        public void onRequestFailed(RequestResult requestResult)
        {
            showEmptyState();
            // The message is set after showEmptyState, so the error text appears in the
            // now-visible state layout.
            stateLayout.setStateMessage(R.string.Beklenmedik_bir_hata_olustu);
        }
    };

    /**
     * Makes the state layout visible and switches it to its content state, then shows the four
     * price containers and the date.
     */
    private void showContent()
    {
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.showContent();

        linearLayout_closeContainer.setVisibility(View.VISIBLE);
        linearLayout_openContainer.setVisibility(View.VISIBLE);
        linearLayout_highContainer.setVisibility(View.VISIBLE);
        linearLayout_lowContainer.setVisibility(View.VISIBLE);
        typefaceTextView_date.setVisibility(View.VISIBLE);
    }

    /**
     * Initial layout used in onCreate: the state layout is in its progress state but invisible,
     * and the price containers and date are GONE, so they take no space before a symbol is chosen.
     */
    private void resetContent()
    {
        stateLayout.setVisibility(View.INVISIBLE);
        stateLayout.showProgress();

        linearLayout_closeContainer.setVisibility(View.GONE);
        linearLayout_openContainer.setVisibility(View.GONE);
        linearLayout_highContainer.setVisibility(View.GONE);
        linearLayout_lowContainer.setVisibility(View.GONE);
        typefaceTextView_date.setVisibility(View.GONE);

    }

    /**
     * Matches resetContent except that the state layout stays visible, so its progress state and
     * any message set afterwards are shown.
     */
    private void showEmptyState()
    {
        stateLayout.setVisibility(View.VISIBLE);
        stateLayout.showProgress();
        linearLayout_closeContainer.setVisibility(View.GONE);
        linearLayout_openContainer.setVisibility(View.GONE);
        linearLayout_highContainer.setVisibility(View.GONE);
        linearLayout_lowContainer.setVisibility(View.GONE);
        typefaceTextView_date.setVisibility(View.GONE);
    }

    @Override
    protected NavigationItemType getNavigationItemType()
    {
        return NavigationItemType.ANALIZLER;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper returns a Symbol or null; on null the label and the current data stay
        // unchanged.
        Symbol symbol = BaseSymbolSearchActivity.getClickedSymbolFromResult(requestCode, resultCode, data);
        if (symbol != null) {
            typefaceTextView_symbol.setText(symbol.getCode());
            // The request uses the symbol's cloud code rather than its display code, and lists
            // every PivotIndicatorType so the adapter can fill all four indicator columns.
            PivotRequest request = PivotRequest.create(symbol.getCloudCode(), 1440, 0, Arrays.asList(PivotIndicatorType.values()));
            presenter.loadPivotAnalysis(request);
        }
    }

    @OnClick(R.id.activityPivotAnalysis_relativeLayout_symbolLayout)
    protected void onClickChooseSymbol()
    {
        // The picked symbol comes back through onActivityResult above.
        PivotSearchActivity.launch(this);
    }

    @Override
    protected String getScreenName()
    {
        // The screen name and the ad category return the same string.
        return "bp_bigparam_pivotanalizi";
    }

    @Override
    protected String getAdCategory()
    {
        return "bp_bigparam_pivotanalizi";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Order matters: setContentView must come before ButterKnife.bind, which searches the
        // content view; the presenter is created after binding so callbacks find bound views;
        // resetContent runs last because it uses those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pivot_analysis);
        initToolbar();
        setTitle(R.string.Pivot_Analizi);
        initNavigationDrawer();
        ButterKnife.bind(this);
        this.presenter = PivotAnalysisPresenter.create(listener);
        resetContent();
    }
}
