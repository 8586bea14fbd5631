/*
 * Runs one city list request and delivers its outcome to a callback supplied by the caller. create
 * builds the loader through a generated component, which also builds a fresh request. The
 * constructor attaches an inner listener to that request, so every request event comes back to
 * this loader. Each listener method passes its work to runOnExecutor and calls the callback from
 * there. A caller calls load with a CityParams, which stores the params on the request before
 * handing the request to the executor.
 */
package com.mirovel.android.bigpara.metadata.city;

import com.mirovel.android.bigpara.checkaddress.ListResponse;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import core.CoreSdk;

public class CityListLoader extends AsyncBase {

    private CityListRequest request;
    private RequestExecutor requestManager;

    private CityListCallback callback;

    protected CityListLoader(RequestExecutor requestManager,
                               CityListRequest request,
                               CityListCallback callback) {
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
    public static CityListLoader create(CityListCallback callback) {
        DaggerCityListLoaderComponent.Builder builder = DaggerCityListLoaderComponent.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setModule(new CityListModule(callback));
        DaggerCityListLoaderComponent component =
                (DaggerCityListLoaderComponent) builder.build();
        return component.get();
    }

    private final CityListListener listener = new CityListListener() {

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
            // Code and message are dropped, because CityListCallback.onFailure takes only the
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
     * The params must be stored before execution, because the request reads the city id when it
     * builds its URL.
     */
    public void load(CityParams params) {
        request.setParams(params);
        requestManager.executeSingleRequest(request);
    }
}
