/*
 * Caches the FirebaseAnalytics instance in a static field set by initialize. Until then
 * logScreenView does nothing. Afterwards it logs a "view_item" event with category "Screen" and
 * the given name as item name.
 */
package app.analytics.firebase;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseHelper {

    private static FirebaseAnalytics firebaseAnalytics;

    public static void initialize(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setAnalyticsCollectionEnabled(true);
    }

    public static void logScreenView(String screenName) {
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putString("item_category", "Screen");
            bundle.putString("item_name", screenName);
            firebaseAnalytics.logEvent("view_item", bundle);
        }
    }
}
