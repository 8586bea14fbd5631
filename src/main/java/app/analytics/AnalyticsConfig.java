/*
 * Holds no state; the constructor ignores the context, and create simply calls it.
 */
package app.analytics;

import android.content.Context;

public class AnalyticsConfig {

    protected AnalyticsConfig(Context context) {
    }

    public static AnalyticsConfig create(Context context) {
        return new AnalyticsConfig(context);
    }

}
