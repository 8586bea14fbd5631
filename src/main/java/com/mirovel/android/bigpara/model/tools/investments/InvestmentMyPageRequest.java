package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import market.portal.sdk.core.CoreRegistry;
import d.a.a.a.y.text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestmentMyPageRequest extends BaseController {
    private InvestmentPortfolio requestConfig;
    private InvestmentListener2 listener;
    private String responseBody = "";

    protected InvestmentMyPageRequest(InvestmentPortfolio investmentPortfolio) {
        this.requestConfig = investmentPortfolio;
    }

    public static InvestmentMyPageRequest create() {
        PortfolioMembersInjector.Builder builder = PortfolioMembersInjector.builder();
        builder.appComponent(CoreRegistry.getModule());
        builder.request(CoreRegistry.getRequestManager());
        builder.portfolioModule(new InvestmentPageDataFactory());
        return builder.build().get();
    }

    @Override
    protected void onRequestFailed(RequestResponse requestResponse, String body) {
        if (StringUtils.isNotEmpty(responseBody)) {
            onRequestSucceeded(requestResponse, responseBody);
        }
        listener.onDataReceived(requestResponse, body);
    }

    @Override
    protected void onRequestStarted(RequestStartEvent requestStartEvent) {
        listener.onNoData();
    }

    @Override
    protected void onRequestSucceeded(RequestResponse requestResponse, String body) {
        try {
            responseBody = body;
            JSONObject json = new JSONObject(body);
            InvestmentDataItemList itemList = InvestmentDataItemList.createFromPortfolio(requestConfig, json);
            listener.onResultParsed(itemList);
        } catch (JSONException e) {
            AppLogger.exception("InvestmentMyPageRequest", e);
            notifyResult(RequestResult.FAIL_PARSE, 0, "", "", requestResponse.getRequestId());
        }
    }

    public InvestmentDataItemList getMyPageResult() {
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
    protected RequestParameters getRequestParameters() {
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
    protected RequestURL getRequestURL() {
        return RequestURL.fromUrlParts(this.getRequestInfo2().getBaseUrl(), "getSymbolsByName.jsp");
    }

    @Override
    public String getRequestTag() {
        return "InvestmentMyPageRequest";
    }

    protected interface InvestmentMyPageRequestProvider {
        InvestmentMyPageRequest get();
    }

}
