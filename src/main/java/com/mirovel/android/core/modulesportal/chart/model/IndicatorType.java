/*
 * Catalogue of indicator kinds the chart can request. Each constant carries a query name that
 * starts every IndicatorConfig key, a display name, and field definitions describing the result
 * values a bar holds for it. IndicatorValues.zero reads these definitions to build placeholder
 * results with one zero per field.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.configuration.model.FieldDefinition;

import java.util.ArrayList;
import java.util.List;

public enum IndicatorType {
    /**
     * Single-result indicators list one field; multi-line ones such as BOLLINGER or MACD list one
     * field per line.
     */
    ADX("ADX", "ADX", FieldDefinition.create("result", "a")),
    APO("APO", "APO", FieldDefinition.create("result", "a")),
    PPO("PPO", "PPO", FieldDefinition.create("result", "p")),
    VOLATILITY("VOL", "VOLATILITY", FieldDefinition.create("result", "v")),
    WILLR("WIL", "WILLR", FieldDefinition.create("result", "w")),
    AROON("ARO", "AROON", FieldDefinition.create("upper", "u"), FieldDefinition.create("lower", "l")),
    BOLLINGER("BOL", "BOLLINGER", FieldDefinition.create("upper", "u"), FieldDefinition.create("middle", "m"), FieldDefinition.create("lower", "l")),
    CCI("CCI", "APO", FieldDefinition.create("result", "c")),
    EMA("EMA", "Exponential Moving Average", FieldDefinition.create("result", "m")),
    SMA("SMA", "SMA", FieldDefinition.create("result", "m")),
    WMA("WMA", "WMA", FieldDefinition.create("result", "m")),
    ENVELOPEWMA("ENVW", "ENVELOPEWMA", FieldDefinition.create("upper", "u"), FieldDefinition.create("lower", "l")),
    ENVELOPEEMA("ENVE", "ENVELOPEEMA", FieldDefinition.create("upper", "u"), FieldDefinition.create("lower", "l")),
    ENVELOPESMA("ENVS", "ENVELOPESMA", FieldDefinition.create("upper", "u"), FieldDefinition.create("lower", "l")),
    MACD("MACD", "MACD", FieldDefinition.create("macd", "m"), FieldDefinition.create("signal", "s"), FieldDefinition.create("histogram", "h")),
    MOMENTUM("MOM", "MOMENTUM", FieldDefinition.create("result", "m")),
    RSI("RSI", "RSI", FieldDefinition.create("result", "r")),
    SAR("SAR", "SAR", FieldDefinition.create("result", "s")),
    STOCHSLOW("STOS", "STOCHSLOW", FieldDefinition.create("slowD", "d"), FieldDefinition.create("slowK", "k")),
    STOCHFAST("STOF", "STOCHFAST", FieldDefinition.create("fastD", "d"), FieldDefinition.create("fastK", "k")),
    TSF("TSF", "TSF", FieldDefinition.create("result", "t"));

    /**
     * Prefix of IndicatorConfig.getKey(), e.g. "STOS" for STOCHSLOW, so changing it changes the
     * keys looked up in bar JSON.
     */
    private String queryName;
    private String displayName;
    private List<FieldDefinition> resultProperties;

    IndicatorType(String queryName, String displayName, FieldDefinition... args) {
        this.queryName = queryName;
        this.displayName = displayName;
        // Copies the varargs into a list created once per constant when the enum loads.
        resultProperties = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            resultProperties.add(args[i]);
        }
    }

    public String getQueryName() {
        return queryName;
    }

    /**
     * Returns the constant's own list, which every caller shares for the whole process.
     */
    public List<FieldDefinition> getResultProperties() {
        return resultProperties;
    }
}
