/*
 * Lists the seven pivot levels from third resistance down to third support. Each carries the JSON
 * field name that PivotLevels reads, and display text from PivotLabels.
 */
package com.mirovel.android.core.modulesportal.pivotanalysis.model;

import app.pivot.PivotLabels;

public enum PivotAnalysisIndicatorValueType {
    RESISTANCE_3("r3", PivotLabels.resistance3, PivotLabels.resistance3Formula),
    RESISTANCE_2("r2", PivotLabels.resistance2, PivotLabels.resistance2Formula),
    RESISTANCE_1("r1", PivotLabels.resistance1, PivotLabels.resistance1Formula),
    PIVOT("pp", PivotLabels.pivot, PivotLabels.pivotFormula),
    SUPPORT_1("s1", PivotLabels.support1, PivotLabels.support1Formula),
    SUPPORT_2("s2", PivotLabels.support2, PivotLabels.support2Formula),
    /**
     * PivotLevels and PivotAnalysis loop over values(), so this declaration order sets the entry
     * order of every level map they build.
     */
    SUPPORT_3("s3", PivotLabels.support3, PivotLabels.support3Formula);

    private String displayName;
    private String key;
    private String description;

    PivotAnalysisIndicatorValueType(String key, String displayName, String description) {
        this.key = key;
        this.displayName = displayName;
        this.description = description;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getKey() {
        return key;
    }
}
