/*
 * Tracks whether a lifecycle owner counts as visible by reacting to its lifecycle events on the
 * main thread. Visibility becomes true on create and start, and false on destroy. On stop it
 * becomes false only after a 700 ms delay, so a stop followed by a start within that window keeps
 * it visible the whole time.
 */
package com.mirovel.android.core.base.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mirovel.android.core.base.AppLogger;

public class BasicLifecycleObserver implements LifecycleObserver, LifecycleStateProvider {

    private static String logTag = "BasicLifecycleObserver";
    private boolean visible = true;
    /**
     * Bound to the main looper, so the delayed hide runs on the main thread, where lifecycle
     * events also arrive.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    private String name = "";

    /**
     * Posted by onStop and removed again by onStart; it only takes effect if no start arrives
     * within the delay.
     */
    private Runnable delayedHideTask = new Runnable() {
        @Override
        public void run() {
            visible = false;
        }
    };

    public BasicLifecycleObserver(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isVisibleToUser() {
        return visible;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    protected void onCreate() {
        AppLogger.verbose(logTag, "onCreate - " + name);
        visible = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected void onDestroy() {
        AppLogger.verbose(logTag, "onDestroy - " + name);
        visible = false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onStart() {
        AppLogger.verbose(logTag, "onStart - " + name);
        // Cancels a hide still pending from an earlier stop, so a quick stop and restart never
        // reports hidden.
        handler.removeCallbacks(delayedHideTask);
        visible = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    protected void onStop() {
        AppLogger.verbose(logTag, "onStop - " + name);
        // Görünmezliği kısa bir gecikmeyle işaretle; bu sürede onStart gelirse iptal edilir
        handler.postDelayed(delayedHideTask, 700);
    }
}
