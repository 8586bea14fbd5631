/*
 * Receives the outcome of an Elliot request as ElliotPresenter relays it from
 * ElliotRequestListener, with one method for each kind of outcome.
 */
package com.mirovel.android.bigpara.elliot.model;

import com.mirovel.android.core.utilities.request.RequestResult;

public interface ElliotListener {

    void onSuccess(ElliotResponse response);

    void onError(String errorCode, String resultString);

    void onFailure();

    void onResult(RequestResult requestResult);

}
