// Stands in for com.adjust.sdk.Adjust of the Adjust SDK (adjust-android), which no registry serves here.
// The real SDK reports installs, sessions and events to Adjust's servers; this one reports nothing.
package com.adjust.sdk;

public class Adjust {

    public static void onCreate(AdjustConfig adjustConfig) {
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void trackEvent(AdjustEvent event) {
    }
}
