/*
 * Supplies a new SessionPresenter; DaggerSessionPresenterComponent implements it.
 */
package com.mirovel.android.bigpara.login;

public interface SessionPresenterProvider {

  SessionPresenter get();
}
