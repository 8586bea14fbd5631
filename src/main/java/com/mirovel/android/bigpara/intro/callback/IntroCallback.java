/*
 * Receives the events of the intro flow from IntroPresenter on its executor: start, a failed
 * request, or a user-create result split into failure and success.
 */
package com.mirovel.android.bigpara.intro.callback;

import com.mirovel.android.bigpara.hurpass.create.UserCreateResult;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface IntroCallback {

    void onStart();

    void onRequestError(RequestResult requestResult);

    void onResultError(UserCreateResult createResult);

    void onResultSuccess(UserCreateResult createResult);
}
