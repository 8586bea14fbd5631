/*
 * Callbacks for the Twitter token request: one when it starts, then either a failure or a success,
 * each handed the request's start event or response.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface TwitterAuthListener {

    void onAuthStarted(RequestStartEvent requestStartEvent);

    void onAuthFailed(RequestResponse requestResponse);

    void onAuthSucceeded(RequestResponse requestResponse);

}
