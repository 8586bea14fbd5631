/*
 * Callbacks through which GraphPresenter reports a graph request's start, its failure (delivered
 * as onRequestFinished) and its loaded price ticks.
 */
package app.ralrira.graph;

import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public interface GraphView {

    void onDataLoaded(RequestResponse response, List<PriceTick> priceTicks);

    void onRequestFinished(RequestResponse response);

    void onRequestStart(RequestStartEvent event);
}
