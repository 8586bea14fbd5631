/*
 * Runs one country list request and delivers its outcome to a callback supplied by the caller.
 * create builds the loader through a generated component, which also builds a fresh request. The
 * constructor attaches an inner listener to that request, so every request event comes back to
 * this loader. Each listener method passes its work to runOnExecutor and calls the callback from
 * there. load stores the params on the request and then hands the request to the executor.
 */
package com.mirovel.android.bigpara.metadata.country;

import com.mirovel.android.bigpara.checkaddress.ListResponse;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import core.CoreSdk;

public class CountryListLoader extends AsyncBase {

    private CountryListRequest request;
    private RequestExecutor requestManager;

    private CountryListCallback callback;

    protected CountryListLoader(RequestExecutor requestManager,
                               CountryListRequest request,
                               CountryListCallback callback) {
        this.requestManager = requestManager;
        this.request = request;
        // Field initializers run before the constructor body, so listener is already set when it
        // is attached here.
        request.setListener(listener);
        this.callback = callback;
    }

    /**
     * The module holds the callback, and the component checks that it is non-null when it builds
     * the loader.
     */
    public static CountryListLoader create(CountryListCallback callback) {
        DaggerCountryListLoaderComponent.Builder builder = DaggerCountryListLoaderComponent.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setModule(new CountryListModule(callback));
        DaggerCountryListLoaderComponent component =
                (DaggerCountryListLoaderComponent) builder.build();
        return component.get();
    }

    private final CountryListListener listener = new CountryListListener() {

        @Override
        public void onResult(final RequestResponse response, final ListResponse result) {
            // An error payload that parsed as JSON arrives here and always goes to the plain
            // callback.
            runOnExecutor(() -> handleResult(response, result));

        }

        @Override
        public void onResultWithFlag(final RequestResponse response, final ListResponse result) {
            // Parsed success payloads arrive here; whether they are flagged is checked only after
            // the move onto the executor.
            runOnExecutor(() -> handleResultWithFlag(result, response));

        }

        @Override
        public void onFailure(final RequestResponse response, final int code, final String message) {
            // Code and message are dropped, because CountryListCallback.onFailure takes only the
            // response.
            runOnExecutor(() -> handleFailure(response));
        }

        @Override
        public void onRequestStart(final RequestStartEvent event) {
            runOnExecutor(() -> handleRequestStart(event));
        }

        // Only a flagged list goes to the flagged callback; anything else is a plain result.
        private void handleResultWithFlag(ListResponse result, RequestResponse response) {
            if(result.isFlagged()) {
                callback.onResultWithFlag(response, result);
            } else {
                callback.onResult(response, result);
            }
        }

        private void handleResult(RequestResponse response, ListResponse result) {
            callback.onResult(response, result);
        }

        private void handleFailure(RequestResponse response) {
            callback.onFailure(response);
        }

        private void handleRequestStart(RequestStartEvent event) {
            callback.onRequestStart(event);
        }

    };

    /**
     * The request's setParams stores nothing, so every load sends the same fixed country URL.
     */
    public void load(CountryListParams param) {
        request.setParams(param);
        requestManager.executeSingleRequest(request);
    }
}
