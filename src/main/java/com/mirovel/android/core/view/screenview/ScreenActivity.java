/*
 * Keeps a process-wide set of resumed activity ids to detect when the whole application goes to
 * background or comes back, and calls the matching hook once per transition. Subclasses create
 * their history managers inside the abstract onCreate. The final onCreate then restores their
 * saved state, so managers must register before that hook returns. Save and restore use one bundle
 * of per-manager bundles keyed by manager id.
 */
package com.mirovel.android.core.view.screenview;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.view.dialog.DialogManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Activity that forwards its lifecycle, result and permission events to the registered
 * {@link HistoryManager}s, saves and restores their state and holds a {@link DialogManager}.
 */
public abstract class ScreenActivity extends AppCompatActivity {

    private static final String TAG = "ScreenActivity";
    /**
     * Ids of the ScreenActivity instances currently resumed in the process; it is static, so
     * switching between activities keeps the set non-empty.
     */
    private static Set<String> runningActivityIds = new HashSet<>();
    /**
     * Set when background is reported and cleared by the next resume, so each background report is
     * followed by at most one foreground report.
     */
    private static AtomicBoolean applicationPaused = new AtomicBoolean(false);
    private DialogManager dialogManager;

    private static final String BUNDLE_HISTORY_MANAGER_LIST = "HISTORY_MANAGER_LIST";
    private static final String BUNDLE_FROM_RESTORE = "BUNDLE_FROM_RESTORE";

    private List<HistoryManager> historyManagerList;

    public ScreenActivity() {
        historyManagerList = new ArrayList<>();
    }

    /**
     * Runs after the delayed check; reports background only if no activity resumed in the
     * meantime.
     */
    private void checkApplicationBackground() {
        if (runningActivityIds.isEmpty()) {
            onApplicationBackground();
            applicationPaused.set(true);
        }
    }

    private String getId() {
        // Class simple name plus hashCode(), so two instances of the same class get different ids
        // as long as their hash codes differ.
        return getClass().getSimpleName() + hashCode();
    }

    /**
     * Getter of {@link DialogManager} object of this activity.
     *
     * @return {@link DialogManager} object
     * @see DialogManager
     */
    public DialogManager getDialogManager() {
        return dialogManager;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (historyManagerList != null && historyManagerList.size() > 0) {
            for (int i = 0; i < historyManagerList.size(); i++) {
                historyManagerList.get(i).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Creates the dialog manager, calls {@link #onCreate(Bundle, boolean)} and then restores the
     * saved state of the registered history managers.
     *
     * @param savedInstanceState state bundle
     */
    @Override
    protected final void onCreate(final @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // True only when the bundle came from this class's onSaveInstanceState, which always sets
        // the flag.
        boolean fromRestore = savedInstanceState != null &&
                savedInstanceState.getBoolean(BUNDLE_FROM_RESTORE);

        AppLogger.error(TAG, "onCreate: fromRestore: " + fromRestore);

        // Created before the subclass hook so that setup code there can use getDialogManager.
        dialogManager = new DialogManager(this);
        this.onCreate(savedInstanceState, fromRestore);

        // Runs after the subclass hook, so only managers registered by then are restored; each one
        // looks up its bundle by getId.
        if (savedInstanceState != null) {
            Bundle multiHistoryBundle = savedInstanceState.getBundle(BUNDLE_HISTORY_MANAGER_LIST);
            if (multiHistoryBundle != null) {
                for (int i = 0; i < historyManagerList.size(); i++) {
                    HistoryManager historyManager = historyManagerList.get(i);
                    Bundle singleHistoryBundle = multiHistoryBundle.getBundle(historyManager.getId());
                    if (singleHistoryBundle != null) {
                        historyManager.onActivityRestoreInstanceState(singleHistoryBundle);
                    }
                }
            }
        }
    }

    /**
     * Abstract call with suitable save states. In this abstract method you must initialize your
     * history managers.
     *
     * @param savedInstanceState state of this activity during last events
     */
    protected abstract void onCreate(@Nullable Bundle savedInstanceState, boolean fromRestore);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (int i = 0; i < historyManagerList.size(); i++) {
            historyManagerList.get(i).onActivityDestroy();
        }
    }

    /**
     * Stops the history managers and checks shortly after whether the application went to background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        runningActivityIds.remove(getId());
        for (int i = 0; i < historyManagerList.size(); i++) {
            historyManagerList.get(i).onActivityStop();
        }

        // The 500 ms delay lets the next activity resume first. Example: A pauses and removes its
        // id, B resumes within 500 ms and adds its id, so the check finds a non-empty set and
        // reports nothing. Handler() uses the current thread's looper.
        new Handler().postDelayed(this::checkApplicationBackground, 500);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (historyManagerList != null && historyManagerList.size() > 0) {
            for (int i = 0; i < historyManagerList.size(); i++) {
                historyManagerList.get(i).onRequestPermissionResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Starts the history managers and reports when the application comes back to foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();

        for (int i = 0; i < historyManagerList.size(); i++) {
            historyManagerList.get(i).onActivityStart();
        }
        // compareAndSet ensures that only the first resume after a background report calls
        // onApplicationForeground.
        runningActivityIds.add(getId());

        if (applicationPaused.compareAndSet(true, false)) {
            onApplicationForeground();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Bundle multiHistoryBundle = new Bundle();
        // The flag lets the next onCreate report fromRestore; state is written before super so it
        // goes into the same outState.
        outState.putBoolean(BUNDLE_FROM_RESTORE, true);
        for (int i = 0; i < historyManagerList.size(); i++) {
            HistoryManager historyManager = historyManagerList.get(i);
            Bundle singleHistoryBundle = historyManager.onActivitySavedInstanceState();
            multiHistoryBundle.putBundle(historyManager.getId(), singleHistoryBundle);
        }
        outState.putBundle(BUNDLE_HISTORY_MANAGER_LIST, multiHistoryBundle);
        super.onSaveInstanceState(outState);
    }

    protected void onApplicationForeground() {
    }

    protected void onApplicationBackground() {
    }

    /**
     * Called by HistoryManager's constructor unless registerToActivity(false) was set; list order
     * is the order in which callbacks are forwarded.
     */
    protected void registerHistoryManager(final HistoryManager historyManager) {
        historyManagerList.add(historyManager);
    }

    public ScreenDialog.Builder screenDialog(final Class<? extends ScreenView> screenViewClass) {
        return new ScreenDialog.Builder(this, screenViewClass);
    }

    protected void unregisterHistoryManager(HistoryManager historyManager) {
        historyManagerList.remove(historyManager);
    }
}
