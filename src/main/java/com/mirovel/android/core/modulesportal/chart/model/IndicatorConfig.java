/*
 * Identifies one indicator request as an IndicatorType plus ordered name/value parameters,
 * normally built by IndicatorFactory.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.configuration.model.LabelPair;

import java.util.List;

public class IndicatorConfig {
    private List<LabelPair> params;
    private IndicatorType type;

    private String cachedKey;

    protected IndicatorConfig(IndicatorType type, List<LabelPair> params) {
        this.type = type;
        this.params = params;
        cachedKey = null;
    }

    /**
     * Builds the key lazily and caches it as the query name, "=", then name:value pairs joined by
     * "-", e.g. bollinger(20, 2, 2) gives "BOL=per:20-devu:2-devd:2". Once the key is cached,
     * later changes to the params list are not reflected in it.
     */
    public String getKey() {
        if (cachedKey == null) {
            StringBuilder key = new StringBuilder();
            key.append(type.getQueryName());
            key.append("=");
            for (int i = 0; i < params.size(); i++) {
                key.append(params.get(i).getFirst());
                key.append(":");
                key.append(params.get(i).getSecond());
                if (i < (params.size() - 1)) key.append("-");
            }
            cachedKey = key.toString();
        }
        return cachedKey;
    }

    public IndicatorType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "";
    }
}
