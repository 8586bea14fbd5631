/*
 * Coordinates the two login routes, Facebook token and stored credentials, on behalf of a
 * caller-supplied LoginCallback. The constructor replaces the callbacks of the LoginPresenter,
 * SessionPresenter and FacebookTokenHelper with its own. A Facebook token then goes to
 * LoginPresenter.login, and every presenter result is passed through runOnExecutor to the caller's
 * callback. initUser picks a route at start-up from the stored user, the remember-me flag and any
 * current Facebook token.
 */
package com.mirovel.android.bigpara.login;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.bigpara.core.ConfigCache;
import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.bigpara.model.core.model.IntroPage;
import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;

public class LoginHelper extends AsyncBase {

  private LoginCallback callback;
  private LoginPresenter loginPresenter;
  private FacebookTokenHelper facebookHelper;
  private SessionPresenter sessionPresenter;
  private PreferencesStore userStore;

  /**
   * Hands the Facebook token to LoginPresenter, which sends it as a FacebookLoginRequest.
   */
  private FacebookTokenListener tokenListener = new FacebookTokenListener() {
    @Override public void onSuccess(String token) {
      loginPresenter.login(token);
    }

    @Override public void onError() {

    }
  };

  /**
   * Wraps SessionPresenter results; each event is passed to this object's runOnExecutor before it
   * reaches the caller's callback.
   */
  private LoginCallback sessionCallback = new LoginCallback() {
    @Override public void onRequestError(final RequestResult requestResult) {
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onRequestError(requestResult);
        }
      });
    }

    // Clearing remember-me on an error message means the next initUser does not replay the same
    // stored credentials.
    @Override public void onErrorMessage(final String message) {
      userStore.saveHurpassRememberMe(false);
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onErrorMessage(message);
        }
      });
    }

    @Override public void onCancel() {
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onCancel();
        }
      });
    }

    @Override public void onSuccess(final LicenseStatus licenseStatus) {
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onSuccess(licenseStatus);
        }
      });
    }
  };

  /**
   * Forwards events the same way as sessionCallback, but for Facebook logins through
   * LoginPresenter, and also clears remember-me on an error message.
   */
  private LoginCallback presenterCallback = new LoginCallback() {
    @Override public void onRequestError(final RequestResult requestResult) {
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onRequestError(requestResult);
        }
      });
    }

    @Override public void onErrorMessage(final String message) {
      userStore.saveHurpassRememberMe(false);
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onErrorMessage(message);
        }
      });
    }

    @Override public void onCancel() {
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onCancel();
        }
      });
    }

    @Override public void onSuccess(final LicenseStatus licenseStatus) {
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onSuccess(licenseStatus);
        }
      });
    }
  };

  protected LoginHelper(LoginPresenter loginPresenter, FacebookTokenHelper facebookHelper,
      SessionPresenter sessionPresenter, LoginCallback callback, PreferencesStore userStore,
      ConfigCache service) {
    this.loginPresenter = loginPresenter;
    this.facebookHelper = facebookHelper;
    this.sessionPresenter = sessionPresenter;
    this.callback = callback;
    this.userStore = userStore;

    // These calls must happen in the constructor. The module creates the presenters without a
    // callback and the Facebook helper without a listener, and SessionPresenter throws
    // IllegalStateException on any response while its callback is null.
    this.loginPresenter.setCallback(presenterCallback);
    this.sessionPresenter.setCallback(sessionCallback);
    this.facebookHelper.setListener(tokenListener);
  }

  /**
   * The callback travels inside LoginModule; LoginModuleCallbackFactory rejects a null callback
   * with NullPointerException while the component builds.
   */
  public static LoginHelper create(LoginCallback callback) {
    return DaggerLoginHelperComponent.builder()
        .setServiceModule(CoreHolder.get())
        .setAppComponent(CoreSdk.getModule())
        .setModule(new LoginModule(callback))
        .build()
        .get();
  }

  public IntroPage getIntroPage() {
    return userStore.getIntroPage();
  }

  /**
   * With a stored user, or with no user, no remember-me flag and no Facebook token, the caller
   * gets onSuccess(null) directly on this thread instead of through runOnExecutor. Otherwise saved
   * credentials take priority over a Facebook token, and they are replayed with rememberMe true,
   * so they stay saved.
   */
  public void initUser() {
    AppLogger.error("LoginHelper", "initUser");
    if (this.userStore.getUser() == null) {
      AppLogger.error("LoginHelper", "initUser. isRememberMe: " + userStore.isHurpassRememberMe());
      if (this.userStore.isHurpassRememberMe()) {
        this.login(userStore.getHurpassLogin(), true);
      } else if (this.facebookHelper.isLoggedIn()) {
        this.loginPresenter.login(facebookHelper.getAccessToken());
      } else {
        this.callback.onSuccess(null);
      }
    } else {
      this.callback.onSuccess(null);
    }
  }

  public boolean isLoggedIn() {
    return userStore.getUser() != null;
  }

  /**
   * Must be called from the host's onActivityResult; otherwise Facebook login results never reach
   * FacebookTokenHelper's registered callback.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    facebookHelper.getCallbackManager().onActivityResult(requestCode, resultCode, data);
  }

  public void loginWithFacebook(Activity activity) {
    facebookHelper.login(activity);
  }

  public void loginWithFacebookFromFragment(Fragment fragment) {
    facebookHelper.loginFromFragment(fragment);
  }

  public void login(LoginCredentials credentials, boolean rememberMe) {
    sessionPresenter.login(credentials, rememberMe);
  }
}
