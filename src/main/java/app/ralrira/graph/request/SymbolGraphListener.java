/*
 * Callbacks for a graph request: onRequestCreated when it starts, onRequestFail on failure, and
 * onOptionsLoaded with the response and the loaded list of PriceTick values.
 */
package app.ralrira.graph.request;

import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public interface SymbolGraphListener {

    void onRequestFail(RequestResponse requestResponse);

    void onOptionsLoaded(RequestResponse requestResponse, List<PriceTick> list);

    void onRequestCreated(RequestStartEvent requestStartEvent);
}
