// Stands in for com.google.android.gms.analytics.GoogleAnalytics of play-services-analytics(-impl),
// which no registry serves here.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    // The real one reads the tracker's settings from the XML resource; the stand-in needs none of them.
    public Tracker newTracker(int configResId) {
        return new Tracker();
    }
}
