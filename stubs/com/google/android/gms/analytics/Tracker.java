// Stands in for com.google.android.gms.analytics.Tracker of play-services-analytics(-impl), which no registry
// serves here. The real one sends hits to Google Analytics; this one sends nothing.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private final Map<String, String> params = new HashMap<>();

    Tracker() {
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
    }
}
