/*
 * Keeps the screen's IntroCallback and makes the presenter's other collaborators. Each call makes
 * a new helper, created with a null argument, and a new UpdateUserRequest. IntroPresenterComponent
 * reads these through the factory classes in this package.
 */
package com.mirovel.android.bigpara.intro.presenter;

import com.mirovel.android.bigpara.intro.callback.IntroCallback;
import com.mirovel.android.bigpara.hurpass.update.UpdateUserRequest;
import com.mirovel.android.bigpara.login.FacebookTokenHelper;

public class IntroModule {

    private IntroCallback callback;

    public IntroModule(IntroCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns whatever FacebookTokenHelper.create gives for a null argument; PageManagerFactory
     * rejects a null result.
     */
    public FacebookTokenHelper createPageManager() {
        FacebookTokenHelper facebookTokenHelper = FacebookTokenHelper.create(null);

        return facebookTokenHelper;
    }

    public IntroCallback getCallback() {
        return callback;
    }

    public UpdateUserRequest createIntroRequest() {
        return UpdateUserRequest.create();
    }
}
