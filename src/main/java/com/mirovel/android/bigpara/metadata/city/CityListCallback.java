/*
 * Receives the outcome of a city list request from CityListLoader: a plain list, a flagged list, a
 * failure or the start event.
 */
package com.mirovel.android.bigpara.metadata.city;

import com.mirovel.android.bigpara.checkaddress.ListResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

public interface CityListCallback {
    void onResult(RequestResponse response, final ListResponse list);

    void onResultWithFlag(RequestResponse response, final ListResponse list);

    /**
     * Gets only the response; the status code and message from the listener are not passed on.
     */
    void onFailure(RequestResponse response);

    void onRequestStart(RequestStartEvent event);
}
