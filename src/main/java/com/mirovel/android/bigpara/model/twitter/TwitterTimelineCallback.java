/*
 * Receives the three outcomes of a timeline request: its start, a failure, or the parsed tweets
 * with the raw response. The presenter implements it to pass results on to its view.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public interface TwitterTimelineCallback {
    void onRequestStart(RequestStartEvent requestStartEvent);

    void onRequestFailed(RequestResponse requestResponse);

    void onTimelineLoaded(RequestResponse requestResponse, List<TwitterEntity> entities);
}
