/*
 * Entry point for the address check. create assembles a manager around the given callback through
 * AddressManagerComponent, and sendRequest hands the injected AddressCheckRequest to the request
 * executor. The constructor registers a private listener on that request; each listener event is
 * moved onto the executor with runOnExecutor and then translated into an AddressRequestCallback
 * call. One manager reuses the same request object for every sendRequest. hasComponent and
 * hasAddresses read the user from the PreferencesStore.
 */
package com.mirovel.android.bigpara.checkaddress.request;

import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

public class AddressRequestManager extends AsyncBase {

    private AddressCheckRequest addressRequest;
    private RequestExecutor requestManager;
    private AddressRequestCallback callback;
    private PreferencesStore module;

    public static AddressRequestManager create(AddressRequestCallback callback) {

        return AddressManagerComponent.builder()
                .setAppComponent(CoreSdk.getModule())
                .setAddressModule(new AddressModule(callback))
                .setCoreModule(CoreHolder.get())
                .build().get();
    }

    protected AddressRequestManager(RequestExecutor requestManager,
                                    AddressCheckRequest addressRequest,
                                    AddressRequestCallback callback,
                                    PreferencesStore module) {
        this.requestManager = requestManager;
        this.addressRequest = addressRequest;
        // Field initializers run before the constructor body, so requestListener already exists
        // here even though it is declared further down.
        this.addressRequest.setListener(requestListener);
        this.callback = callback;
        this.module = module;
    }

    public void sendRequest(AddressQuery query) {
        addressRequest.setParams(query);
        requestManager.executeSingleRequest(addressRequest);
    }

    private final AddressRequestListener requestListener = new AddressRequestListener() {

        @Override
        public void onRequestStart(RequestStartEvent event) {
            runOnExecutor(
                    () -> handleRequestStart(event)
            );
        }

        @Override
        public void onError(RequestResponse response,
                            int errorCode,
                            String errorDescription) {
            runOnExecutor(
                    () -> handleFailure(response)
            );
        }

        @Override
        public void onErrorResponse(RequestResponse response, AddressResponse addressResponse) {
            runOnExecutor(
                    () -> handleResponseFailure(response, addressResponse)
            );
        }


        @Override
        public void onCheckSuccess(RequestResponse response, AddressResponse addressResponse) {
            runOnExecutor(
                    () -> handleResult(addressResponse, response)
            );
        }

        // Even a parsed success body is checked again; a response parsed with success false is
        // routed to onErrorResponse instead.
        private void handleResult(AddressResponse addressResponse, RequestResponse response) {
            if (addressResponse.getSuccess()) {
                callback.onCheckSuccess(response, addressResponse);
            } else {
                callback.onErrorResponse(response, addressResponse);
            }
        }

        // Only the response is forwarded; the error code and description from onError are dropped
        // at this point.
        private void handleFailure(RequestResponse response) {
            callback.onRequestError(response);
        }

        private void handleResponseFailure(RequestResponse response, AddressResponse addressResponse) {
            callback.onErrorResponse(response, addressResponse);
        }

        private void handleRequestStart(RequestStartEvent event) {
            callback.onRequestStart(event);
        }
    };


    /**
     * Requires a stored user with a non-null address list, so callers should check hasComponent
     * first.
     */
    public Boolean hasAddresses() {
        return !module.getUser().getAddresses().isEmpty();
    }

    public Boolean hasComponent() {
        return module.getUser() != null;
    }
}
