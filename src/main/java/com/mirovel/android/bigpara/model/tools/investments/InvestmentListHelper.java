/*
 * Turns the user's saved investments into a portfolio list plus pie-chart slices for an
 * InvestmentView. refresh either shows an empty portfolio at once or sends
 * InvestmentMyPageRequest, optionally first showing the last stored response. The request reports
 * back through the listener field, and a parsed result goes through buildChartItems before list
 * and slices reach the view via runOnExecutor.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.bigpara.utils.views.synopsispiechart.SynopsisPieChartItem;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import app.settings.PortalPropertyStore;
import core.CoreSdk;
import d.a.a.a.y.text.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InvestmentListHelper extends AsyncBase {
    private InvestmentView view;
    private RequestExecutor requester;
    private PreferencesStore dataSource;
    private InvestmentMyPageRequest myPageRequest;
    private PortalPropertyStore symbolProvider;

    protected InvestmentListHelper(RequestExecutor requester, PreferencesStore investmentList, PortalPropertyStore symbolData, InvestmentMyPageRequest myPageRequest, InvestmentView investmentView) {
        this.requester = requester;
        this.symbolProvider = symbolData;
        this.dataSource = investmentList;
        this.myPageRequest = myPageRequest;
        // listener is a field initializer, so it is already set when this line runs; after this,
        // every request callback lands in this helper.
        this.myPageRequest.setListener(listener);
        this.view = investmentView;
    }

    /**
     * Wires the helper through ScreenFactory with the core SDK module and an InvestmentModule
     * carrying investmentView.
     */
    public static InvestmentListHelper create(InvestmentView investmentView) {
        ScreenFactory.Builder builder = ScreenFactory.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.listener(new InvestmentModule(investmentView));
        return builder.build().get();
    }

    /**
     * Walks items in list order. An item gets its own slice only while fewer than nine slices
     * exist and its share exceeds 0.05. Otherwise its share, current value (last × amount) and
     * cost (buy price × amount) go into the pooled totals. Example: shares 0.50, 0.30, 0.15, 0.04,
     * 0.01 give three slices and pooled shares of 0.05.
     */
    private List<SynopsisPieChartItem> buildChartItems(InvestmentDataItemList investmentList) {
        // Sums stay at two decimals with half-even rounding, and each item's share is rounded the
        // same way before it is added.
        BigDecimal totalPercentage = new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        BigDecimal otherPercentage = new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        BigDecimal otherCostValue = new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_EVEN);
        BigDecimal otherCurrentValue = new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_EVEN);

        List<SynopsisPieChartItem> chartItems = new ArrayList<>();

        int itemCount = 0;

        for (int i = 0; i < investmentList.getItems().size(); i++) {
            InvestmentDataItem dataItem = investmentList.getItems().get(i);
            BigDecimal itemPercentage = new BigDecimal(dataItem.getPercentageInTotal()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
            BigDecimal currentValue = new BigDecimal(dataItem.getLast() * dataItem.getAmount()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
            BigDecimal costValue = new BigDecimal(dataItem.getBuyPrice() * dataItem.getAmount()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
            if (dataItem.getPercentageInTotal() > 0.05F && itemCount < 9) {
                totalPercentage = totalPercentage.add(itemPercentage);
                chartItems.add(SynopsisPieChartItem.create(symbolProvider.getLabelList().getLabel(dataItem.getSymbol().getCode()), itemPercentage.floatValue(), this.toDirection(dataItem.getGainLoss()), dataItem));
                itemCount++;
            } else {
                otherPercentage = otherPercentage.add(itemPercentage);
                otherCurrentValue = otherCurrentValue.add(currentValue);
                otherCostValue = otherCostValue.add(costValue);
            }
        }
        // Reached when every share is 0.05 or less, or the list is empty. The first pass then
        // pooled every item, which is why the totals are reset before the rerun.
        if (chartItems.size() == 0) {
            // No item passed the threshold: take the first nine items regardless of their share
            totalPercentage = new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_EVEN);
            otherPercentage = new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_EVEN);
            otherCostValue = new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_EVEN);
            otherCurrentValue = new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_EVEN);
            itemCount = 0;
            for (int i = 0; i < investmentList.getItems().size(); i++) {
                InvestmentDataItem dataItem = investmentList.getItems().get(i);
                BigDecimal itemPercentage = new BigDecimal(dataItem.getPercentageInTotal()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                BigDecimal currentValue = new BigDecimal(dataItem.getLast() * dataItem.getAmount()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                BigDecimal costValue = new BigDecimal(dataItem.getBuyPrice() * dataItem.getAmount()).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                if (itemCount < 9) {
                    totalPercentage = totalPercentage.add(itemPercentage);
                    chartItems.add(SynopsisPieChartItem.create(symbolProvider.getLabelList().getLabel(dataItem.getSymbol().getCode()), itemPercentage.floatValue(), this.toDirection(dataItem.getGainLoss()), dataItem));
                    itemCount++;
                } else {
                    otherPercentage = otherPercentage.add(itemPercentage);
                    otherCurrentValue = otherCurrentValue.add(currentValue);
                    otherCostValue = otherCostValue.add(costValue);
                }
            }
        }

        // The pooled slice appears only beside at least one named slice and only with a positive
        // share; its direction is always NEUTRAL. It is counted in the total so the top-up below
        // sees it.
        if (chartItems.size() > 0 && otherPercentage.floatValue() > 0) {
            Symbol symbol1 = Symbol.create("Diğer", "", "", 2, "", "", "", "");
            // The pooled item carries the summed current value, the gain as current minus cost,
            // and that gain as a percentage of cost; cost 200 and current 250 give 250, 50 and 25.
            InvestmentDataItem investmentDataItem = new InvestmentDataItem(symbol1, 0, 0, 0, otherCurrentValue.doubleValue(), otherCurrentValue.doubleValue() - otherCostValue.doubleValue(), (otherCurrentValue.doubleValue() - otherCostValue.doubleValue()) / otherCostValue.doubleValue() * 100, "");
            chartItems.add(SynopsisPieChartItem.create("DİĞER", otherPercentage.floatValue(), SynopsisPieChartItem.ValueDirection.NEUTRAL, investmentDataItem));
            totalPercentage = totalPercentage.add(otherPercentage);
        }
        // A total below 1.01 has the gap added to the last slice, which is the pooled one whenever
        // it exists. In the example, total 1.00 turns the pooled 0.05 into 0.06. A total of 1.01
        // or more is left unchanged.
        if (totalPercentage.floatValue() < 1.01 && chartItems.size() > 0) {
            SynopsisPieChartItem synopsisPieChartItem = chartItems.get(chartItems.size() - 1);
            BigDecimal reduceCount = new BigDecimal(totalPercentage.floatValue() * -1).setScale(2, BigDecimal.ROUND_HALF_EVEN).setScale(2, BigDecimal.ROUND_HALF_EVEN);
            BigDecimal addedPercentage = new BigDecimal(1.01).add(reduceCount);
            float finalPercentage = new BigDecimal(synopsisPieChartItem.getPercentage()).add(addedPercentage).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
            synopsisPieChartItem.setPercentage(finalPercentage);
        }
        AppLogger.error("InvestmentListHelper", "TotalPercentage: " + totalPercentage.floatValue());
        return chartItems;
    }

    /**
     * Zero gives NEUTRAL, and so does NaN, since both comparisons are false for it.
     */
    private SynopsisPieChartItem.ValueDirection toDirection(double d) {
        if (d > 0) return SynopsisPieChartItem.ValueDirection.POSITIVE;
        else if (d < 0) return SynopsisPieChartItem.ValueDirection.NEGATIVE;
        else return SynopsisPieChartItem.ValueDirection.NEUTRAL;
    }

    /**
     * publishResult and publishLoadedResult make the same showPortfolio call; one serves fresh
     * results and the other the cached replay.
     */
    private void publishResult(InvestmentDataItemList result, List chartItems) {
        view.showPortfolio(result, chartItems);
    }

    private void publishLoadedResult(InvestmentDataItemList result, List chartItems) {
        view.showPortfolio(result, chartItems);
    }

    /**
     * Re-parses the stored response body. If the body is empty or unparsable, getMyPageResult
     * returns null and nothing is shown.
     */
    private void loadCachedAndPublish() {
        InvestmentDataItemList myPageResult = myPageRequest.getMyPageResult();
        if (myPageResult != null) {
            List chartItems = buildChartItems(myPageResult);
            this.runOnExecutor(() -> publishLoadedResult(myPageResult, chartItems));
        }
    }

    /**
     * The chart is built on the calling thread; only the view update goes to runOnExecutor.
     */
    protected void onInvestmentsReceived(InvestmentDataItemList result) {
        List chartItems = buildChartItems(result);
        this.runOnExecutor(() -> publishResult(result, chartItems));
    }

    /**
     * onNoData shows progress, onDataReceived shows the error response, and a parsed list goes
     * through onInvestmentsReceived.
     */
    private InvestmentListener2 listener = new InvestmentListener2() {

        private void notifyData(RequestResponse response) {
            view.showError(response);
        }

        private void notifyEmpty() {
            view.showProgress();
        }

        @Override
        public void onNoData() {
            runOnExecutor(() -> notifyEmpty());
        }

        @Override
        public void onDataReceived(RequestResponse requestResponse, String body) {
            runOnExecutor(() -> notifyData(requestResponse));
        }

        @Override
        public void onResultParsed(InvestmentDataItemList investmentList) {
            onInvestmentsReceived(investmentList);
        }
    };

    /**
     * With no saved investments, the view gets an empty list and no slices, and no request is
     * sent. Otherwise, if cachedEnabled is set and a previous body exists, that body is handed to
     * runInBackground for display, and a fresh request is sent either way.
     */
    public void refresh(boolean cachedEnabled) {
        if (dataSource.getInvestmentList().getInvestments().isEmpty()) {
            view.showPortfolio(InvestmentDataItemList.createEmpty(), new ArrayList());
        } else {
            if (cachedEnabled && StringUtils.isNotEmpty(myPageRequest.getResponseBody())) {
                runInBackground(this::loadCachedAndPublish);
            }
            requester.executeSingleRequest(myPageRequest);
        }
    }
}
