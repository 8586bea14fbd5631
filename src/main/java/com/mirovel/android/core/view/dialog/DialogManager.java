/*
 * Creates dialog builders bound to one activity, each seeded with the default style
 * DialogManagerConfig holds at the moment of the call, so a changed default affects only builders
 * made afterwards.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;

import com.mirovel.android.core.view.screenview.ScreenActivity;
import com.mirovel.android.core.view.screenview.ScreenDialog;
import com.mirovel.android.core.view.screenview.ScreenView;

public class DialogManager {
    private Activity activity;

    public DialogManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a new builder; builders share the default style object rather than holding
     * their own.
     */
    public MirovelDialogBuilder.Alert alert() {
        return new MirovelDialogBuilder.Alert(activity, DialogManagerConfig.getDefaultAlertDialogStyle());
    }

    public MirovelDialogBuilder.DInput input() {
        return new MirovelDialogBuilder.DInput(activity, DialogManagerConfig.getDefaultInputDialogStyle());
    }

    public <T> MirovelDialogBuilder.DList<T> list(Class<T> clazz) {
        return new MirovelDialogBuilder.DList<T>(clazz, activity, DialogManagerConfig.getDefaultListDialogStyle());
    }

    /**
     * Same as list(String.class), for plain string items.
     */
    public MirovelDialogBuilder.DList<String> list() {
        return new MirovelDialogBuilder.DList<String>(String.class, activity, DialogManagerConfig.getDefaultListDialogStyle());
    }

    public MirovelDialogBuilder.DMap map() {
        return new MirovelDialogBuilder.DMap(activity, DialogManagerConfig.getDefaulMapDialogStyle());
    }

    public MirovelDialogBuilder.Navigate navigate() {
        return new MirovelDialogBuilder.Navigate(activity, DialogManagerConfig.getDefaultNavigateLayoutConfig());
    }

    /**
     * Requires the activity to be a ScreenActivity; with any other activity the cast throws
     * ClassCastException.
     */
    public ScreenDialog.Builder screen(Class<? extends ScreenView> screenViewClass) {
        return new ScreenDialog.Builder((ScreenActivity) activity, screenViewClass);
    }
}
