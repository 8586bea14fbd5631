/*
 * Fetches data for the portfolio's symbol codes from the mobile data server and parses it into an
 * InvestmentDataItemList for an InvestmentListener2. The last received body is kept, so the list
 * can be rebuilt through getMyPageResult or replayed when a request fails. The listener must be
 * set before a request starts, because every callback calls it.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import d.a.a.a.y.text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentMyPageRequest extends BaseController {
    private InvestmentPortfolio requestConfig;
    private InvestmentListener2 listener;
    /**
     * Empty until the first successful response; InvestmentListHelper checks it for emptiness to
     * decide on the cached path.
     */
    private String responseBody = "";

    protected InvestmentMyPageRequest(InvestmentPortfolio investmentPortfolio) {
        this.requestConfig = investmentPortfolio;
    }

    public static InvestmentMyPageRequest create() {
        PortfolioMembersInjector.Builder builder = PortfolioMembersInjector.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.request(CoreSdk.getRequestManager());
        builder.portfolioModule(new InvestmentPageDataFactory());
        return builder.build().get();
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String body) {
        if (StringUtils.isNotEmpty(responseBody)) {
            onRequestSuccess(requestResponse, responseBody);
        }
        listener.onDataReceived(requestResponse, body);
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        listener.onNoData();
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String body) {
        // The body is stored before parsing, so an unparsable body is kept too and getMyPageResult
        // later returns null for it. Parse errors are logged and reported as FAIL_PARSE.
        try {
            responseBody = body;
            JSONObject json = new JSONObject(body);
            InvestmentDataItemList itemList = InvestmentDataItemList.createFromPortfolio(requestConfig, json);
            listener.onResultParsed(itemList);
        } catch (JSONException e) {
            AppLogger.exception("InvestmentMyPageRequest", e);
            fail(RequestResult.FAIL_PARSE, 0, "", "", requestResponse.getLastModified());
        }
    }

    public InvestmentDataItemList getMyPageResult() {
        // Builds a new list on each call; any exception, including one from the empty initial
        // body, yields null.
        try {
            return InvestmentDataItemList.createFromPortfolio(requestConfig, new JSONObject(responseBody));
        } catch (Exception e) {
            return null;
        }
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setListener(InvestmentListener2 investmentListener) {
        this.listener = investmentListener;
    }

    @Override
    protected RequestParameters getParameters() {
        // Sends the portfolio's symbol codes as stcs, with fixed fields and time values.
        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        builder.add("stcs", requestConfig.getSymbolCodes());
        builder.add("fields", "las");
        builder.add("time", "0");
        return builder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    protected RequestURL getRequestUrl() {
        return RequestURL.fromUrlParts(this.getRequestInfo2().getDataUrl(), "getSymbolsByName.jsp");
    }

    @Override
    public String getTag() {
        return "InvestmentMyPageRequest";
    }

    protected interface RequestProvider {
        InvestmentMyPageRequest get();
    }

}
