/*
 * Scheduling contract for RequestTask objects: repeating runs tied to a LifecycleOwner, one-off
 * runs, cancellation and plain background work, implemented by RequestManager.
 */
package com.mirovel.android.core.utilities.request;

import androidx.lifecycle.LifecycleOwner;

public interface RequestExecutor {

    void executeLoop(LifecycleOwner lifecycleOwner,
                     RequestTask task,
                     int delaySeconds,
                     int intervalSeconds);

    void executeLoopWithDelay(LifecycleOwner lifecycleOwner,
                              RequestTask task,
                              int intervalSeconds);

    void cancelRequest(RequestTask task);

    void executeSingleRequest(RequestTask task);

    void runOnBackground(Runnable runnable);
}
