/*
 * InvestmentMyPageRequest calls onNoData when a request starts, onDataReceived on failure, and
 * onResultParsed with a parsed list.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.core.utilities.request.response.RequestResponse;

public interface InvestmentListener2 {
    void onNoData();

    void onDataReceived(RequestResponse requestResponse, String body);

    void onResultParsed(InvestmentDataItemList investmentList);
}
