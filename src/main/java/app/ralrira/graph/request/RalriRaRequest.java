/*
 * Fetches the RalriRa detail for one symbol from the mobile server and reports the outcome to a
 * RalriRaCallback. createForSymbol builds each request through RalriRaRequestComponent, which
 * constructs the request and then injects the machinery it inherits from BaseController.
 * getParameters and getRequestUrl describe the call. The request callbacks overridden from
 * BaseController forward start, error and success to the listener. A successful body is parsed
 * into one RalriRa, created on the first response and updated in place on later ones, so the
 * listener keeps receiving the same object.
 */
package app.ralrira.graph.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.RecordSchema;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import app.settings.PortalPropertyStore;
import app.symbols.SymbolSelector;

import org.json.JSONObject;

public class RalriRaRequest extends BaseController implements RalriRaRequestTarget {

    /**
     * Must be set with setListener before a request runs, because every callback dereferences it.
     */
    protected RalriRaCallback listener;
    /**
     * Looked up once in the constructor by the symbol's group id, and passed to every parse of the
     * response.
     */
    protected RecordSchema marketGroup;
    protected SymbolSelector myPageStore;
    protected Symbol symbol;
    /**
     * Null until the first successful parse; after that it is reused and updated.
     */
    protected RalriRa ralriRa;

    protected RalriRaRequest(Symbol symbol, PortalPropertyStore portalPropertyStore, SymbolSelector symbolStore) {
        this.symbol = symbol;
        // Runs before injection, so only the constructor arguments are usable here, not inherited
        // fields.
        this.marketGroup = portalPropertyStore.getDetailList().getByGroupId(symbol.getGroupId());
        this.myPageStore = symbolStore;
    }

    public static RalriRaRequest createForSymbol(Symbol symbol) {
        RalriRaRequestComponent.RalriRaRequestComponentBuilder ralriRaRequestComponent = RalriRaRequestComponent.builder();
        ralriRaRequestComponent.appComponent(CoreSdk.getModule());
        ralriRaRequestComponent.requestModule(CoreSdk.getRequestManager());
        ralriRaRequestComponent.symbolHolderModule(new SymbolHolder(symbol));
        return ralriRaRequestComponent.build().get();
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String response) {
        this.listener.onRequestFail(requestResponse);
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        this.listener.onRequestCreated(requestStartEvent);
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String response) {
        try {
            JSONObject json = new JSONObject(response);
            // The symbol's search market id is added under lmi before parsing, so it becomes part
            // of the JSON that the model is built or updated from.
            json.put("lmi", this.symbol.getSearchMarketId());
            // A missing error object makes getJSONObject throw, and that exception leads to the
            // parse-failure path below.
            JSONObject error = json.getJSONObject("error");
            // Only an eco value equal to the string "0" counts as success; any other value sends
            // the eme message to the listener.
            if (error.get("eco").equals("0")) {
                if (this.ralriRa == null) {
                    this.ralriRa = RalriRa.createFromJSON(json, this.marketGroup);
                } else {
                    this.ralriRa.updateFromJSON(json, this.marketGroup);
                }
                // Labels from the query are applied after every parse, whether the model is new or
                // updated.
                this.ralriRa.updateFromLabel(getQuery().getLabelList());
                // initialLoad is true only when getTotalCount returns 1.
                this.listener.onDetailLoaded(requestResponse, this.ralriRa, getTotalCount() == 1);
            } else {
                this.listener.onErrorMessage(requestResponse, error.getString("eme"));
            }
        } catch (Exception e) {
            // Any exception, including malformed JSON or an exception thrown by the listener, is
            // logged and turned into a FAIL_PARSE failure.
            AppLogger.exceptionWithMessage("RalriRaRequest", "", e);
            fail(RequestResult.FAIL_PARSE, 0, "", "", requestResponse.getLastModified());
        }
    }

    protected Symbol getSymbol() {
        return this.symbol;
    }

    @Override
    public void setListener(RalriRaCallback subscriptionListener) {
        this.listener = subscriptionListener;
    }

    @Override
    public RequestParameters getParameters() {
        String groupedInMyPage;
        String codeInMyPage;
        String no = "0";
        String yes = "1";
        // Both branches send inmypage as "1" when the selector counts the symbol among its top
        // entries, and "0" otherwise.
        if (getConfig().isVertx()) {
            RequestParameters.FormBuilder newFormBuilder = RequestParameters.newFormBuilder();
            newFormBuilder.add("symbol", this.symbol.getMobileCode());
            if (!this.myPageStore.isAmongTop(getSymbol())) {
                codeInMyPage = no;
            } else {
                codeInMyPage = yes;
            }
            newFormBuilder.add("inmypage", codeInMyPage);
            return newFormBuilder.build();
        }
        RequestParameters.FormBuilder newFormBuilder2 = RequestParameters.newFormBuilder();
        // Outside the vertx branch the symbol is prefixed with its group id; for example, group 12
        // and mobile code ABC give 12|ABC.
        newFormBuilder2.add("symbol", this.symbol.getGroupId() + "|" + this.symbol.getMobileCode());
        if (!this.myPageStore.isAmongTop(getSymbol())) {
            groupedInMyPage = no;
        } else {
            groupedInMyPage = yes;
        }
        newFormBuilder2.add("inmypage", groupedInMyPage);
        return newFormBuilder2.build();
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getRequestUrl() {
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(), "getRalriRa.jsp");
    }

    @Override
    public String getTag() {
        return "RalriRaRequest";
    }
}
