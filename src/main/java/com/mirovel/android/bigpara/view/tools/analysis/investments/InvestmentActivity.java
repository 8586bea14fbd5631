/*
 * Shows the user's investment portfolio in a swipeable pager with a list page and a pie-chart
 * page, and shows total cost and total gain/loss below it. onCreate binds the views, registers
 * both pages with the pager, wraps loadListener in an InvestmentListHelper and asks it to refresh.
 * The helper reports back through loadListener's showProgress, showError and showPortfolio.
 * showPortfolio pushes the data into both pages and the totals via showSummary, then switches
 * between the content and an empty-portfolio warning. Once a non-empty portfolio has been shown,
 * contentLoaded keeps later refreshes from opening the loading dialog, and every resume or return
 * from an edit screen refreshes again.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentDataItemList;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentListHelper;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentView;
import com.mirovel.android.bigpara.utils.views.synopsispiechart.SynopsisPieChartItem;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cv.ViewViewPager;

import java.util.List;

public class InvestmentActivity extends NavigationDrawerBaseActivity {

    @BindView(R.id.activityInvestment_linearLayout_contentContainer)
    LinearLayout linearLayout_contentContainer;
    @BindView(R.id.activityInvestment_smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.activityInvestment_viewViewPager)
    ViewViewPager viewViewPager;
    @BindView(R.id.activityInvestment_investmentListView)
    InvestmentListView investmentListView;
    @BindView(R.id.activityInvestment_investmentChartView)
    InvestmentChartView investmentChartView;
    @BindView(R.id.activityInvestment_linearLayout_bottomContent)
    LinearLayout linearLayout_bottomContent;
    @BindView(R.id.activityInvestment_textView_totalCost)
    TextView textView_totalCost;
    @BindView(R.id.activityInvestment_textView_totalGainLoss)
    TextView textView_totalGainLoss;
    @BindView(R.id.activityInvestment_linearLayout_warningContainer)
    LinearLayout linearLayout_warningContainer;
    @BindView(R.id.activityInvestment_textView_addNew)
    TextView textView_addNew;


    /**
     * Created in onCreate, and every refresh goes through it, so it must exist before onResume or
     * onActivityResult call refreshData.
     */
    private InvestmentListHelper investmentLoader;
    /**
     * Stays false until showPortfolio receives at least one item and is never reset, so emptying
     * the portfolio later still keeps the loading dialog hidden.
     */
    private boolean contentLoaded = false;
    /**
     * Callbacks the helper uses to report progress, failures and results; they run against this
     * activity's bound views directly.
     */
    private InvestmentView loadListener = new InvestmentView() {

        @Override
        public void showProgress() {
            // Only loads that happen before a non-empty portfolio has been shown open the blocking
            // dialog; later refreshes update the screen silently.
            if (!contentLoaded)
                showLoadingDialog();
        }

        @Override
        public void showError(RequestResponse requestResponse) {
            hideLoadingDialog();
            showRequestError(requestResponse.getResult(), null);
        }

        @Override
        public void showPortfolio(InvestmentDataItemList investmentDataItemList, List<SynopsisPieChartItem> pieChartItemList) {
            AppLogger.info("InvestmentActivity", "List: " + investmentDataItemList);
            AppLogger.error("InvestmentActivity", "SynnopsisPieChartItemList: " + pieChartItemList);
            hideLoadingDialog();

            for (int i = 0; i < pieChartItemList.size(); i++) {
                AppLogger.debug("InvestmentActivity", "PieChart " + i + ": " + pieChartItemList.get(i));
            }

            // The summary is filled before the visibility switch, so both pages hold the latest
            // data even when they are about to be hidden.
            showSummary(investmentDataItemList, pieChartItemList);
            // An empty item list shows the warning container in place of the pager and totals; any
            // items show the content instead.
            if (investmentDataItemList.getItems().size() == 0) {
                linearLayout_warningContainer.setVisibility(View.VISIBLE);
                linearLayout_contentContainer.setVisibility(View.GONE);
            } else {
                linearLayout_warningContainer.setVisibility(View.GONE);
                linearLayout_contentContainer.setVisibility(View.VISIBLE);
                contentLoaded = true;
            }
        }
    };

    private void refreshData() {
        // Every refresh after the first passes true, while onCreate passes false; what the flag
        // changes is decided inside InvestmentListHelper.
        investmentLoader.refresh(true);
    }

    /**
     * Colours the total and picks its icon by sign. Above zero gives the positive colour and up
     * icon, below zero the negative colour and down icon, and exactly zero black with the
     * no-change icon; for example -12.5 takes the middle branch.
     */
    private void updateGainLoss(InvestmentDataItemList investmentDataItemList) {
        if (investmentDataItemList.getTotalGainLoss() > 0) {
            textView_totalGainLoss.setTextColor(getResources().getColor(R.color.valuePositive));
            textView_totalGainLoss.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.icon_value_up), null);
        } else if (investmentDataItemList.getTotalGainLoss() < 0) {
            textView_totalGainLoss.setTextColor(getResources().getColor(R.color.valueNegative));
            textView_totalGainLoss.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.icon_value_down), null);
        } else {
            textView_totalGainLoss.setTextColor(getResources().getColor(R.color.black));
            textView_totalGainLoss.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.drawable.icon_value_nochange), null);
        }
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.ANALIZLER;
    }

    @Override
    protected String getScreenName() {
        return "bp_bigpara_yatirimlarim";
    }

    @Override
    protected String getAdCategory() {
        return "bp_bigpara_yatirimlarim";
    }

    @Override
    protected boolean onMenuItemSelected(MenuItem item) {
        // The edit menu item opens the list-edit screen with request code 33, and the item is
        // still passed to the base class afterwards.
        if (item.getItemId() == R.id.menu_investment_edit) {
            startActivityForResult(new Intent(this, InvestmentListEditActivity.class), 33);
        }
        return super.onMenuItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes for any request code and result code, including a cancelled edit, so both edit
        // screens lead back to fresh data.
        refreshData();
    }


    @OnClick(R.id.activityInvestment_textView_addNew)
    protected void onClickAdd() {
        // Request code 12 is not checked on return; onActivityResult refreshes the same way for
        // every result.
        startActivityForResult(new Intent(this, InvestmentEditActivity.class), 12);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment);
        // Binding must follow setContentView so the ids resolve against the inflated layout that
        // the pager pages also refer to.
        ButterKnife.bind(this);
        setTitle("YATIRIMLARIM");
        viewViewPager.addPage("LİSTE", R.id.activityInvestment_investmentListView);
        viewViewPager.addPage("GRAFİK", R.id.activityInvestment_investmentChartView);
        // The adapter is notified after both pages are added and before the tab strip is attached,
        // so the tabs are built from both titles.
        viewViewPager.getAdapter().notifyDataSetChanged();
        smartTabLayout.setViewPager(viewViewPager);
        investmentLoader = InvestmentListHelper.create(loadListener);
        // Starts the first load with false; onResume runs right after onCreate and requests
        // another refresh with true.
        investmentLoader.refresh(false);
        inflateToolbarMenu(R.menu.menu_investment_list);
        initNavigationDrawer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Fills both pager pages and the two totals from the same item list; the chart page gets only
     * the items plus the prepared pie slices.
     */
    public void showSummary(InvestmentDataItemList itemList, List<SynopsisPieChartItem> pieChartItemList) {
        investmentListView.setData(itemList);
        investmentChartView.setData(itemList.getItems(), pieChartItemList);
        textView_totalCost.setText(itemList.getTotalCostString());
        textView_totalGainLoss.setText(itemList.getTotalGainLossString());
        updateGainLoss(itemList);
    }
}
