/*
 * Sends one event to the server and relays the outcome to an AdjustRequestCallback. create builds
 * the object graph through AdjustRequestComponent, which wires together a RequestExecutor, an
 * AddLicensePackageRequest built from the event, and the callback. execute then hands that request
 * to the executor. Each callback event from the request is forwarded to the matching callback
 * method, wrapped in a Runnable and passed to runOnExecutor from AsyncBase. Status errors are
 * reported as onFailure.
 */
package com.mirovel.android.bigpara.adjust;

import com.mirovel.android.bigpara.license.request.AddLicensePackageCallback;
import com.mirovel.android.bigpara.license.request.AddLicensePackageRequest;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;

public class AdjustEventRequest extends AsyncBase {

    private RequestExecutor requestManager;
    private AddLicensePackageRequest presenter;
    private AdjustRequestCallback callback;

    protected AdjustEventRequest(RequestExecutor requestManager, AddLicensePackageRequest presenter, AdjustRequestCallback callback) {
        this.requestManager = requestManager;
        this.presenter = presenter;
        this.callback = callback;
        // Field initializers run before this constructor body, so presenterListener is already set
        // when it is registered here. Without this call, the request's events would never reach
        // the callback.
        this.presenter.setCallback(presenterListener);
    }


    /**
     * ilgili eventin sunucuya gönderimi için gerekli adımların oluşturulduğu metod.
     *
     * @param event  event
     * @param callback  AdjustRequestCallback callback
     * @return {@link AdjustEventRequest}
     */
    public static AdjustEventRequest create(AdjustEvent2 event, AdjustRequestCallback callback) {
        AdjustRequestComponent.AdjustRequestComponentBuilder builder = AdjustRequestComponent.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setRequestModule(new AdjustRequestModule(callback, event));

        // Each call builds a fresh component and a new AdjustEventRequest, so each event gets its
        // own listener.
        return builder.build().get();
    }

    /**
     * İsteği {@link RequestExecutor} üzerinden gönderir.
     */
    public void execute() {
        this.requestManager.executeSingleRequest(presenter);
    }

    /**
     * Bridges the request's callback to AdjustRequestCallback. errorCode and errorMessage from
     * onStatusError are passed unchanged as the onFailure arguments.
     */
    private AddLicensePackageCallback presenterListener = new AddLicensePackageCallback() {
        @Override
        public void onStart() {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });

        }

        @Override
        public void onSuccess(final RequestResult requestResult) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(requestResult);
                }
            });

        }

        @Override
        public void onStatusError(final String errorCode, final String errorMessage) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(errorCode, errorMessage);
                }
            });

        }

        @Override
        public void onMessage(final String message) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onMessage(message);
                }
            });
        }
    };


}
