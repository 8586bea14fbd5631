/*
 * Bound service that enforces an inactivity timeout on the user session. Binding runs
 * checkSessionTimeout, and unbinding stores the current time as the last active moment for the
 * next check. onCreate builds the intro presenter and the login helper that the check uses; their
 * callbacks ignore every result.
 */
package com.mirovel.android.bigpara.base;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.mirovel.android.bigpara.intro.callback.IntroCallback;
import com.mirovel.android.bigpara.hurpass.create.UserCreateResult;
import com.mirovel.android.bigpara.intro.presenter.IntroPresenter;
import com.mirovel.android.bigpara.login.LoginCallback;
import com.mirovel.android.bigpara.login.LoginHelper;
import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;

public class UserManageService extends Service {

    private IntroPresenter sessionManager;
    private LoginHelper dataManager;

    /**
     * All four callbacks are empty, so the results of initUser have no effect here.
     */
    private LoginCallback requestListener = new LoginCallback() {

        @Override
        public void onCancel() {

        }

        @Override
        public void onSuccess(LicenseStatus licenseStatus) {

        }

        @Override
        public void onErrorMessage(String message) {

        }

        @Override
        public void onRequestError(RequestResult requestResult) {

        }
    };
    /**
     * Also empty, so the results of the presenter's calls are ignored.
     */
    private IntroCallback sessionCallback = new IntroCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onResultSuccess(UserCreateResult userCreateResult) {

        }

        @Override
        public void onResultError(UserCreateResult userCreateResult) {

        }

        @Override
        public void onRequestError(RequestResult requestResult) {

        }

    };


    public class LocalBinder extends Binder {

    }

    public void checkSessionTimeout() {
        // A stored value of 0 means no time has been saved yet; difference is still computed, but
        // the check below then skips logout. With a saved value, a difference above 7200 ends the
        // intro with finishIntro(false), but only when the presenter reports an intro page.
        long difference = DateUtils.secondsBetween(CoreSdk.getKeyValueStore().getOrDefault(Long.class, "TD_LAST_ACTIVE_TIME", 0L), System.currentTimeMillis());
        AppLogger.error("UserManageService", "check: difference: " + difference + " - Control: 7200 - LastSave: " + CoreSdk.getKeyValueStore().getOrDefault(Long.class, "TD_LAST_ACTIVE_TIME", 0L));
        // Log the user out when the last active time is too far in the past
        if (CoreSdk.getKeyValueStore().getOrDefault(Long.class, "TD_LAST_ACTIVE_TIME", 0L) != 0) {
            if (difference > 7200L) {
                if (sessionManager.hasIntroPage()) {
                    AppLogger.error("UserManageService", "logoutuser");
                    sessionManager.finishIntro(false);
                }

            }
        }

        // Runs on every check, whether or not the session was ended.
        dataManager.initUser();
    }

    public void saveLastActiveTime() {
        // Stored in milliseconds, the same unit as the System.currentTimeMillis value that
        // checkSessionTimeout compares against.
        CoreSdk.getKeyValueStore().put(Long.class, "TD_LAST_ACTIVE_TIME", System.currentTimeMillis());
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.info("UserManageService", "onBind: check");
        // Relies on onCreate having set sessionManager and dataManager; Android calls onCreate
        // before the first onBind.
        checkSessionTimeout();
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IBinder mBinder = new LocalBinder();
        sessionManager = IntroPresenter.create(sessionCallback);
        dataManager = LoginHelper.create(requestListener);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        AppLogger.info("UserManageService", "onUnBind: saveLastActiveTime");
        // Pairs with the check in onBind: the gap measured on the next bind starts at this moment.
        saveLastActiveTime();
        return super.onUnbind(intent);
    }
}
