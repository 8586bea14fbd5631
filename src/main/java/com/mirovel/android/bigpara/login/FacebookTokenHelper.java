/*
 * Obtains a Facebook access token for the login flow and reports it through a
 * FacebookTokenListener. The constructor registers a result callback with the shared LoginManager
 * on a new CallbackManager. Login results reach that callback only after the host forwards its
 * activity result to getCallbackManager, as LoginHelper.onActivityResult does. If a current access
 * token already exists, login skips the Facebook screen and hands the stored token to the listener
 * at once, on the calling thread.
 */
package com.mirovel.android.bigpara.login;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.mirovel.android.core.base.AppLogger;

import java.util.Collections;

public class FacebookTokenHelper {

  private FacebookTokenListener listener;
  private CallbackManager callbackManager;

  private FacebookTokenHelper(FacebookTokenListener listener) {
    this.listener = listener;
    this.callbackManager = CallbackManager.Factory.create();

    // The listener is read through FacebookTokenHelper.this when each event arrives, so a listener
    // installed later with setListener receives the results. A cancel is only logged and does not
    // reach the listener.
    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override public void onCancel() {
        AppLogger.info("FacebookTokenHelper", "onCancel!");
      }

      @Override public void onError(FacebookException error) {
        FacebookTokenHelper.this.listener.onError();
      }

      @Override public void onSuccess(LoginResult loginResult) {
        FacebookTokenHelper.this.listener.onSuccess(loginResult.getAccessToken().getToken());
      }
    });
  }

  public static FacebookTokenHelper create(FacebookTokenListener listener) {
    return new FacebookTokenHelper(listener);
  }

  public CallbackManager getCallbackManager() {
    return callbackManager;
  }

  public String getAccessToken() {
    return AccessToken.getCurrentAccessToken().getToken();
  }

  public boolean isLoggedIn() {
    return AccessToken.getCurrentAccessToken() != null;
  }

  /**
   * Clears only the SDK's current token; afterwards isLoggedIn returns false and login opens the
   * Facebook flow again.
   */
  public void logout() {
    AccessToken.setCurrentAccessToken(null);
  }

  public void login(Activity activity) {
    if (isLoggedIn()) {
      listener.onSuccess(AccessToken.getCurrentAccessToken().getToken());
    } else {
      LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("email"));
    }
  }

  public void loginFromFragment(Fragment fragment) {
    if (isLoggedIn()) {
      listener.onSuccess(AccessToken.getCurrentAccessToken().getToken());
    } else {
      LoginManager.getInstance().logInWithReadPermissions(fragment, Collections.singletonList("email"));
    }
  }

  public void setListener(FacebookTokenListener listener) {
    this.listener = listener;
  }
}
