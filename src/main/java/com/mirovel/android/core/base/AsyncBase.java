/*
 * Base for classes that run work off the caller's thread. createTask and runOnExecutor use the
 * executor last passed to setExecutor, while runInBackground goes to ThreadPools and ignores it.
 * The executor field is null until setExecutor is called.
 */
package com.mirovel.android.core.base;

import app.threading.DeferredDelivery;
import app.threading.RunnableExecutor;
import app.threading.ThreadPools;

public abstract class AsyncBase {

    protected RunnableExecutor executor;

    protected <T> DeferredDelivery.Builder<T> createTask(DeferredDelivery.ValueSupplier<T> supplier) {
        return DeferredDelivery.builder(supplier, executor);
    }

    protected void runInBackground(Runnable runnable) {
        ThreadPools.execute(runnable);
    }

    public void setExecutor(RunnableExecutor executor) {
        this.executor = executor;
    }

    protected void runOnExecutor(Runnable runnable) {
        ThreadPools.dispatch(executor, runnable);
    }

}
