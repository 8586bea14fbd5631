/*
 * Screen contract for the portfolio. It has a progress state, an error state built from a
 * RequestResponse, and a filled state that takes the row list together with pie chart items.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.bigpara.utils.views.synopsispiechart.SynopsisPieChartItem;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import java.util.List;

public interface InvestmentView {
    void showProgress();

    void showError(RequestResponse requestResponse);

    void showPortfolio(InvestmentDataItemList dataItemList, List<SynopsisPieChartItem> items);

}
