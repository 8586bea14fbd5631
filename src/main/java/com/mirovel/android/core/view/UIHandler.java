/*
 * Posts runnables to the main thread only while it is active, and queues them while paused.
 * resume() sends the queue to the main Handler in the order it was added.
 */
package com.mirovel.android.core.view;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UIHandler {
    private Handler handler;
    private List<Runnable> waitingQueue;
    /**
     * Starts false, so anything posted before the first resume() is queued.
     */
    public boolean isActive;

    public UIHandler() {
        handler = new Handler(Looper.getMainLooper());
        waitingQueue = new ArrayList<>();
    }


    public void pause() {
        this.isActive = false;
    }

    public void post(Runnable runnable) {
        if (isActive) {
            handler.post(runnable);
        } else {
            waitingQueue.add(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delay, TimeUnit timeUnit) {
        if (isActive) {
            handler.postDelayed(runnable, timeUnit.toMillis(delay));
        } else {
            final Runnable task = runnable;
            final long delayMillis = timeUnit.toMillis(delay);
            // The wrapper calls postDelayed again when it runs, so the delay is counted from when
            // it runs after resume and not from this call. If the handler is paused again by then,
            // the task is queued once more.
            waitingQueue.add(new Runnable() {
                @Override
                public void run() {
                    postDelayed(task, delayMillis, TimeUnit.MILLISECONDS);
                }
            });
        }
    }

    public void resume() {
        this.isActive = true;

        if (waitingQueue.size() > 0) {
            for (int i = 0; i < waitingQueue.size(); i++) {
                handler.post(waitingQueue.get(i));
            }
            // Clearing happens after the posts, so each queued task is handed to the Handler once.
            waitingQueue.clear();
        }
    }
}
