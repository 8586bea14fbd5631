package app.ralrira.graph.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;
import com.mirovel.android.core.modulesportal.ralrira.model.SymbolGraphOptions;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Loads the intraday price ticks of a symbol for its graph (historical-service/intraday).
 */
public class SymbolGraphRequest extends BaseController implements SymbolGraphView {

    protected SymbolGraphListener listener;
    protected SymbolGraphOptions options;
    protected Symbol symbol;

    protected SymbolGraphRequest() {
        this.options = SymbolGraphOptions.create();
        this.symbol = Symbol.EMPTY;
    }

    public static SymbolGraphRequest createDefault() {
        SymbolGraphViewComponent.Builder builder = SymbolGraphViewComponent.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.requestModule(CoreSdk.getRequestManager());
        return builder.build().get();
    }

    @Override
    public void setListener(SymbolGraphListener symbolGraphListener) {
        this.listener = symbolGraphListener;
    }

    @Override
    public void setOptions(SymbolGraphOptions symbolGraphOptions) {
        this.options = symbolGraphOptions;
    }

    @Override
    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String response) {
        if (this.listener != null) {
            this.listener.onRequestFail(requestResponse);
        }
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        if (this.listener != null) {
            this.listener.onRequestCreated(requestStartEvent);
        }
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String response) {
        try {
            JSONArray array = new JSONArray(response);
            List<PriceTick> ticks = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                ticks.add(PriceTick.fromJSON(array.getJSONObject(i)));
            }
            if (this.listener != null) {
                this.listener.onOptionsLoaded(requestResponse, ticks);
            }
        } catch (Exception e) {
            AppLogger.exceptionWithMessage("SymbolGraphRequest", "", e);
            fail(RequestResult.FAIL_PARSE, 0, "", "", requestResponse.getLastModified());
        }
    }

    @Override
    public RequestParameters getParameters() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.newFormBuilder();
        SymbolGraphOptions.GraphType graphType = this.options.getGraphType();
        for (int i = 0; i < graphType.getFieldCount(); i++) {
            formBuilder.add("f", graphType.getField(i));
        }
        return formBuilder.build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.CLOUD_GET_AUTHORIZATION;
    }

    @Override
    public RequestURL getRequestUrl() {
        RequestURL.RequestURLBuilder urlBuilder = RequestURL.restBuilderParts(getRequestInfo().getCloudUrl(), "historical-service/intraday");
        String delay = this.options.getDelay();
        if (StringUtils.isNotEmpty(delay) && !"0".equals(delay)) {
            urlBuilder.addParameter("delay", delay);
        }
        urlBuilder.addParameter("code", this.symbol.getCloudCode());
        urlBuilder.addParameter("period", this.options.getPeriodType().getValue());
        if (this.options.getRequestType() == SymbolGraphOptions.RequestType.FROM_TO) {
            urlBuilder.addParameter("from", this.options.formatFromDate());
            urlBuilder.addParameter("to", this.options.formatToDate());
        } else {
            urlBuilder.addParameter("last", this.options.getCount());
        }
        return urlBuilder.build();
    }

    @Override
    public String getTag() {
        return "SymbolGraphRequest";
    }
}
