/*
 * Supplies a wired LoginHelper; DaggerLoginHelperComponent implements it.
 */
package com.mirovel.android.bigpara.login;

public interface LoginHelperProvider {
    LoginHelper get();
}
