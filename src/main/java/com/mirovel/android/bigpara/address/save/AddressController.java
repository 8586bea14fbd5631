/*
 * Sends a save-address request and relays its outcome to a caller-supplied AddressEventListener.
 * The controller owns one SaveAddressRequest and registers an inner AddressResultListener on it at
 * construction. Each result the request reports goes through runOnExecutor before it reaches the
 * caller. release clears the stored session through PreferencesStore and FacebookTokenHelper.
 */
package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.bigpara.checkaddress.request.AddressResponse;
import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.bigpara.login.FacebookTokenHelper;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

public class AddressController extends AsyncBase {

    private RequestExecutor requestSender;
    private SaveAddressRequest saveRequest;
    private AddressEventListener callback;
    private PreferencesStore session;
    /**
     * Adapts AddressResultListener to AddressEventListener. onFailure drops the code and message
     * because the caller's onFailure takes only the response.
     */
    private final AddressResultListener listener = new AddressResultListener() {

        @Override
        public void onRequestStart(RequestStartEvent event) {
            runOnExecutor(() -> dispatchRequestStart(event));
        }

        @Override
        public void onFailure(RequestResponse response, int code, String message) {
            runOnExecutor(() -> dispatchFailure(response));
        }

        @Override
        public void onErrorResponse(RequestResponse response, AddressResponse addressResponse) {
            runOnExecutor(() -> dispatchErrorResponse(response, addressResponse));
        }

        @Override
        public void onUpdated(RequestResponse response, AddressResponse addressResponse) {
            runOnExecutor(() -> dispatchUpdate(addressResponse, response));
        }

        private void dispatchUpdate(AddressResponse addressResponse, RequestResponse response) {
            // A parsed body whose success flag is false is reported as a failure, so callers get
            // onUpdated only for bodies marked successful.
            if (addressResponse.getSuccess()) {
                callback.onUpdated(response, addressResponse);
            } else {
                callback.onFailure(response);
            }
        }

        private void dispatchFailure(RequestResponse response) {
            callback.onFailure(response);
        }

        private void dispatchErrorResponse(RequestResponse response, AddressResponse addressResponse) {
            callback.onErrorResponse(response, addressResponse);
        }

        private void dispatchRequestStart(RequestStartEvent event) {
            callback.onRequestStart(event);
        }
    };

    private FacebookTokenHelper addressStore;

    protected AddressController(RequestExecutor requestSender, SaveAddressRequest saveRequest,
                                AddressEventListener callback, PreferencesStore session,
                                FacebookTokenHelper addressStore) {
        this.requestSender = requestSender;
        this.saveRequest = saveRequest;
        // This registration is what routes the request's callbacks to this controller.
        this.saveRequest.setListener(listener);
        this.callback = callback;
        this.session = session;
        this.addressStore = addressStore;
    }

    /**
     * callback must be non-null, because ProvideListenerFactory rejects a null listener.
     */
    public static AddressController create(AddressEventListener callback) {
        return AddressControllerFactory.builder()
                .setAppComponent(CoreSdk.getModule())
                .setNetworkModule(CoreHolder.get())
                .setAddressModule(new AddressModule(callback))
                .build()
                .get();
    }


    /**
     * Ends the session, turns the remember-me flag off, then logs out of the FacebookTokenHelper.
     */
    public void release() {
        session.logout();
        session.saveHurpassRememberMe(false);
        addressStore.logout();
    }

    public void sendRequest(AddressRequestParams addressRequestParams) {
        // The parameters are set first because the request's getParameters reads them. A later
        // send overwrites them on the same request object.
        saveRequest.setParams(addressRequestParams);
        requestSender.executeSingleRequest(saveRequest);
    }

}
