/*
 * Runs the intro step. loadIntro sends an update-user request, and the request's events come back
 * through an inner listener that relays them to IntroCallback through runOnExecutor. On a
 * successful result the user is stored and, when remember-me is on, login credentials are saved.
 * finishIntro can clear the stored login state, then stores a "0" page-list owner, marks the
 * config ready and sets ads from that flag. loadIntro must run before a result arrives, because
 * the result handler reads the stored params.
 */
package com.mirovel.android.bigpara.intro.presenter;

import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.bigpara.intro.callback.IntroCallback;
import com.mirovel.android.bigpara.intro.callback.IntroListener;
import com.mirovel.android.bigpara.hurpass.create.UserCreateResult;
import com.mirovel.android.bigpara.hurpass.update.UpdateUserRequest;
import com.mirovel.android.bigpara.hurpass.update.UserUpdateParams;
import com.mirovel.android.bigpara.login.FacebookTokenHelper;
import com.mirovel.android.bigpara.model.core.model.IntroPage;
import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.bigpara.utils.AdManager;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;
import app.settings.AppCache;

public class IntroPresenter extends AsyncBase {

    private UserUpdateParams introData;
    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor registers it.
     */
    private IntroListener listener = new IntroListener() {
        @Override
        public void onStarted() {
            IntroPresenter.this.runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            });
        }

        @Override
        public void onError(final RequestResult requestResult, int i, String s, String s1) {
            IntroPresenter.this.runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onRequestError(requestResult);
                }
            });
        }

        @Override
        public void onResult(final UserCreateResult response) {
            IntroPresenter.this.runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    if (response.isSuccess()) {
                        storage.setUser(response.getUser());

                        // Keep the credentials when the user asked to be remembered
                        if (storage.isHurpassRememberMe()) {
                            // An empty password falls back to the saved one. For example, email
                            // "a@b" with password "" saves "a@b" with the password stored before,
                            // so a saved login must exist then.
                            storage.saveHurpassLogin(LoginCredentials.of(introData.getEmail(), introData.getPassword().length() > 0
                                    ? introData.getPassword() : storage.getHurpassLogin().getPassword()));
                        }
                        callback.onResultSuccess(response);
                    } else {
                        callback.onResultError(response);
                    }
                }
            });
        }
    };
    private PreferencesStore storage;
    private ConfigCache configManager;
    private RequestExecutor requestExecutor;
    private UpdateUserRequest introRequest;
    private IntroCallback callback;
    private FacebookTokenHelper pageManager;
    private AppCache analytics;

    /**
     * Normally reached through create, which supplies every dependency from
     * IntroPresenterComponent.
     */
    protected IntroPresenter(PreferencesStore storage,
                             ConfigCache configManager,
                             RequestExecutor requestExecutor,
                             UpdateUserRequest introRequest,
                             IntroCallback callback,
                             FacebookTokenHelper pageManager,
                             AppCache analytics) {
        this.storage = storage;
        this.configManager = configManager;
        this.requestExecutor = requestExecutor;
        this.introRequest = introRequest;
        introRequest.setListener(listener);
        this.callback = callback;
        this.pageManager = pageManager;
        this.analytics = analytics;
    }

    /**
     * Builds a new component on each call, using CoreHolder's config module, the SDK module and an
     * IntroModule that wraps the callback.
     */
    public static IntroPresenter create(IntroCallback callback) {
        IntroPresenterComponent.IntroPresenterComponentBuilder builder = IntroPresenterComponent.builder();
        builder.setConfigModule(CoreHolder.get());
        builder.setAppComponent(CoreSdk.getModule());
        builder.setIntroModule(new IntroModule(callback));
        return builder.build().get();
    }

    /**
     * Returns true exactly when the store holds a user; no intro page is read.
     */
    public boolean hasIntroPage() {
        return storage.getUser() != null;
    }

    public void skipIntro() {
        finishIntro(true);
    }

    public void finishIntro(boolean clearData) {

        // Clearing logs out the store, turns off remember-me and logs out the token helper before
        // the common finishing steps.
        if (clearData) {
            storage.logout();
            storage.saveHurpassRememberMe(false);
            pageManager.logout();
        }

        analytics.saveMyPageListOwner("0");
        // Ready is set first, so ads are enabled from the value just written.
        configManager.setReady(true);
        AdManager.setAdsEnabled(configManager.isReady());
    }

    public void saveIntroPage(IntroPage introPage) {
        storage.saveIntroPage(introPage);
    }

    public void saveIntroPageByName(String introPageName) {
        saveIntroPage(IntroPage.fromName(introPageName));
    }

    public void loadIntro(UserUpdateParams params) {
        // The params are kept before the request runs, because the result handler reads the email
        // and password from them.
        introRequest.setParams(params);
        introData = params;
        requestExecutor.executeSingleRequest(introRequest);
    }
}
