/*
 * Receives what ElliotRequest decides from the server reply; ElliotPresenter implements it and
 * forwards each call through runOnExecutor to the caller's ElliotListener.
 */
package com.mirovel.android.bigpara.elliot.request;

import com.mirovel.android.bigpara.elliot.model.ElliotResponse;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface ElliotRequestListener {

    void onSuccess(ElliotResponse response);
    void onError(String errorCode, String resultString);
    void onFailure();
    void onResult(RequestResult requestResult);

}
