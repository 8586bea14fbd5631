/*
 * Receives the outcome of a Facebook login: the token string, or an error.
 */
package com.mirovel.android.bigpara.login;

public interface FacebookTokenListener {

  void onSuccess(String token);

  void onError();
}
