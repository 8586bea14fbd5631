/*
 * Loads an indicator series for one base symbol, plus intraday bars for any extra symbols, and
 * hands the combined chart data to a callback. A caller sets a ChartRequest and a callback.
 * createRequests then issues one indicator call followed by one intraday call per extra symbol.
 * onResponsesReady assembles their outcomes into a ChartBarSeries. The URL and parameter builders
 * read period, lookback, range mode and currency from the shared ChartRequest.
 */
package app.graph.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseRequestHandler;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.chart.model.ChartBarSeries;
import com.mirovel.android.core.modulesportal.chart.model.ChartCurrencyType;
import com.mirovel.android.core.modulesportal.chart.model.ChartRequest;
import com.mirovel.android.core.modulesportal.chart.model.IndicatorConfig;
import com.mirovel.android.core.modulesportal.chart.model.RangeMode;
import com.mirovel.android.core.utilities.collections.OrderedMap;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.execution.RequestCall;
import com.mirovel.android.core.utilities.request.execution.RequestOutcome;

import core.CoreSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SymbolGraphIndicatorRequestImpl extends BaseRequestHandler {
    /**
     * The base symbol. Its cloud code goes in the indicator URL, and setGraphProperties also sets
     * it on the ChartRequest.
     */
    protected Symbol symbol;
    protected ChartRequest graphProperties;
    protected SymbolGraphIndicatorRequestCallback callback;

    public SymbolGraphIndicatorRequestImpl(Symbol symbol) {
        this.symbol = symbol;
    }

    /**
     * Throws IllegalStateException naming whichever field is missing, graph properties first;
     * onPrepare2 and onResponsesReady both call it.
     */
    private void checkRequiredProperties() {
        if (this.graphProperties == null) {
            throw new IllegalStateException("GraphRequestProperties is null. Cannot perform request. User setGraphRequestProperties() method");
        } else if (this.callback == null) {
            throw new IllegalStateException("SymbolGraphIndicatorRequestCallback is null. use setCallback() method");
        }
    }

    /**
     * Takes the request module from CoreSdk rather than making a fresh one. It wraps the symbol in
     * a SymbolModule so the component can supply it to the constructor.
     */
    public static SymbolGraphIndicatorRequestImpl create(Symbol symbol) {
        SymbolGraphIndicatorRequestComponent.SymbolGraphIndicatorRequestComponentBuilder builder = SymbolGraphIndicatorRequestComponent.builder();
        builder.setApplication(CoreSdk.getModule());
        builder.setRequestModule(CoreSdk.getRequestManager());
        builder.setSymbolModule(new SymbolModule(symbol));
        return builder.build().get();
    }

    @Override
    public List<RequestCall> createRequests() {
        // graphProperties must already be set, since it is read here directly. The indicator call
        // carries null as its data.
        List requests = new ArrayList<>();
        requests.add(RequestCall.create("SymbolGraphIndicatorRequest", RequestType.CLOUD_GET_AUTHORIZATION, this.buildIndicatorUrl(), this.buildIndicatorParameters(), null, null));

        // Example: extra symbols with cloud codes A and B give three calls, tagged
        // SymbolGraphIndicatorRequest, ExtraSymbolRequestA and ExtraSymbolRequestB.
        for (int i = 0; i < this.graphProperties.getSymbols().size(); ++i) {
            // The cloud code is passed as the call's data so onResponsesReady can key each extra
            // series by it.
            requests.add(RequestCall.create("ExtraSymbolRequest" + this.graphProperties.getSymbol(i).getCloudCode(), RequestType.CLOUD_GET_AUTHORIZATION, this.buildIntradayUrl(this.graphProperties.getSymbol(i)), this.buildCommonParameters(), null, this.graphProperties.getSymbol(i).getCloudCode()));
        }

        return requests;
    }

    @Override
    public void onResponsesReady(List<RequestOutcome> responses) {
        this.checkRequiredProperties();

        try {
            // The first response is the indicator series; the rest belong to the extra symbols, keyed by cloud code
            RequestOutcome indicatorOutcome = responses.get(0);
            // If the indicator call failed, its result is reported and the extra-symbol outcomes
            // are ignored.
            if (indicatorOutcome.isSuccessful()) {
                JSONArray indicatorArray = new JSONArray(indicatorOutcome.getResponseText());
                OrderedMap<String, JSONArray> extraBarSeries = new OrderedMap<>();
                if (responses.size() > 1) {
                    for (int i = 1; i < responses.size(); ++i) {
                        RequestOutcome request = responses.get(i);
                        // A failed extra-symbol call adds an empty array instead of failing the
                        // whole chart. Only a malformed body from a successful call aborts with
                        // FAIL_PARSE.
                        JSONArray response = request.isSuccessful() ? new JSONArray(responses.get(i).getResponseText()) : new JSONArray();
                        // The cast relies on createRequests storing the cloud code string as each
                        // extra call's data.
                        extraBarSeries.put((String) request.getData(), response);
                    }
                }

                ChartBarSeries barSeries = ChartBarSeries.fromJson(this.graphProperties, indicatorArray, extraBarSeries);
                // Currency falls back to DEFAULT when the request has no supported symbols. The
                // parameter builders send cur only in that same case, and only when the currency
                // is not DEFAULT.
                ChartCurrencyType currency = this.graphProperties.hasSupportedSymbols() ? this.graphProperties.getCurrency() : ChartCurrencyType.DEFAULT;

                this.callback.onSuccess(barSeries, barSeries.getFirstDate(), barSeries.getLastDate(), currency);
            } else {
                this.callback.onError(indicatorOutcome.getResult());
            }
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("SymbolGraphIndicatorRequestImpl", "", e);
            this.callback.onError(RequestResult.FAIL_PARSE);
        }

    }

    @Override
    public void onPrepare2() {
        // Fails before onStart if properties or callback are missing.
        this.checkRequiredProperties();
        this.callback.onStart();
    }

    /**
     * Joins indicator keys with '&' and appends the currency when it applies. Example: keys K1 and
     * K2 with currency code X give "K1&K2&cur=X". With no indicators the result is "cur=X", and
     * with neither it is an empty string.
     */
    public RequestParameters buildIndicatorParameters() {
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < this.graphProperties.getIndicators().size(); ++i) {
            builder.append(((IndicatorConfig) this.graphProperties.getIndicators().get(i)).getKey());
            // No separator follows the last key, so the joined keys never end in '&'.
            if (i != this.graphProperties.getIndicators().size() - 1) {
                builder.append("&");
            }
        }

        String parameters = builder.toString();
        if (this.graphProperties.hasSupportedSymbols() && this.graphProperties.getCurrency() != ChartCurrencyType.DEFAULT) {
            // The '&' prefix is needed only when keys precede the currency.
            if (!parameters.isEmpty()) {
                parameters = parameters + "&cur=" + this.graphProperties.getCurrency().getCode();
            } else {
                parameters = parameters + "cur=" + this.graphProperties.getCurrency().getCode();
            }
        }

        return RequestParameters.fromString(parameters);
    }

    /**
     * Parameters for the extra-symbol intraday calls. The key f appears twice, with values d and
     * c, and cur is added under the same condition as in the indicator parameters.
     */
    public RequestParameters buildCommonParameters() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.newFormBuilder();
        formBuilder.add("f", "d");
        formBuilder.add("f", "c");
        if (this.graphProperties.hasSupportedSymbols() && this.graphProperties.getCurrency() != ChartCurrencyType.DEFAULT) {
            formBuilder.add("cur", this.graphProperties.getCurrency().getCode());
        }

        return formBuilder.build();
    }

    public RequestURL buildIntradayUrl(Symbol symbol) {
        RequestURL.RequestURLBuilder urlBuilder = RequestURL.restBuilderParts(this.getRequestInfo().getCloudUrl(), "historical-service/intraday");
        // A lookback of zero leaves delay out of the query entirely.
        if (this.graphProperties.getLookback() != 0) {
            urlBuilder.addParameter("delay", this.graphProperties.getLookback());
        }

        urlBuilder.addParameter("code", symbol.getCloudCode());
        urlBuilder.addParameter("period", this.graphProperties.getPeriod().getValue());
        // FROMTO sends an explicit from/to timestamp pair; any other mode sends last with the
        // value of getLastCount instead.
        if (this.graphProperties.getMode() == RangeMode.FROMTO) {
            urlBuilder.addParameter("from", DateUtils.formatTimestamp(this.graphProperties.getFromDate()));
            urlBuilder.addParameter("to", DateUtils.formatTimestamp(this.graphProperties.getToDate()));
        } else {
            urlBuilder.addParameter("last", this.graphProperties.getLastCount());
        }

        return urlBuilder.build();
    }

    public RequestURL buildIndicatorUrl() {
        // Uses the same query fields as buildIntradayUrl but for the base symbol, with a path
        // ending in a slash; here code comes before delay.
        RequestURL.RequestURLBuilder urlBuilder = RequestURL.restBuilderParts(this.getRequestInfo().getCloudUrl(), "historical-service/indicator/");
        urlBuilder.addParameter("code", this.symbol.getCloudCode());
        if (this.graphProperties.getLookback() != 0) {
            urlBuilder.addParameter("delay", this.graphProperties.getLookback());
        }

        urlBuilder.addParameter("period", this.graphProperties.getPeriod().getValue());
        if (this.graphProperties.getMode() == RangeMode.FROMTO) {
            urlBuilder.addParameter("from", DateUtils.formatTimestamp(this.graphProperties.getFromDate()));
            urlBuilder.addParameter("to", DateUtils.formatTimestamp(this.graphProperties.getToDate()));
        } else {
            urlBuilder.addParameter("last", this.graphProperties.getLastCount());
        }

        return urlBuilder.build();
    }

    public void setCallback(SymbolGraphIndicatorRequestCallback callback) {
        this.callback = callback;
    }

    /**
     * Changes the passed ChartRequest by setting this request's base symbol on it. A null argument
     * is stored first and then throws NullPointerException.
     */
    public void setGraphProperties(ChartRequest graphProperties) {
        this.graphProperties = graphProperties;
        graphProperties.setBaseSymbol(this.symbol);
    }

    @Override
    public String getLogTag() {
        return "SymbolGraphIndicatorRequestImpl";
    }
}
