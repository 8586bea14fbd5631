/*
 * A FrameLayout-based screen that tracks its own lifecycle state and passes each change on to an
 * AndroidX LifecycleRegistry, an optional bound page and an optional callback. Window attach and
 * callActivityStart move it to resume, window detach and callActivityStop move it to pause, and
 * callStackRemove destroys it. Each transition goes through a moveTo method that runs the matching
 * onScreen hook only when the state actually changes. Saved state is merged into a bundle copied
 * from the constructor argument, and a main-thread handler delays the loss of visibility after a
 * pause.
 */
package com.mirovel.android.core.view.screenview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.lifecycle.LifecycleStateProvider;
import com.mirovel.android.core.base.lifecycle.ParentActivityProvider;
import com.mirovel.android.core.view.dialog.DialogManager;
import com.mirovel.android.core.view.dialog.MirovelDialog;

import lifecycle.Lifecycle2;

import java.util.ArrayList;
import java.util.List;

public class ScreenView extends FrameLayout implements LifecycleOwner, LifecycleStateProvider, ParentActivityProvider {
    private History ownerHistory;
    private HistoryManager historyManager;
    private boolean debuggable;
    private ScreenActivity activity;
    private ScreenDialog screenDialog;
    private int id;
    /**
     * Current position in the CREATED, RESUME, PAUSE, DESTROYED flow; the moveTo methods compare
     * against it so repeated signals run each hook only once per change.
     */
    private ScreenState screenState;
    private Handler uiHandler;
    /**
     * Exposed through getLifecycle; set to CREATED at construction, STARTED then RESUMED on resume
     * and DESTROYED on destroy, while a pause leaves its state unchanged.
     */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private List<ViewProcessor> viewProcessors;
    /**
     * Copy of the constructor's saved state; callSavedInstanceState keeps merging the page's saved
     * bundle into it.
     */
    private Bundle initialArguments;
    private boolean isVisibleToUser = true;
    /**
     * Dialogs registered through addDialog; set to null on destroy, after which addDialog ignores
     * new dialogs.
     */
    private List<MirovelDialog> shownDialogs;
    /**
     * Posted with a 700 ms delay on pause and cancelled on resume, so a screen paused and resumed
     * within that window stays visible to the user the whole time.
     */
    private Runnable changeIsVisibleToUserToFalse = () -> markInvisible();
    private Lifecycle2 page;
 
    private ScreenLifecycleCallback screenLifecycleCallback;

    public ScreenView(ScreenProperties screenProperties, Bundle savedInstanceState) {
        super(screenProperties.getScreenActivity());
        isVisibleToUser = true;
        screenState = ScreenState.CREATED;
        activity = screenProperties.getScreenActivity();
        screenDialog = screenProperties.getScreenDialog();
        historyManager = screenProperties.getHistoryManager();
        ownerHistory = screenProperties.getHistory();
        debuggable = screenProperties.isDebuggable();
        id = screenProperties.getId();
        uiHandler = new android.os.Handler(Looper.getMainLooper());
        viewProcessors = new ArrayList<>();
        // The bundle is copied so later putAll calls in callSavedInstanceState do not write into
        // the caller's bundle; with no saved state it starts empty.
        if (savedInstanceState != null) {
            initialArguments = new Bundle(savedInstanceState);
        } else {
            initialArguments = new Bundle();
        }
        if (debuggable) {
            AppLogger.debug(logTag(), "onCreate: " + savedInstanceState);
        }
        shownDialogs = new ArrayList<>();

        if (screenLifecycleCallback != null) {
            screenLifecycleCallback.onCreate(this);
        }
        // getBindedPage returns null in this class, so the page calls here and in the lifecycle
        // hooks are skipped unless a subclass returns a page.
        page = getBindedPage();
        if (page != null) {
            page.restore(getContext(), savedInstanceState);
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    public Lifecycle2 getBindedPage() {
        return null;
    }


    private void markInvisible() {
        isVisibleToUser = false;
    }

    /**
     * Shared pattern of the three transitions: the guard only compares with the target state, so a
     * second call with the same target does nothing, and the source string is only used in the
     * debug log.
     */
    private void moveToDestroyState(String where) {
        if (screenState != ScreenState.DESTROYED) {
            screenState = ScreenState.DESTROYED;
            if (debuggable) {
                AppLogger.info(logTag(), "MoveToDestroy: source: " + where);
            }
            onScreenDestroy();
        }
    }

    private void moveToPauseState(String where) {
        if (screenState != ScreenState.PAUSE) {
            screenState = ScreenState.PAUSE;
            if (debuggable) {
                AppLogger.info(logTag(), "MoveToPause: source: " + where);
            }
            onScreenPause();
        }
    }

    private void moveToResumeState(String where) {
        if (screenState != ScreenState.RESUME) {
            screenState = ScreenState.RESUME;
            if (debuggable) {
                AppLogger.info(logTag(), "MoveToResume: source: " + where);
            }
            onScreenResume();
        }
    }

    public void addDialog(MirovelDialog mirovelDialog) {
        if (shownDialogs != null) {
            shownDialogs.add(mirovelDialog);
        }
    }

    /**
     * Either this or onAttachedToWindow resumes the screen; whichever runs second finds the state
     * already RESUME and does nothing.
     */
    void callActivityStart() {
        moveToResumeState("callActivityStart");
    }

    void callActivityStop() {
        moveToPauseState("callActivityStop");
    }

    /**
     * Returns false without touching any view when no container is given; otherwise the result
     * comes from viewAddToContainer.
     */
    boolean callAttach(ViewGroup viewGroup, ScreenAttachSource screenAttachSource) {
        AppLogger.info(logTag(), "callAttach");
        if (viewGroup == null) return false;
        return viewAddToContainer(viewGroup, screenAttachSource);
    }

    /**
     * Removes the view only when the given group is its current parent; for any other group, or
     * when it has no parent, it reports false.
     */
    boolean callDetach(ViewGroup viewGroup, ScreenDetachSource screenDetachSource) {
        if (getParent() != null && getParent().equals(viewGroup)) {
            return viewRemoveFromContainer(viewGroup, screenDetachSource);
        }
        return false;
    }

    /**
     * Merges the page's saved bundle over initialArguments, so keys with the same name are
     * replaced and older keys stay; the same accumulating bundle is returned each time.
     */
    Bundle callSavedInstanceState() {
        if (onScreenSave() != null) {
            initialArguments.putAll(onScreenSave());
        }
        return initialArguments;
    }

    void callStackAdd(boolean animate) {

    }

    /**
     * Leaving the stack destroys the screen, dismissing its shown dialogs and marking the registry
     * DESTROYED; the animate flag is not used.
     */
    void callStackRemove(boolean animate) {
        moveToDestroyState("callStackRemove");
    }

    protected ScreenDialog.Builder dialog(Class<? extends ScreenView> screenClass) {
        return getActivity().screenDialog(screenClass);
    }

    protected DialogManager dialog() {
        return getActivity().getDialogManager();
    }

    protected ScreenDialog getDialog() {
        return screenDialog;
    }

    public ScreenActivity getActivity() {
        return activity;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    public Activity getParentActivity() {
        return activity;
    }

    /**
     * Looks up another history by id through the manager; without a manager it returns null.
     */
    protected History history(String historyId) {
        if (historyManager != null) {
            return historyManager.get(historyId);
        }
        return null;
    }

    protected History history() {
        return ownerHistory;
    }

    protected void setContentView(int view) {
        inflate(getContext(), view, this);
    }

    protected void setContentView(View view) {
        addView(view);
    }


    public String getString(@StringRes int stringRes) {
        return getContext().getResources().getString(stringRes);
    }

    protected boolean isDialog() {
        return screenDialog != null;
    }

    @Override
    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    protected String logTag() {
        // For example, a subclass named LoginScreen in a history with id main and screen id 3
        // yields LoginScreen:main:3.
        return getClass().getSimpleName() + ":" + ownerHistory.getId() + ":" + id;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (debuggable) {
            AppLogger.debug(logTag(), "onActivityResult: requestCode" + requestCode + " - resultCode: " + resultCode + " - data: " + data);
        }
    }

    /**
     * Final so subclasses cannot skip the resume transition; they react in onScreenResume instead.
     */
    @CallSuper
    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        moveToResumeState("onAttachedToWindow");
    }


    public boolean onBackPressed() {
        if (debuggable) {
            AppLogger.debug(logTag(), "onBackPressed");
        }
        return false;
    }


    @CallSuper
    @Override
    protected final void onDetachedFromWindow() {
        // Detaching from the window pauses the screen rather than destroying it; destruction only
        // comes from callStackRemove.
        super.onDetachedFromWindow();
        moveToPauseState("onDetachedFromWindow");
    }

    protected void onRequestPermissionResult(int requestCode, String permissions[], int[] grantResults) {
        AppLogger.debug(logTag(), "onRequestPermissionResult: " + requestCode + " permissions: " + permissions + " - grantResults: " + grantResults);
    }

    @CallSuper
    @Override
    protected final Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * Dismisses only the dialogs still showing, skipping null entries, then drops the list,
     * notifies the callback and page, and marks the lifecycle destroyed and the screen invisible.
     */
    public void onScreenDestroy() {
        if (debuggable) {
            AppLogger.debug(logTag(), "onScreenDestroy");
        }
        if (shownDialogs != null) {
            for (int i = 0; i < shownDialogs.size(); i++) {
                if (shownDialogs.get(i) != null && shownDialogs.get(i).isShowing()) {
                    shownDialogs.get(i).dismiss();
                }
            }
            shownDialogs = null;
        }
        if (screenLifecycleCallback != null) {
            screenLifecycleCallback.onDestroy(this);
        }
        if (page != null) {
            page.onDestroy();
        }
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        isVisibleToUser = false;
    }

    public void onScreenPause() {
        if (debuggable) {
            AppLogger.debug(logTag(), "onScreenPause");
        }
        if (screenLifecycleCallback != null) {
            screenLifecycleCallback.onPause(this);
        }
        if (page != null) {
            page.onPause();
        }
        // Visibility turns false only after 700 ms, through changeIsVisibleToUserToFalse, unless a
        // resume cancels it first.
        uiHandler.postDelayed(changeIsVisibleToUserToFalse, 700);
    }

    public void onScreenResult(Bundle bundle) {
        if (debuggable) {
            AppLogger.debug(logTag(), "onScreenResult: " + bundle);
        }
    }

    public void onScreenResume() {
        if (debuggable) {
            AppLogger.debug(logTag(), "onScreenResume");
        }
        AppLogger.screenEvent(getClass().getSimpleName());
        if (screenLifecycleCallback != null) {
            screenLifecycleCallback.onResume(this);
        }
        if (page != null) {
            page.onResume();
        }
        // Moves the registry through STARTED to RESUMED; because a pause does not lower it, after
        // a pause and resume it is already RESUMED and these calls change nothing.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
        // Cancels a pending visibility change left by a recent pause before marking the screen
        // visible again.
        uiHandler.removeCallbacks(changeIsVisibleToUserToFalse);
        isVisibleToUser = true;
    }

    public Bundle onScreenSave() {
        if (debuggable) {
            AppLogger.debug(logTag(), "onScreenSave");
        }
        // Null unless a bound page exists, in which case its saveState result is returned.
        return page != null ? page.saveState() : null;
    }

    void registerViewProcessor(ViewProcessor viewProcessor) {
        viewProcessors.add(viewProcessor);
    }

    public void setScreenLifecycleCallback(ScreenLifecycleCallback lifecycleCallback) {
        screenLifecycleCallback = lifecycleCallback;
    }

    public void ui(Runnable runnable) {
        uiHandler.post(runnable);
    }

    public void ui(Runnable runnable, long delay) {
        uiHandler.postDelayed(runnable, delay);
    }

    void unregisterViewProcessor(ViewProcessor viewProcessor) {
        viewProcessors.remove(viewProcessor);
    }

    /**
     * A view can have only one parent, so it is taken out of its current parent before being
     * added; always returns true and ignores the attach source.
     */
    protected boolean viewAddToContainer(ViewGroup container, ScreenAttachSource screenAttachSource) {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        container.removeView(this);
        container.addView(this);
        return true;
    }

    /**
     * The result is cast to whatever view type the caller expects, so a wrong type fails with
     * ClassCastException at the caller; it is null when no descendant has that id.
     */
    protected <T extends View> T viewById(@IdRes int id) {
        T returnView = findViewById(id);

        return returnView;
    }

    /**
     * Always reports success; the detach source is ignored.
     */
    protected boolean viewRemoveFromContainer(ViewGroup container, ScreenDetachSource screenDetachSource) {
        container.removeView(this);
        return true;
    }

    /**
     * Sources passed to viewAddToContainer and viewRemoveFromContainer, which subclasses may
     * override to react to them.
     */
    public enum ScreenAttachSource {NEXT, BACK, RESUME}

    public enum ScreenDetachSource {NEXT, BACK, PAUSE}
}
