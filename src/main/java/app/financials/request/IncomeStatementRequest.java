/*
 * Fetches one kind of historical financial statement for a symbol and parses the JSON array
 * response into FinancialStatementEntity objects. The caller sets a callback, a symbol and options
 * before the request runs. The options choose the statement kind, the consolidation flag and the
 * currency, which together form the URL. Start, failure and success events are each forwarded to
 * the callback, and an exception while handling the response is routed through handleError
 * instead.
 */
package app.financials.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.base.RequestCallback;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementEntity;
import com.mirovel.android.core.modulesportal.balancesheetandincome.model.FinancialStatementOptions;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import d.a.a.a.y.text.StringUtils;

import java.util.List;

import org.json.JSONArray;

public class IncomeStatementRequest extends BaseController {

    private RequestCallback<List<FinancialStatementEntity>> callback;
    private FinancialStatementOptions options;
    private Symbol symbol;

    protected IncomeStatementRequest() {
    }

    /**
     * Every request event calls this first, so a request run without setCallback fails with
     * IllegalStateException instead of losing its result.
     */
    private void checkCallback() {
        if (callback == null) {
            throw new IllegalStateException("Request Callback cannot be null. Use setCallback method.");
        }
    }

    @Override
    protected void onRequestError(RequestResponse response, String errorContent) {
        checkCallback();
        callback.onRequestFail(response);
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        checkCallback();
        callback.onRequestStart(event);
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String responseContent) {
        checkCallback();
        try {
            JSONArray messages = new JSONArray(responseContent);

            // Entries are collected in a DefaultArrayList built with
            // FinancialStatementEntity.EMPTY, one per array element in order. An empty JSON array
            // adds nothing before onSuccess is called.
            List<FinancialStatementEntity> entities = new DefaultArrayList<>(FinancialStatementEntity.EMPTY);
            for (int i = 0; i < messages.length(); i++) {
                entities.add(FinancialStatementEntity.createFromJSON(messages.getJSONObject(i)));
            }
            callback.onSuccess(response, entities);
        } catch (Exception e) {
            AppLogger.exception("IncomeStatementRequest", e);
            handleError(RequestResult.FAIL_PARSE, 200, "", responseContent, response.getLastModified(), e);
        }
    }

    public void setCallback(RequestCallback<List<FinancialStatementEntity>> callback) {
        this.callback = callback;
    }

    public void setOptions(FinancialStatementOptions financialStatementOptions) {
        this.options = financialStatementOptions;
    }

    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    protected RequestURL getRequestUrl() {
        // A URL is built only when the symbol is not empty and options are set. Null is returned
        // otherwise, and also when the type matches none of the three statement kinds.
        if(!Symbol.isEmpty(symbol) && options != null) {
            String url = "";
            if (options.getType() == FinancialStatementOptions.Type.BALANCE_SHEET) {
                url = "balancesheet";
            }
            else if (options.getType() == FinancialStatementOptions.Type.CASH_FLOWS) {
                url = "cashflows";
            }
            else if (options.getType() == FinancialStatementOptions.Type.INCOME) {
                url = "incomestatement";
            }

            if(StringUtils.isNotEmpty(url)) {
                // Example: type INCOME, code ABC, consolidated true and currency USD give
                // historical-service/incomestatement/code/ABC/consolidated/true/term/USD?z=true,
                // which is then joined to the cloud base URL.
                url = String.format("historical-service/%s/code/%s/consolidated/%s/term/%s?z=true", url, symbol.getCode(), String.valueOf(options.isConsolidated()), options.getCurrency());
                return RequestURL.fromUrlParts(getRequestInfo2().getCloudUrl(), url);
            }
        }
        return null;
    }

    @Override
    protected RequestParameters getParameters() {
        // No extra parameters are sent; every input travels in the URL path.
        return null;
    }

    @Override
    public String getTag() {
        return "IncomeStatementRequest";
    }
}
