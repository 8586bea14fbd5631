/*
 * Supplies LoginPresenter instances, and the factory builds a new one on every get.
 */
package com.mirovel.android.bigpara.login.presenter;

public interface LoginPresenterProvider {
  LoginPresenter get();
}
