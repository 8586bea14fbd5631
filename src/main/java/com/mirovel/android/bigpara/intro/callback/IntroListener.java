/*
 * Gets raw events from the update request. IntroPresenter registers its own implementation and
 * forwards the events to IntroCallback, dropping the status, message and body.
 */
package com.mirovel.android.bigpara.intro.callback;

import com.mirovel.android.bigpara.hurpass.create.UserCreateResult;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface IntroListener {

    void onStarted();

    void onError(RequestResult requestResult, int httpStatus, String errorMsg, String responseContent);

    void onResult(UserCreateResult response);
}
