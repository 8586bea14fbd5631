/*
 * Callbacks for switching histories, by id, and for screen changes.
 */
package com.mirovel.android.core.view.screenview;

public interface HistoryListener {

    void onHistoryChange(String historyId);

    void onScreenChange(Class<? extends ScreenView> screenViewClass);
}
