/*
 * Loads the full symbol list from getAllSymbolNames.jsp on the data URL and caches the search
 * markets and symbols in preferences. It then has the symbol search history update the shared
 * SymbolStore and tells the callback. The session's symbol Last-Modified is sent as
 * If-Modified-Since and updated after a successful load. On a failed request, a recorded
 * Last-Modified means the stored list is reused and completion is reported; otherwise the outcome
 * depends on whether the store holds any symbols.
 */
package app.request.settings;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.SearchMarketList;
import com.mirovel.android.core.configuration.model.SymbolCollection;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import core.CoreSdk;
import app.settings.SymbolStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymbolListRequest extends BaseController {

    private SymbolListCallback callback;
    /**
     * Set at construction. notifyResult judges success by this store's symbol count.
     */
    private SymbolStore symbols;

    protected SymbolListRequest(SymbolStore symbols) {
        this.symbols = symbols;
    }

    /**
     * Reports completion when the store has at least one symbol and an error otherwise; for
     * example, an empty store after a first-time failure gives onError. Callers run ensureCallback
     * first.
     */
    private void notifyResult(RequestResponse response) {
        if (symbols.getAllSymbols().size() > 0) {
            callback.onComplete();
        } else {
            callback.onError(response);
        }
    }


    private void ensureCallback() {
        if (callback == null) throw new IllegalStateException("Callback is null. Use setCallback method");
    }

    /**
     * Builds the request through the component builder, wiring in CoreSdk's module and request
     * manager, and returns the provider's instance.
     */
    public static SymbolListRequest create() {
        TraderListRequestComponent.TraderListRequestBuilder builder = TraderListRequestComponent.builder();
        builder.setApplicationComponent(CoreSdk.getModule());
        builder.setRequestModule(CoreSdk.getRequestManager());
        SymbolListRequestProvider provider = builder.build();
        return provider.get();
    }

    @Override
    protected void onRequestError(RequestResponse response, String body) {
        ensureCallback();
        // With a previous Last-Modified, the error is handled by reusing the stored list: the
        // store is updated, main-summary markets are resolved if a summary is set, and completion
        // is reported.
        if (getSession().hasSymbolListLastModified()) {
            getEndpoint().getSymbolSearchHistory().updateSymbolStore(symbols);
            if (getQuery().getMainSummary() != null) getQuery().getMainSummary().resolveMarkets(getPaging(), getQuery());
            callback.onComplete();
        } else {
            notifyResult(response);
        }
    }

    /**
     * Nothing happens at start; the callback hears only completion or error.
     */
    @Override
    public void onRequestStart(RequestStartEvent event) {
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String body) {
        ensureCallback();
        try {
            JSONObject jsonObject = new JSONObject(body);
            // v is optional and stored as 0 when absent, while m and s are required; a missing one
            // throws and goes to onParseError.
            getPreferences().putNumber(Integer.class, "SP_SYMBOL_VERSION", jsonObject.optInt("v"));
            saveSearchMarkets(jsonObject.getJSONArray("m"));
            saveSymbols(jsonObject.getJSONObject("s"));
            getEndpoint().getSymbolSearchHistory().updateSymbolStore(symbols);
            callback.onComplete();
            // The Last-Modified is recorded only after the symbols are stored and the callback has
            // been told.
            getSession().setSymbolListLastModified(response.getLastModified());
            // Runs only when a main summary has been set, for example by SettingsRequest's
            // saveExtras.
            if (getQuery().getMainSummary() != null) getQuery().getMainSummary().resolveMarkets(getPaging(), getQuery());
        } catch (Exception e) {
            AppLogger.exceptionWithMessage("SymbolListRequest", "", e);
            onParseError(body);
        }
    }

    protected void saveSearchMarkets(JSONArray jsonArray) throws JSONException {
        SearchMarketList searchMarkets = SearchMarketList.create(jsonArray);
        getPreferences().putCachedObject(SearchMarketList.class, "SP_SEARCH_MARKET_LIST", searchMarkets);
    }

    protected void saveSymbols(JSONObject jsonObject) throws JSONException {
        // Symbols are built with the current query passed in.
        SymbolCollection holder = SymbolCollection.createFromJSON(jsonObject, getQuery());
        getPreferences().putCachedObject(SymbolCollection.class, "PD_SYMBOL_LIST", holder);
    }

    public void setCallback(SymbolListCallback callback) {
        this.callback = callback;
    }

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> extraHeaders = new ArrayList<>();
        // Unlike the settings request, this header is sent on every request.
        extraHeaders.add(NameValue.of("If-Modified-Since", getSession().getSymbolListLastModified()));
        return extraHeaders;
    }

    @Override
    public RequestParameters getParameters() {
        // Same fields as the settings request except apiv.
        RequestParameters.FormBuilder formBuilder = RequestParameters.newFormBuilder();
        formBuilder.add("version", getConfig().getVersionName());
        formBuilder.add("settingsversion", getConfig().getSettingsVersion());
        formBuilder.add("symbolsversion", getConfig().getSymbolVersion());
        formBuilder.add("versioncode", getConfig().getVersionCode());
        formBuilder.add("androidsdk", getConfig().getApiLevel());
        return formBuilder.build();
    }

    @Override
    public RequestType getRequestType() {
        // Uses MOBILE_SERVER_VERTX here, not the unencrypted variant used for settings.
        return getConfig().isVertx() ? RequestType.MOBILE_SERVER_VERTX : RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getRequestUrl() {
        return RequestURL.fromUrlParts(getRequestInfo().getDataUrl(), "getAllSymbolNames.jsp");
    }

    @Override
    public String getTag() {
        return "SymbolListRequest";
    }
}
