package com.mirovel.android.core.utilities.request;

import androidx.lifecycle.i;

public interface RequestExecutor {

    void executeLoop(i lifecycleOwner,
                     RequestTask task,
                     int delaySeconds,
                     int intervalSeconds);

    void executeLoopWithDelay(i lifecycleOwner,
                              RequestTask task,
                              int intervalSeconds);

    void cancelRequest(RequestTask task);

    void executeSingleRequest(RequestTask task);

    void runOnBackground(Runnable runnable);
}
