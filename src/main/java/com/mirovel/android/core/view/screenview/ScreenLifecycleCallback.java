/*
 * Callback contract with one hook for each screen lifecycle stage, each hook given the ScreenView
 * concerned.
 */
package com.mirovel.android.core.view.screenview;

public interface ScreenLifecycleCallback {
    public void onCreate(ScreenView screen);
    public void onResume(ScreenView screen);
    public void onPause(ScreenView screen);
    public void onDestroy(ScreenView screen);
}
