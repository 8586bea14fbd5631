/*
 * Routes lifecycle events to the matching handler on a BasicLifecycleObserver for create, start,
 * stop and destroy. Any other event, and the catch-all pass, does nothing.
 */
package com.mirovel.android.core.base.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BasicLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {

    final BasicLifecycleObserver mReceiver;

    BasicLifecycleObserver_LifecycleAdapter(BasicLifecycleObserver receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        // With no logger every matching handler runs. With one, the handler runs only if the
        // logger approves a call under that method name.
        boolean hasLogger = logger != null;
        // The observer has no catch-all handler, so the pass made for any-event listeners returns
        // at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            if (!hasLogger || logger.approveCall("onCreate", 1)) {
                mReceiver.onCreate();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                mReceiver.onStop();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
