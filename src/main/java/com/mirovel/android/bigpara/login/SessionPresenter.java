/*
 * Logs in with LoginCredentials through a LoginRequestConfigurable and reports the result through
 * a LoginCallback. login puts the credentials on the one request object and the rememberMe choice
 * in a field, then runs the request. The listener reads that field when the response arrives, so
 * the flag from the latest login call applies. On success it saves the license and ad settings,
 * the user, the credentials and the remember-me flag that LoginHelper.initUser checks, then posts
 * the result through runOnExecutor.
 */
package com.mirovel.android.bigpara.login;

import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.bigpara.login.request.LoginRequestCallback;
import com.mirovel.android.bigpara.login.request.LoginRequestConfigurable;
import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.bigpara.utils.AdManager;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.localytics.android.Localytics;

import core.CoreSdk;
import app.settings.AppCache;

public class SessionPresenter extends AsyncBase {

  private RequestExecutor requestExecutor;
  private PreferencesStore userStore;
  private ConfigCache service;
  private AppCache preferences;
  private LoginRequestConfigurable request;
  private LoginCallback callback;
  private boolean rememberMe;

  private LoginRequestCallback requestListener = new LoginRequestCallback() {
    @Override public void onSuccess(LicenseStatus licenseStatus, LoginCredentials credentials) {

      // Throws IllegalStateException before any state is saved when no callback has been set.
      checkCallback();

      service.saveLicenseSettings(licenseStatus.getType(), licenseStatus.isShowBuyBtn());
      service.setReady(licenseStatus.isShowAds());

      if (licenseStatus.isSuccess()) {
        // Runs after setReady, so the ad switch follows the isShowAds value that was just stored.
        AdManager.setAdsEnabled(service.isReady());
        userStore.setUser(licenseStatus.getUser());
        preferences.saveMyPageListOwner(licenseStatus.getUser().getUserId());
        // Credentials are saved in both branches; only the remember-me flag decides whether
        // LoginHelper.initUser replays them.
        if (rememberMe) {
          userStore.saveHurpassRememberMe(true);
          userStore.saveHurpassLogin(credentials);
          userStore.setUser(licenseStatus.getUser());
        } else {
          userStore.saveHurpassRememberMe(false);
          userStore.saveHurpassLogin(credentials);
        }

        // The first subscription's DFP key becomes the PackageType profile attribute; a user with
        // no subscriptions leaves it unchanged.
        if (userStore.getUser() != null && userStore.getUser().getSubscriptions().size() > 0) {
          Localytics.setProfileAttribute("PackageType",
              userStore.getUser().getSubscriptions().get(0).getDfpKey());
        }

        runOnExecutor(new Runnable() {
          @Override public void run() {
            callback.onSuccess(licenseStatus);
          }
        });
      } else {
        runOnExecutor(new Runnable() {
          @Override public void run() {
            // Uses the same precedence as LoginPresenter: backend error text first, then creation
            // text, and no callback when neither code is above zero.
            if (licenseStatus.getHurpassErrorCode() > 0) {
              callback.onErrorMessage(licenseStatus.getHurpassResultString());
            } else if (licenseStatus.getCreateErrorCode() > 0) {
              callback.onErrorMessage(licenseStatus.getCreateResultString());
            }
          }
        });
      }
    }

    @Override public void onFail(RequestResult result, int i, String s, String s1) {

      checkCallback();

      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onRequestError(result);
        }
      });
    }

    @Override public void onCancel() {
      checkCallback();

      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onCancel();
        }
      });
    }
  };

  protected SessionPresenter(LoginCallback callback, RequestExecutor executor,
      LoginRequestConfigurable request, PreferencesStore userStore, AppCache preferences,
      ConfigCache service) {
    this.callback = callback;
    this.requestExecutor = executor;
    this.request = request;
    this.request.setListener(requestListener);
    this.userStore = userStore;
    this.preferences = preferences;
    this.service = service;
  }

  /**
   * Guards every listener event, because presenters built by LoginModule or by the default
   * SessionPresenterModule start without a callback.
   */
  private void checkCallback() {
    if (callback == null) {
      throw new IllegalStateException("The callback is null.");
    }
  }

  public static SessionPresenter create(LoginCallback callback) {
    return DaggerSessionPresenterComponent.builder()
        .setAppComponent(CoreSdk.getModule())
        .setServiceModule(CoreHolder.get())
        .setModule(new SessionPresenterModule(callback))
        .build()
        .get();
  }

  /**
   * The credentials go on the shared request before it runs. Calling again before a response
   * arrives replaces both the credentials and the remember-me choice.
   */
  public void login(LoginCredentials credentials, boolean rememberMe) {
    request.setCredentials(credentials);
    this.rememberMe = rememberMe;
    requestExecutor.executeSingleRequest(request);
  }

  public void setCallback(LoginCallback callback) {
    this.callback = callback;
  }
}
