/*
 * Thin static wrappers around the FirebaseCrashlytics singleton. Each call fetches getInstance
 * again, and enableCrashlytics switches collection on explicitly.
 */
package app.analytics.crashlytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsHelper {

    public static void enableCrashlytics() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    public static void recordException(Throwable ex) {
        FirebaseCrashlytics.getInstance().recordException(ex);
    }

    public static void setKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void log(String text) {
        FirebaseCrashlytics.getInstance().log(text);
    }
}
