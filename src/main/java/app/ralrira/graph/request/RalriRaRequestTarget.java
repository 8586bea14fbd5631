/*
 * A RequestTask that also accepts the RalriRaCallback that receives its results; RalriRaRequest
 * implements it.
 */
package app.ralrira.graph.request;

import com.mirovel.android.core.utilities.request.RequestTask;

public interface RalriRaRequestTarget extends RequestTask {

    void setListener(RalriRaCallback ralriRaCallback);
}
