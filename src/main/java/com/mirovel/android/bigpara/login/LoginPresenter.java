/*
 * Sends a Facebook access token through a FacebookLoginRequest and turns the response into
 * LoginCallback events. login stores the token on the single request object and runs it on the
 * RequestExecutor. The listener installed in the constructor then saves the license settings,
 * stores the user on success and posts the outcome through runOnExecutor. LoginHelper swaps in its
 * own callback with setCallback.
 */
package com.mirovel.android.bigpara.login;

import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.bigpara.login.request.FacebookLoginRequest;
import com.mirovel.android.bigpara.login.request.LoginRequestCallback;
import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;
import app.settings.AppCache;

public class LoginPresenter extends AsyncBase {
  private RequestExecutor requestExecutor;
  private PreferencesStore userSession;
  private AppCache storage;
  private LoginCallback callback;
  private ConfigCache loginService;
  private FacebookLoginRequest request;

  private LoginRequestCallback requestListener = new LoginRequestCallback() {
    @Override public void onCancel() {
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onCancel();
        }
      });
    }

    // Only the RequestResult is forwarded; the extra numeric and string details are dropped.
    @Override public void onFail(RequestResult result, int i, String s, String s1) {
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onRequestError(result);
        }
      });
    }

    @Override public void onSuccess(LicenseStatus licenseStatus, LoginCredentials credentials) {
      // The license type, buy-button flag and ad readiness are saved before the success check, so
      // they are updated even when the login fails.
      loginService.saveLicenseSettings(licenseStatus.getType(), licenseStatus.isShowBuyBtn());
      loginService.setReady(licenseStatus.isShowAds());
      if (licenseStatus.isSuccess()) {
        userSession.setUser(licenseStatus.getUser());
        // The user is read back from the store and flagged as a Facebook account before the
        // page-list owner is saved under its user id.
        userSession.getUser().setFacebookAccount(true);
        storage.saveMyPageListOwner(licenseStatus.getUser().getUserId());
        AppLogger.info("Information", licenseStatus.getUser());

        runOnExecutor(new Runnable() {
          @Override public void run() {
            callback.onSuccess(licenseStatus);
          }
        });
      } else {

        runOnExecutor(new Runnable() {
          @Override public void run() {
            // Backend error text takes precedence over account-creation text. When neither code is
            // above zero, the callback receives nothing for this response.
            if (licenseStatus.getHurpassErrorCode() > 0) {
              callback.onErrorMessage(licenseStatus.getHurpassResultString());
            } else if (licenseStatus.getCreateErrorCode() > 0) {
              callback.onErrorMessage(licenseStatus.getCreateResultString());
            }
          }
        });
      }
    }
  };

  protected LoginPresenter(RequestExecutor requestExecutor, FacebookLoginRequest request,
      LoginCallback callback, PreferencesStore userSession, AppCache storage,
      ConfigCache loginService) {
    this.requestExecutor = requestExecutor;
    this.callback = callback;
    this.userSession = userSession;
    this.request = request;
    this.loginService = loginService;
    this.request.setListener(requestListener);
    this.storage = storage;
  }

  public static LoginPresenter create(LoginCallback callback) {
    return DaggerLoginPresenterComponent.builder()
        .setAppComponent(CoreSdk.getModule())
        .setServiceModule(CoreHolder.get())
        .setModule(LoginPresenterModule.create(callback))
        .build()
        .get();
  }

  /**
   * Each call replaces the token on the one shared request object before running it.
   */
  public void login(String token) {
    request.setToken(token);
    this.requestExecutor.executeSingleRequest(this.request);
  }

  public void setCallback(LoginCallback callback) {
    this.callback = callback;
  }
}
