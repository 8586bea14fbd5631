package com.mirovel.android.bigpara.base;

import com.mirovel.android.bigpara.R;
import com.google.android.gms.analytics.d_2;
import com.google.android.gms.analytics.g;
import com.google.android.gms.analytics.j;

import core.CoreApp;
import app.analytics.log.CrashlyticsLogTree;

public class AnalyticsTracker extends CrashlyticsLogTree {

    private static d_2 tracker;
    private static j globalTracker;

    public AnalyticsTracker() {
        setEnabled(false, "MarketApp");
    }

    private synchronized d_2 getTracker() {
        if (tracker == null) {
            tracker = d_2.k(CoreApp.getContext());
        }
        return tracker;
    }

    private synchronized j getGlobalTracker() {
        if (globalTracker == null) {
            globalTracker = getTracker().n(R.xml.global_tracker);
        }
        return globalTracker;
    }

    @Override
    public void screenEvent(String tag) {
        super.screenEvent(tag);
        getGlobalTracker().j1(tag);
        getGlobalTracker().g1(new g().a());
    }

}
