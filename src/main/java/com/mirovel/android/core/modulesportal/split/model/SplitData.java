/*
 * Holds a dated record for a code with a ratio, three integer counts and a split flag, built
 * either from explicit values or from a JSON object.
 */
package com.mirovel.android.core.modulesportal.split.model;

import com.mirovel.android.core.utilities.date.FDate;

import org.json.JSONException;
import org.json.JSONObject;

public class SplitData {

    protected FDate date;
    protected String cloudCode;
    protected double ratio;
    protected int rightIssues;
    protected int bonusIssues;
    protected int dividend;
    protected boolean isSplitted;

    protected SplitData() {
    }

    private SplitData(FDate date, String cloudCode, int rightIssues, int bonusIssues, int dividend, float ratio, boolean isSplitted) {
        this.date = date;
        this.cloudCode = cloudCode;
        this.ratio = ratio;
        this.rightIssues = rightIssues;
        this.bonusIssues = bonusIssues;
        this.dividend = dividend;
        this.isSplitted = isSplitted;
    }

    /**
     * Passes the float ratio to the private constructor, which widens it to double.
     */
    public static SplitData create(FDate date, String cloudCode, int rightIssues, int bonusIssues, int dividend, float ratio, boolean isSplitted) {
        return new SplitData(date, cloudCode, rightIssues, bonusIssues, dividend, ratio, isSplitted);
    }

    /**
     * Keys "d", "co" and "s" are required, and a missing or mistyped one throws JSONException;
     * "ri", "bi", "di" and "r" default to 0. "d" is passed to FDate.fromMillis, and any nonzero
     * "s" sets isSplitted, so 2 gives true.
     */
    public static SplitData createFromJSON(JSONObject jsonData) throws JSONException {
        SplitData splitData = new SplitData();
        splitData.date = FDate.fromMillis(jsonData.getLong("d"));
        splitData.cloudCode = jsonData.getString("co");
        splitData.rightIssues = jsonData.optInt("ri", 0);
        splitData.bonusIssues = jsonData.optInt("bi", 0);
        splitData.dividend = jsonData.optInt("di", 0);
        splitData.ratio = jsonData.optDouble("r", 0D);
        splitData.isSplitted = jsonData.getInt("s") != 0;
        return splitData;
    }
}
