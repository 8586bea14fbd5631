/*
 * Static gateway to crash reporting and analytics. init must run first: it turns on Crashlytics
 * and Firebase Analytics and installs CrashlyticsLogTree as the AppLogger. Until init sets the
 * flag, every log method returns without doing anything. Afterwards each hands its work to
 * ThreadPools, so the caller does not wait on the SDK calls.
 */
package app.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.analytics.crashlytics.CrashlyticsHelper;
import app.analytics.firebase.FirebaseHelper;
import app.analytics.log.CrashlyticsLogTree;
import app.threading.ThreadPools;

import com.mirovel.android.core.base.AppLogger;

public class AnalyticsFacade {

    private static Context appContext;
    private static boolean initialized;

    public static void init(Context context, AnalyticsConfig config) {
        appContext = context;
        // Logging is enabled only for debuggable builds, read from the FLAG_DEBUGGABLE bit.
        boolean isDebug = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        String appName;
        // Uses ApplicationInfo.name when it is set, otherwise the app label string.
        if (appContext.getApplicationInfo().name != null) {
            appName = appContext.getApplicationInfo().name;
        } else {
            appName = appContext.getString(appContext.getApplicationInfo().labelRes);
        }

        CrashlyticsHelper.enableCrashlytics();
        FirebaseHelper.initialize(appContext);

        // Set before CrashlyticsLogTree is installed, because its overrides call back into this
        // class; from here on their messages are not dropped.
        initialized = true;

        AppLogger.setLogger(new CrashlyticsLogTree());
        AppLogger.setEnabled(isDebug, appName);
    }

    public static void logException(final Throwable throwable) {
        if (!initialized) {
            return;
        }

        ThreadPools.execute(() -> CrashlyticsHelper.recordException(throwable));
    }

    public static void logEvent(String message) {
        if (!initialized) {
            return;
        }

        ThreadPools.execute(() -> {
            FirebaseHelper.logScreenView(message);
            AppLogger.verbose("Event", message);
        });
    }

    public static void setCustomKey(String key, String value) {
        if (!initialized) {
            return;
        }

        ThreadPools.execute(() -> CrashlyticsHelper.setKey(key, value));
    }

    public static void logMessage(String message) {
        if (!initialized) {
            return;
        }

        ThreadPools.execute(() -> CrashlyticsHelper.log(message));
    }

}
