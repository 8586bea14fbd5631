/*
 * Callbacks for loading tweets: a start signal, a failure with the response, or a success with the
 * response and the parsed TwitterEntity list.
 */
package com.mirovel.android.bigpara.model.twitter;

import com.mirovel.android.core.utilities.request.response.RequestResponse;

import java.util.List;

public interface TwitterNewsCallback {

    void onStarted();

    void onError(RequestResponse requestResponse);

    void onSuccess(RequestResponse requestResponse, List<TwitterEntity> list);

}
