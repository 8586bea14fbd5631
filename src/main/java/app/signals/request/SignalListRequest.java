/*
 * Builds and handles a request for signals filtered by a list of symbols. create() gets an
 * injected instance from SignalListRequestComponent. SignalRequestBase then asks this class for
 * the single symbol code used in the URL path and for any extra form parameters. The response body
 * is parsed as a JSON array of signals and handed to the Callback. setListener must be called
 * before the request runs, because every response handler calls the listener directly.
 */
package app.signals.request;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.signals.model.Signal;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SignalListRequest extends SignalRequestBase {
    private Callback listener;
    /**
     * Starts empty, so an unconfigured request puts no symbol in the path and sends no symbols
     * parameter.
     */
    private List<Symbol> symbols = new ArrayList();

    SignalListRequest() {
    }

    public static SignalListRequest create() {
        SignalListRequestComponent.Builder builder = SignalListRequestComponent.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setModule(CoreSdk.getRequestManager());
        // The component sets the request's collaborators before returning it. The request manager
        // given here replaces the builder's default RequestModule.
        return builder.build().createRequest();
    }

    @Override
    protected void onRequestError(RequestResponse response, String body) {
        listener.onError(response);
    }

    @Override
    protected void onRequestStart(RequestStartEvent startEvent) {
        listener.onProgress(startEvent);
    }

    @Override
    protected void onRequestSuccess(RequestResponse response, String body) {
        List<Signal> signals = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(body);
            for (int i = 0; i < jsonArray.length(); i++) {
                // If any element fails to parse, the JSONException skips onSuccess entirely, so
                // the callback never sees a partial list.
                signals.add(Signal.createFromJSON(getPaging(), jsonArray.getJSONObject(i)));
            }
            listener.onSuccess(signals);
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure goes to the base class with the raw body rather than to the
            // listener's onError.
            onParseError(body);
        }
    }

    /**
     * Puts "~" between the cloud codes, so codes A, B and C give "A~B~C". A null list yields an
     * empty string.
     */
    private String joinSymbolCodes() {
        if (symbols != null) {
            StringBuilder querySymbols = new StringBuilder();
            int size = symbols.size();
            for (int index = 0; index < size; index++) {
                Symbol symbol = symbols.get(index);
                querySymbols.append(symbol.getCloudCode());
                if (index != size - 1) {
                    querySymbols.append("~");
                }
            }
            return querySymbols.toString();
        }
        return "";
    }


    /**
     * Set symbols of this request.
     *
     * @param symbols symbols of the request.
     */
    public void setSymbols(List<Symbol> symbols) {
        this.symbols = symbols;
    }

    @Override
    protected void addRequestParams(RequestParameters.FormBuilder builder) {
        // Exactly one symbol goes into the URL path through getSingleSymbolCode, so the symbols
        // parameter is sent only for two or more symbols. Zero symbols send neither.
        if (symbols.size() > 1) {
            builder.add("symbols", joinSymbolCodes());
        }
    }

    @Override
    protected String getSingleSymbolCode() {
        if (symbols.size() == 1) {
            return symbols.get(0).getCloudCode();
        }
        return null;
    }

    @Override
    public String getTag() {
        return "SignalListRequest";
    }

    /**
     * Set listener of request.
     *
     * @param listener callback instance.
     */
    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public interface Callback {

        /**
         * When this request success this callback will be called.
         *
         * @param signals list of signals.
         */
        void onSuccess(List<Signal> signals);

        /**
         * When this request is started this callback will be called.
         *
         * @param startEvent start event of the request
         */
        void onProgress(RequestStartEvent startEvent);

        /**
         * When this request fail this callback will be called.
         *
         * @param response fail response.
         */
        void onError(RequestResponse response);
    }
}
