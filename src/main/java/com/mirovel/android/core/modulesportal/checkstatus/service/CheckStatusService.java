/*
 * Runs a status check through a CheckStatusPresenter and can schedule an automatic logout. Android
 * calls onCreate first, which builds the presenter and attaches the callback. onBind then starts
 * the presenter, with or without a delay taken from the binding intent, and arms the logout timer
 * when settings are enabled. Clients get this instance through LocalBinder and can call
 * triggerCheck. A finished check is announced with a local broadcast of
 * INTENT_FILTER_CHECK_STATUS_COMPLETE. onDestroy cancels the presenter and sets it to null, so
 * checks can only be triggered between onCreate and onDestroy.
 */
package com.mirovel.android.core.modulesportal.checkstatus.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;
import d.a.a.a.x.f.settings.ExtraParams;
import app.status.check.CheckStatusCallback;
import app.status.check.CheckStatusPresenter;

public class CheckStatusService extends Service {

    /**
     * Returned from onBind; in-process clients cast the IBinder back to this type to reach the
     * running service object directly.
     */
    public class LocalBinder extends Binder {
        public CheckStatusService getService() {
            return CheckStatusService.this;
        }
    }

    private LocalBinder binder = new LocalBinder();
    private CheckStatusPresenter statusManager;

    /**
     * Registered on the presenter in onCreate. Only completion produces a broadcast, because
     * onError has no body.
     */
    private CheckStatusCallback statusListener = new CheckStatusCallback() {
        @Override
        public void onComplete() {
            sendCompleteBroadcast(CoreSdk.getAlertService().getCheckStatusExtra());
        }

        @Override
        public void onError(RequestResult requestResult) {
        }
    };

    /**
     * Delay is in seconds and is multiplied by 1000 for the wall-clock alarm, so 300 fires at now
     * + 300000 ms. A delay of zero or less logs out at once, and nothing happens unless the
     * session is valid.
     */
    private void startLogoutTimer(long delay) {
        AppLogger.info("CheckStatusService", "startLogoutTimer for " + delay);
        if (!CoreSdk.getPortfolioService().isSessionValid()) return;

        if (delay > 0) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(android.content.Context.ALARM_SERVICE);
            // The alarm targets LogoutReceiver, whose onReceive performs the same logout as the
            // immediate branch below.
            Intent intent = new Intent(this, LogoutReceiver.class);
            // Create a PendingIntent to be triggered when the alarm goes off
            final PendingIntent pIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            //setting alarm
            AppLogger.error("CheckStatusService", "startLogoutTimer 2: " + delay);

            // From API 19 plain set() may be deferred and batched by the system, so setExact is
            // used there to keep the logout on time.
            if (Build.VERSION.SDK_INT >= 19) {
                //Only available for API 19+
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay * 1000, pIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delay * 1000, pIntent);
            }
        } else {
            LogoutReceiver.logout(this);
        }
    }

    /**
     * Called once from onCreate; subclasses can override it to supply a different presenter.
     */
    protected CheckStatusPresenter createStatusManager() {
        return CheckStatusPresenter.create();
    }

    /**
     * The timeout must be positive here, so startLogoutTimer's immediate-logout branch is never
     * reached through this method.
     */
    public void startLogoutTimerIfNeeded() {
        if (CoreSdk.getPortfolioService().isSessionValid() && CoreSdk.getPortfolioService().getTimeoutSeconds() > 0) {
            long debugTimeoutDelay = CoreSdk.getPortfolioService().getTimeoutSeconds();
            startLogoutTimer(debugTimeoutDelay);
        }
    }

    /**
     * The intent carries only the action string, so receivers registered with
     * LocalBroadcastManager learn that a check finished but get no data with it.
     */
    protected void sendCompleteBroadcast(ExtraParams extraParams) {
        Intent i = new Intent("INTENT_FILTER_CHECK_STATUS_COMPLETE");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }

    /**
     * statusManager is null before onCreate and after onDestroy, so calls outside that window
     * throw a NullPointerException.
     */
    public void triggerCheck() {
        statusManager.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        AppLogger.info("CheckStatusService", "onBind");
        // Defaults to 0 when the intent, its extras or the key is missing.
        // CheckStatusServiceConnector.bind() sends 0 and bindWithDelay(n) sends n.
        int initialDelay = 0;
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("INTENT_INITIAL_DELAY")) {
            initialDelay = intent.getExtras().getInt("INTENT_INITIAL_DELAY");
        }
        // Zero selects the presenter's own initial-delay start; any other value, negative
        // included, goes to startWithDelay.
        if (initialDelay == 0) {
            statusManager.startWithInitialDelay();
        } else {
            statusManager.startWithDelay(initialDelay);
        }

        if (CoreSdk.getSettings().isEnabled()) {
            startLogoutTimerIfNeeded();
        }

        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.info("CheckStatusService", "onCreate");
        // Must run before onBind uses statusManager; the Android lifecycle calls onCreate before
        // the first onBind.
        statusManager = createStatusManager();
        statusManager.setListener(statusListener);
    }

    @Override
    public void onDestroy() {
        AppLogger.info("CheckStatusService", "onDestroy");
        // Cancelled while still referenced so the presenter can stop its pending work; the field
        // is cleared only afterwards.
        statusManager.cancel();
        statusManager = null;
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        AppLogger.info("CheckStatusService", "onRebind");
        super.onRebind(intent);
    }
}
