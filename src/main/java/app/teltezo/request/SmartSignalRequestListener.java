/*
 * Receives SmartSignalRequest events: the start, a failure with status code and message, an
 * inactive state built from an error body through onSuccess, and a parsed active state through
 * onUpdate.
 */
package app.teltezo.request;

import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalExplorerState;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface SmartSignalRequestListener {

    void onStart(RequestStartEvent startEvent);

    void onFail(RequestResponse response, int resultCode, String message);

    void onSuccess(RequestResponse response, SmartSignalExplorerState state);

    void onUpdate(RequestResponse response, SmartSignalExplorerState signal);
}
