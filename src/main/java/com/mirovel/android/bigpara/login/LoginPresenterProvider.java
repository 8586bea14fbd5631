/*
 * Supplies a new LoginPresenter; DaggerLoginPresenterComponent implements it.
 */
package com.mirovel.android.bigpara.login;

public interface LoginPresenterProvider {

  LoginPresenter get();
}
