/*
 * Schedules RequestTask runs on ThreadPools and tracks them by task.getUrl(), the tag-plus-id key.
 * registerRequest gives new tasks an id; executeLoop and executeSingleRequestWithDelay do not
 * schedule again while a future for the key is still pending, and cancelRequest cancels the task
 * and its future and drops both from the maps. Looping tasks run unconditionally on the first tick
 * and later only while a lifecycle provider collected from the owner is visible; otherwise the
 * loop cancels itself. The maps are synchronized wrappers because scheduled ticks and callers
 * touch them from different threads.
 */
package com.mirovel.android.core.utilities.request;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.lifecycle.LifecycleStateProvider;
import com.mirovel.android.core.base.lifecycle.LifecycleUtils;
import app.threading.ThreadPools;

public class RequestManager implements RequestExecutor {

    /**
     * Ticks per key; 0 marks the first tick, which runs without a visibility check.
     */
    private Map<String, Integer> runCounts = Collections.synchronizedMap(new HashMap<>());
    private Map<String, RequestTask> requestMap = Collections.synchronizedMap(new HashMap<>());
    private Map<String, ScheduledFuture> futureMap = Collections.synchronizedMap(new HashMap<>());
    /**
     * Lifecycle providers collected per key, held through weak references so the tracked owners
     * can still be collected.
     */
    private Map<String, Set<WeakReference<LifecycleStateProvider>>> lifecycleObservers = Collections.synchronizedMap(new HashMap<>());
    private AtomicInteger requestCounter = new AtomicInteger();

    protected RequestManager(String managerTag) {

    }

    /**
     * Only tasks still at -1 get an id, so a task keeps its key when it is registered again. The
     * counter restarts at 0 when it comes within 10 of Integer.MAX_VALUE, so ids start again from
     * 1.
     */
    private void registerRequest(RequestTask task) {
        if (task.getPriority() == -1) {
            final int current = requestCounter.get();
            if (current + 10 >= Integer.MAX_VALUE) {
                requestCounter.set(0);
            }
            task.setPriority(requestCounter.incrementAndGet());
        }
        final String tag = task.getUrl();
        requestMap.put(tag, task);
    }

    public static RequestManager create(String managerTag) {
        return new RequestManager(managerTag);
    }

    @Override
    public void executeLoop(LifecycleOwner lifecycleOwner,
                            final RequestTask task,
                            int delaySeconds,
                            int intervalSeconds) {
        registerRequest(task);

        AppLogger.debug("RequestManager", "executeLoopRequest: " + task.getUrl());

        final String tag = task.getUrl();
        // Reset before the duplicate check, so calling again on a running loop makes its next tick
        // skip the visibility check.
        runCounts.put(tag, 0);
        ScheduledFuture scheduledFuture = futureMap.get(tag);

        // Providers are collected on a dispatched task, so they may not be stored yet when the
        // first tick runs; that tick ignores them anyway.
        ThreadPools.dispatch(null, new Runnable() {
            @Override
            public void run() {
                lifecycleObservers.put(tag, LifecycleUtils.collectProviders(lifecycleOwner));
            }
        });

        // A finished or cancelled future is dropped so the task can be scheduled again under the
        // same key.
        if (scheduledFuture != null) {
            if (scheduledFuture.isDone()) {
                futureMap.remove(task.getUrl());
                scheduledFuture = null;
            }
        }

        // A pending future for the same key means the loop is already running, so nothing new is
        // scheduled.
        if (scheduledFuture == null) {
            AppLogger.debug("RequestManager", "executeLoopRequest, Request is not on the list proceed");
            task.onPrepare();
            scheduledFuture = ThreadPools.scheduleRepeating(new Runnable() {
                @Override
                public void run() {
                    final int runCount;
                    if (runCounts.get(tag) != null) {
                        runCount = runCounts.get(tag);
                    } else {
                        runCount = 0;
                    }
                    // On later ticks, if no provider is visible, cancelRequest stops both the task
                    // and this repeating future.
                    if (runCount == 0 || LifecycleUtils.isAnyProviderVisible(lifecycleObservers.get(tag))) {
                        AppLogger.info("RequestManager", "executeLoopRequest, RUN");
                        task.run();
                    } else {
                        AppLogger.info("RequestManager", "executeLoopRequest, Cancel. Is not visible to user");
                        cancelRequest(task);
                    }
                    // The count rises after every tick, including the tick that cancelled the
                    // loop.
                    runCounts.put(tag, runCount + 1);
                }
            }, delaySeconds, intervalSeconds, TimeUnit.SECONDS);

            futureMap.put(tag, scheduledFuture);
            AppLogger.verbose("RequestManager", "executeLoopRequest: ScheduledFutureMap: " + futureMap);
        }
    }

    @Override
    public void executeLoopWithDelay(LifecycleOwner lifecycleOwner,
                                     RequestTask task,
                                     int intervalSeconds) {
        executeLoop(lifecycleOwner, task, 0, intervalSeconds);
    }

    @Override
    public void cancelRequest(RequestTask task) {
        AppLogger.debug("RequestManager", "cancelRequest: " + task.getUrl() + " " + futureMap);
        // task.cancel() sets the task's cancelled flag and cancels its OkHttp calls before the
        // future itself is cancelled with interruption.
        task.cancel();
        requestMap.remove(task.getUrl());

        if (futureMap.get(task.getUrl()) != null) {
            ScheduledFuture scheduledFuture = futureMap.get(task.getUrl());
            scheduledFuture.cancel(true);
            futureMap.remove(task.getUrl());
            AppLogger.verbose("RequestManager", "cancelRequest scheduledFutureIsCancelled: "
                    + scheduledFuture.isCancelled() + " - " + scheduledFuture.isDone() + " " + futureMap);
        }
    }

    @Override
    public void executeSingleRequest(RequestTask task) {
        executeSingleRequestWithDelay(task, 0);
    }

    @Override
    public void runOnBackground(Runnable runnable) {
        ThreadPools.execute(runnable);
    }

    /**
     * Schedules one run after delaySeconds; a pending future for the same key blocks rescheduling,
     * and a finished one is replaced. The finished future stays in futureMap until the next call
     * for that key or a cancelRequest.
     */
    public void executeSingleRequestWithDelay(RequestTask task, int delaySeconds) {
        registerRequest(task);

        AppLogger.debug("RequestManager", "executeSingleRequestWithDelay: " + task.getUrl());
        ScheduledFuture scheduledFuture = futureMap.get(task.getUrl());

        if (scheduledFuture != null) {
            if (scheduledFuture.isDone()) {
                futureMap.remove(task.getUrl());
                scheduledFuture = null;
            }
        }

        if (scheduledFuture == null) {
            AppLogger.debug("RequestManager", "executeSingleRequestWithDelay, Request is not on the list proceed");
            task.onPrepare();
            scheduledFuture = ThreadPools.schedule(task,
                    delaySeconds,
                    TimeUnit.SECONDS);
            futureMap.put(task.getUrl(), scheduledFuture);
        }
    }
}
