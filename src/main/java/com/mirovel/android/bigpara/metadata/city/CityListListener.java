/*
 * Lets CityListRequest report request events back to CityListLoader, which forwards each one to a
 * CityListCallback.
 */
package com.mirovel.android.bigpara.metadata.city;

import com.mirovel.android.bigpara.checkaddress.ListResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

public interface CityListListener {

    void onResult(RequestResponse response, final ListResponse result);

    void onResultWithFlag(RequestResponse response, final ListResponse result);

    /**
     * Called only when an error payload cannot be parsed as JSON, with the response's status code
     * and result message.
     */
    void onFailure(RequestResponse response, final int errorCode, final String errorMessage);

    void onRequestStart(RequestStartEvent startEvent);
}
