/*
 * Base for chart helpers, giving each subclass access to the shared LineChartHelpers coordinator
 * and the LineChartProperties passed at construction.
 */
package com.mirovel.android.core.view.linechart.helpers;

public class BaseLineChartHelper {

    private LineChartHelpers helpers;
    private LineChartProperties properties;

    public BaseLineChartHelper(LineChartHelpers helpers,
                               LineChartProperties properties) {
        this.helpers = helpers;
        this.properties = properties;
    }

    public LineChartHelpers helpers() {
        return helpers;
    }

    public LineChartProperties properties() {
        return properties;
    }
}
