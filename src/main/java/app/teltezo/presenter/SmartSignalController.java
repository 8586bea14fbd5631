/*
 * Runs a SmartSignalRequest for a chosen label and relays its events to a
 * SmartSignalControllerListener. The constructor registers an inner request listener on the
 * request. Each event that listener receives is handed to runOnExecutor before the controller
 * listener is called. updateSignals sets the label and submits the same request object again, so
 * repeated calls reuse one request.
 */
package app.teltezo.presenter;

import app.teltezo.request.SmartSignalRequest;
import app.teltezo.request.SmartSignalRequestListener;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalExplorerState;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalLabel;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

/**
 * Smart signal request'ini çalıştırıp sonuçlarını listener'a ileten sınıftır
 */
public class SmartSignalController extends AsyncBase {

    private SmartSignalControllerListener controllerListener;
    private SmartSignalRequest request;
    private RequestExecutor requestManager;

    /**
     * Translates request events for the controller listener. A failure drops its result code and
     * message and keeps only the response, and onUpdate is routed by the state's active flag.
     */
    private SmartSignalRequestListener requestListener = new SmartSignalRequestListener() {
        private void handleResult(SmartSignalExplorerState signal, RequestResponse response) {
            // Active states reach onUpdate. Inactive ones reach onSuccess, the same callback used
            // for states built from error bodies.
            if (signal.isActive()) {
                controllerListener.onUpdate(response, signal);
            } else {
                controllerListener.onSuccess(response, signal);
            }
        }

        private void handleFailure(RequestResponse response) {
            controllerListener.onFail(response);
        }

        private void handleSuccess(RequestResponse response, SmartSignalExplorerState state) {
            controllerListener.onSuccess(response, state);
        }

        private void handleStart(RequestStartEvent event) {
            controllerListener.onStart(event);
        }

        @Override
        public void onStart(RequestStartEvent startEvent) {
            // Each callback is deferred through runOnExecutor rather than calling the controller
            // listener inline.
            runOnExecutor(() -> handleStart(startEvent));
        }

        @Override
        public void onFail(RequestResponse response, int resultCode, String message) {
            runOnExecutor(() -> handleFailure(response));
        }

        @Override
        public void onSuccess(RequestResponse response, SmartSignalExplorerState state) {
            runOnExecutor(() -> handleSuccess(response, state));
        }

        @Override
        public void onUpdate(RequestResponse response, SmartSignalExplorerState signal) {
            runOnExecutor(() -> handleResult(signal, response));
        }
    };

    protected SmartSignalController(RequestExecutor requestManager, SmartSignalRequest request, SmartSignalControllerListener listener) {
        this.requestManager = requestManager;
        this.request = request;
        // Registering here replaces whatever listener the request held before, so this controller
        // receives all of its events.
        this.request.setListener(requestListener);
        this.controllerListener = listener;
    }

    /**
     * The module carries the listener and creates the request, and the app component supplies the
     * executor used by updateSignals.
     */
    public static SmartSignalController create(SmartSignalControllerListener listener) {
        SmartSignalControllerFactory.Builder builder = SmartSignalControllerFactory.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setModule(new SmartSignalModule(listener));
        return builder.build().get();
    }

    public void updateSignals(SmartSignalLabel label) {
        // The label must be set before execution, because the request builds its URL from it.
        this.request.setModel(label);
        requestManager.executeSingleRequest(this.request);
    }
}
