/*
 * Fetches the stored user's watchlist from the data server and turns the reply into a list of
 * Symbol objects for a WatchlistListener. Before the list is passed on, each parsed symbol is
 * updated from the cached symbol looked up by its mobile code. The component supplies the
 * preferences store and the symbol store through the constructor and injects the base controller
 * fields afterward. setListener must be called before the request runs, because every callback
 * uses the listener. Failures split three ways: a request error goes to onResultError, a nonzero
 * errorCode in the body goes to onServerError, and malformed JSON goes to onParseError.
 */
package com.mirovel.android.bigpara.watchlist.requests;

import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.CoreSdk;
import app.settings.SymbolStore;

public class WatchlistRequest extends BaseController implements WatchlistRequestTarget {

    //region Private Properties
    private WatchlistListener listener;
    //endregion

    private PreferencesStore requestParams;
    private SymbolStore symbolRepository;

    //region Constructor
    protected WatchlistRequest(PreferencesStore requestParams, SymbolStore symbolRepository) {
        this.requestParams = requestParams;
        this.symbolRepository = symbolRepository;
    }

    /**
     * Unlike in the edit request, the CoreHolder module here backs the preferences store that
     * provides the user id for the URL.
     */
    public static WatchlistRequest create() {
        WatchlistRequestComponent.WatchlistRequestComponentBuilder builder = WatchlistRequestComponent.builder();

        builder.setAppComponent(CoreSdk.getModule());
        builder.setWatchlistModule(CoreHolder.get());
        builder.setRequestModule(CoreSdk.getRequestManager());

        return builder.build().get();
    }
    //endregion

    @Override
    protected void onRequestError(RequestResponse response, String error) {
        // Only the response's result is forwarded; the error text and the status code are not
        // passed to the listener.
        this.listener.onResultError(response.getResult());
    }

    @Override
    protected void onRequestStart(RequestStartEvent event) {
        this.listener.onStart();
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String result) {
        try {
            JSONObject wrapperObject = new JSONObject(result);
            // The reply must have the shape {"watchlist": {"errorCode", "resultString", "list"}};
            // a missing key or a wrong type throws JSONException, which ends in onParseError.
            JSONObject dataObject = wrapperObject.getJSONObject("watchlist");
            int errorCode = dataObject.getInt("errorCode");
            String resultString = dataObject.getString("resultString");

            // Zero means success; for example, errorCode 3 with resultString "x" skips the list
            // entirely and calls onServerError(3, "x").
            if (errorCode == 0) {
                List<Symbol> symbolList = new ArrayList<>();
                JSONArray listArray = dataObject.getJSONArray("list");
                for (int i = 0; i < listArray.length(); i++) {
                    Symbol symbol = Symbol.createFromJSON(listArray.getJSONObject(i));
                    // The symbol's mobile code is the key passed to getSymbolByIsin, and the
                    // cached entry is then given to updateFromSymbol on the parsed symbol.
                    Symbol cached = symbolRepository.getSymbolByIsin(symbol.getMobileCode());
                    symbol.updateFromSymbol(cached);
                    symbolList.add(symbol);
                }
                // The listener receives the list only after every element has parsed; one bad
                // element aborts the whole list through the catch block.
                this.listener.onSymbolsLoaded(symbolList);
            } else {
                this.listener.onServerError(errorCode, resultString);
            }
        } catch (JSONException ex) {
            AppLogger.exceptionWithMessage("WatchlistRequest", "", ex);
            this.onParseError(result);
        }
    }

    @Override
    public void setListener(WatchlistListener listener) {
        this.listener = listener;
    }

    @Override
    public RequestParameters getParameters() {
        // There are no body parameters; the request is identified by its URL alone.
        return null;
    }

    @Override
    public RequestType getRequestType() {
        return RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getRequestUrl() {
        // The user id becomes the last path part, so a user id of 42 yields "watchlist/42" joined
        // to the data URL; the preferences store must hold a user when this is built.
        return RequestURL.fromUrlParts(this.getRequestInfo2().getDataUrl(), "watchlist/" + this.requestParams.getUser().getUserId());
    }

    @Override
    public String getTag() {
        return "WatchlistRequest";
    }


}
