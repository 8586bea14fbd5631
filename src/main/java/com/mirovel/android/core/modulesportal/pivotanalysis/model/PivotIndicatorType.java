/*
 * Lists the pivot calculation methods. Each key is both the field name looked up in the response's
 * "r" object and a query fragment appended by PivotRequest.
 */
package com.mirovel.android.core.modulesportal.pivotanalysis.model;

public enum PivotIndicatorType {

    CLASSIC("Pivot", "PVT=classic"),
    CAMARILLA("Camarilla", "PVT=camarilla"),
    FIBONACCI("Fibonacci", "PVT=fibonacci"),
    WOODIE("Woodie", "PVT=woodie");

    private String name;
    private String key;

    PivotIndicatorType(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
