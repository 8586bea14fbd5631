/*
 * A helper bound to one ScreenView through a weak reference, giving access to its context, dialog
 * manager, history and class name without keeping the screen alive.
 */
package com.mirovel.android.core.view.screenview;

import android.content.Context;

import com.mirovel.android.core.view.dialog.DialogManager;

import java.lang.ref.WeakReference;

public class ViewProcessor {

    public WeakReference<ScreenView> screenView;

    public ViewProcessor(ScreenView screenView) {
        this.screenView = new WeakReference<>(screenView);
    }

    public Context context() {
        return getScreenView().getContext();
    }

    public DialogManager dialog() {
        return getScreenView().dialog();
    }

    public String getBindedViewName() {
        return this.getScreenView().getClass().getSimpleName();
    }

    /**
     * Returns null once the screen has been garbage-collected, and the other helpers then throw
     * NullPointerException, so use them only while the screen is reachable.
     */
    public ScreenView getScreenView() {
        return screenView.get();
    }

    public History history() {
        return getScreenView().history();
    }
}
