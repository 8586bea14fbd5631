/*
 * Callbacks that a RalriRaRequest sends to its listener: onRequestCreated at start, onRequestFail
 * on error, onDetailLoaded with the parsed detail, and onErrorMessage when the response's error
 * code is not "0".
 */
package app.ralrira.graph.request;

import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface RalriRaCallback {

    void onDetailLoaded(RequestResponse requestResponse, RalriRa ralriRa, boolean initialLoad);

    void onErrorMessage(RequestResponse requestResponse, String message);

    void onRequestFail(RequestResponse requestResponse);

    void onRequestCreated(RequestStartEvent requestStartEvent);
}
