/*
 * Repeats a status check request through the request executor and reports results to an optional
 * CheckStatusCallback. Each timestamp the request reports is saved in storage. getInitialDelay
 * later reads it back to shorten or skip the first wait, so a restarted loop waits only for what
 * remains of the interval. Callbacks go through runOnExecutor. Events that arrive while no
 * listener is set are not relayed, though timestamps are still stored.
 */
package app.status.check;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.settings.AppInfo;
import d.a.a.a.x.f.status.CheckStatusListener;
import d.a.a.a.x.f.status.CheckStatusRequest;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.storage.Storage;

import core.CoreSdk;

public class CheckStatusPresenter extends AsyncBase {

    private RequestExecutor requestManager;

    private Storage storage;

    private CheckStatusCallback listener;

    private CheckStatusRequest cache;

    protected CheckStatusPresenter(AppInfo appInfo, RequestExecutor requestManager, Storage storage,
            CheckStatusRequest cache) {
        this.requestManager = requestManager;
        this.storage = storage;
        this.cache = cache;
        // statusCallback is non-null here because field initializers run before the constructor
        // body, even though the field is declared below.
        this.cache.setListener(statusCallback);
    }

    public static CheckStatusPresenter create() {
        CheckStatusPresenterComponent.Builder builder = CheckStatusPresenterComponent.builder();
        builder.setProvider(new CheckStatusModule());
        builder.setAppComponent(CoreSdk.getModule());
        return builder.build().get();
    }

    private CheckStatusListener statusCallback = new CheckStatusListener() {

        @Override
        public void onStart() {
            AppLogger.info("CheckStatusHelper", "onStart");
        }

        @Override
        public void onError(RequestResponse ex) {
            if (listener != null) {
                runOnExecutor(() -> notifyError(ex));
            }
        }

        private void notifyError(RequestResponse request) {
            listener.onError(request.getResult());
        }

        @Override
        public void onTimestamp(long lastUpdate) {
            // Stored before notifying, so getInitialDelay sees the new value even if no listener
            // is set.
            storage.putNumber(Long.class, SP_CHECK_STATUS_LAST_UPDATE, lastUpdate);
            AppLogger.info("CheckStatusHelper", "onMultiChartComplete: " + lastUpdate);
            if (listener != null) {
                runOnExecutor(() -> notifyComplete());
            }
        }

        private void notifyComplete() {
            listener.onComplete();
        }

    };

    private static final String SP_CHECK_STATUS_LAST_UPDATE = "SP_CHECK_STATUS_LAST_UPDATE";
    private static final int UPDATE_TIME_SECONDS = 30;

    /**
     * Returns how many seconds remain of the interval after the difference computed by
     * secondsBetween: a difference of 12 gives 30 - 12 = 18, and a difference of 30 or more gives
     * 0.
     */
    public int getInitialDelay() {
        long lastUpdate = storage.getOrDefault(Long.class, SP_CHECK_STATUS_LAST_UPDATE, 0L);
        long differenceSeconds = DateUtils.secondsBetween(DateUtils.currentMillis(), lastUpdate);
        int initialDelay = 0;
        if (differenceSeconds < UPDATE_TIME_SECONDS) {
            initialDelay = (int) (UPDATE_TIME_SECONDS - differenceSeconds);
        }
        AppLogger.debug("CheckStatusHelper", "InitialDelay: " + initialDelay);
        return initialDelay;
    }

    public void cancel() {
        requestManager.cancelRequest(cache);
    }

    /**
     * Cancels the request first, then loops with no initial delay and an interval of
     * UPDATE_TIME_SECONDS.
     */
    public void start() {
        requestManager.cancelRequest(cache);
        requestManager.executeLoop(ProcessLifecycleOwner.get(), cache, 0, UPDATE_TIME_SECONDS);
    }

    public void startWithInitialDelay() {
        startWithDelay(getInitialDelay());
    }

    /**
     * Unlike start, this does not cancel the request before starting the loop.
     */
    public void startWithDelay(int delay) {
        requestManager.executeLoop(ProcessLifecycleOwner.get(), cache, delay, UPDATE_TIME_SECONDS);
    }

    /**
     * Can be set after start; until then onError and onTimestamp skip notifying.
     */
    public void setListener(CheckStatusCallback listener) {
        this.listener = listener;
    }
}
