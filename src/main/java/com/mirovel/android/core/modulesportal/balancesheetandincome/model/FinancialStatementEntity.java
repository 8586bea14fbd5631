/*
 * Holds one financial statement line as a description and a display-formatted value, built from
 * JSON or left as empty strings.
 */
package com.mirovel.android.core.modulesportal.balancesheetandincome.model;

import com.mirovel.android.core.utilities.number.FNumber;

import org.json.JSONObject;

public class FinancialStatementEntity {
    /**
     * Shared instance with empty description and value.
     */
    public static final FinancialStatementEntity EMPTY = new FinancialStatementEntity();

    protected String description;
    protected String value;

    protected FinancialStatementEntity() {
        description = "";
        value = "";
    }

    public static FinancialStatementEntity createFromJSON(JSONObject resource) {
        FinancialStatementEntity entity = new FinancialStatementEntity();
        entity.description = resource.optString("description", "");

        // A missing key becomes an empty string. FNumber parses the text, and the stored value is
        // FNumber's output with fixed digits off, not the raw JSON text.
        FNumber valueNumber = FNumber.parse(resource.optString("value", ""));
        valueNumber.setFixedDigits(false);
        entity.value = valueNumber.toString();

        return entity;
    }

    public String getDescription() {
        return description;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "";
    }
}
