/*
 * Callback contract for the institution catalog request: one notice when it starts, then either a
 * failure with the raw response or success with the parsed catalog.
 */
package app.request.settings;

import com.mirovel.android.core.configuration.model.InstitutionCatalog;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface CloudTraderDefinitionListener {

    void onRequestStart(RequestStartEvent event);

    void onFailure(RequestResponse failureResponse);

    void onSuccess(RequestResponse successResponse, InstitutionCatalog list);
}
