/*
 * Binds an Activity to CheckStatusService and forwards check requests to it. bindWithDelay puts
 * the delay extra on the intent and binds with BIND_AUTO_CREATE. ServiceConnectionImpl stores the
 * service once the connection completes, triggerCheck forwards only while that reference exists,
 * and unbind releases the same connection. Activity and service are both held through
 * WeakReferences, so this helper does not keep them alive.
 */
package com.mirovel.android.core.modulesportal.checkstatus.service;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.ref.WeakReference;

public class CheckStatusServiceConnector {

    /**
     * forActivity always sets this to CheckStatusService.class; the private constructor allows a
     * subclass.
     */
    private Class<? extends CheckStatusService> serviceClass;
    private WeakReference<Activity> activity;
    private WeakReference<CheckStatusService> service;
    private ServiceConnection connection;

    private CheckStatusServiceConnector(Activity activity, Class<? extends CheckStatusService> clazz) {
        this.activity = new WeakReference<>(activity);
        this.connection = new ServiceConnectionImpl();
        this.serviceClass = clazz;
    }

    public static CheckStatusServiceConnector forActivity(Activity activity) {
        return new CheckStatusServiceConnector(activity, CheckStatusService.class);
    }

    private Activity getActivity() {
        return this.activity != null ? activity.get() : null;
    }

    private ServiceConnection getConnection() {
        return connection;
    }

    public void bind() {
        bindWithDelay(0);
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. The call is silently skipped once
     * the activity has been garbage-collected.
     */
    public void bindWithDelay(int initialDelay) {
        if (getActivity() != null && getConnection() != null) {
            Intent intent = new Intent(getActivity(), serviceClass);
            intent.putExtra("INTENT_INITIAL_DELAY", initialDelay);
            getActivity().bindService(intent, getConnection(), Context.BIND_AUTO_CREATE);
        }
    }

    public CheckStatusService getService() {
        return service != null ? service.get() : null;
    }

    /**
     * Does nothing before onServiceConnected has run or after a disconnect, because getService
     * returns null then.
     */
    public void triggerCheck() {
        if (getService() != null) getService().triggerCheck();
    }

    /**
     * Must follow a bind through this same connector, because unbindService throws
     * IllegalArgumentException for a connection that is not bound.
     */
    public void unbind() {
        if (getActivity() != null && getConnection() != null) {
            getActivity().unbindService(getConnection());
        }
    }

    private class ServiceConnectionImpl implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // The cast holds only for an in-process bind, where the IBinder is the LocalBinder
            // returned by CheckStatusService.onBind.
            CheckStatusService.LocalBinder binder = (CheckStatusService.LocalBinder) service;
            CheckStatusServiceConnector.this.service = new WeakReference<>(binder.getService());
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Android calls this when the service's process dies. Clearing the reference makes
            // triggerCheck a no-op until the next connection.
            service = null;
        }
    }
}
