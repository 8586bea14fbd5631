/*
 * Callbacks through which RalriRaPresenter reports detail results. onDataReceived carries the raw
 * string from an error response, and onRequestFinished signals a failed request.
 */
package app.ralrira.graph;

import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface RalriRaView {
    void onDetailLoaded(RequestResponse response, RalriRa detail, boolean isFromSocket);

    void onDataReceived(RequestResponse response, String rawData);

    void onRequestFinished(RequestResponse response);

    void onRequestStart(RequestStartEvent event);
}
