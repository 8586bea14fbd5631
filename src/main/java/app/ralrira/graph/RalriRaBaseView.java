/*
 * Base class for screens that show symbol detail and graph data. Subclasses must handle detail
 * load, detail failure, detail request start and raw data. Graph data, request finish, connection
 * status and graph request start do nothing unless a subclass overrides them.
 */
package app.ralrira.graph;

import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public abstract class RalriRaBaseView {

    protected abstract void onDetailLoaded(RequestResponse response, RalriRa detail, boolean isFromSocket);

    protected void onDataLoaded(RequestResponse response, List<PriceTick> priceTicks) {
    }

    protected abstract void onDetailRequestFail(RequestResponse response);

    protected void onRequestFinished(RequestResponse response) {
    }

    protected void onStatusChanged(boolean isConnected, String message) {
    }

    /**
     * Kept apart from onDetailRequestStart so that a subclass can tell a graph request's start
     * from a detail request's start.
     */
    protected void onGraphRequestStart(RequestStartEvent event) {
    }

    protected abstract void onDataReceived(RequestResponse response, String data);

    protected abstract void onDetailRequestStart(RequestStartEvent event);
}
