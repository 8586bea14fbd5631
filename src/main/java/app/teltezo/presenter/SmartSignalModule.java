/*
 * Holds the controller listener given at construction. Each createRequest call builds a new
 * SmartSignalRequest with its collaborators already set.
 */
package app.teltezo.presenter;

import app.teltezo.request.SmartSignalRequest;

public class SmartSignalModule {
    private SmartSignalControllerListener listener;

    public SmartSignalModule(SmartSignalControllerListener listener) {
        this.listener = listener;
    }

    public SmartSignalControllerListener getListener() {
        return listener;
    }

    public SmartSignalRequest createRequest() {
        return SmartSignalRequest.create();
    }
}
