/*
 * Extends the Crashlytics log tree so that each screen event is also sent to Google Analytics as a
 * screen view. The GoogleAnalytics instance and its tracker are created lazily on first use and
 * kept in static fields that all instances share. The tracker is configured from the
 * global_tracker XML resource.
 */
package com.mirovel.android.bigpara.base;

import com.mirovel.android.bigpara.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import core.CoreSdk;
import app.analytics.log.CrashlyticsLogTree;

public class AnalyticsTracker extends CrashlyticsLogTree {

    private static GoogleAnalytics tracker;
    private static Tracker globalTracker;

    public AnalyticsTracker() {
        setEnabled(false, "MarketApp");
    }

    private synchronized GoogleAnalytics getTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(CoreSdk.getContext());
        }
        return tracker;
    }

    private synchronized Tracker getGlobalTracker() {
        if (globalTracker == null) {
            globalTracker = getTracker().newTracker(R.xml.global_tracker);
        }
        return globalTracker;
    }

    @Override
    public void screenEvent(String tag) {
        super.screenEvent(tag);
        // The screen name is set on the tracker before the hit is built, so the screen view is
        // recorded under this tag.
        getGlobalTracker().setScreenName(tag);
        getGlobalTracker().send(new HitBuilders.ScreenViewBuilder().build());
    }

}
