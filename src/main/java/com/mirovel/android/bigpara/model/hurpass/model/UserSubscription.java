/*
 * Parses one subscription entry from a JSON object into a description, start and end dates and an
 * optional key; HurpassUser.parse builds one per element of its subscriptions array.
 */
package com.mirovel.android.bigpara.model.hurpass.model;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSubscription {

    private String description;
    private FDate startDate;
    private FDate endDate;
    private String dfpKey;

    private UserSubscription(String description, FDate startDate, FDate endDate, String dfpKey) {
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
        this.dfpKey = dfpKey;
    }

    /**
     * desc, startDate and endDate are required and throw JSONException when absent; dfpKey is
     * optional, and optString yields an empty string when it is missing.
     */
    public static UserSubscription parse(JSONObject jsonObject) throws JSONException {
        String description = jsonObject.getString("desc");
        String startDateString = jsonObject.getString("startDate");
        String endDateString = jsonObject.getString("endDate");

        FDate fetchedStartDate = null;
        FDate fetchedEndDate = null;
        // Both strings need at least ten characters, or both dates stay null even if one is well
        // formed. Keeping the first ten characters strips any time part, so a 19-character
        // "yyyy-MM-ddTHH:mm:ss" value becomes its 10-character date.
        if (startDateString.length() >= 10 && endDateString.length() >= 10) {
            startDateString = startDateString.substring(0, 10);
            endDateString = endDateString.substring(0, 10);

            fetchedStartDate = DateUtils.parseOrNull(startDateString, "yyyy-MM-dd");
            fetchedEndDate = DateUtils.parseOrNull(endDateString, "yyyy-MM-dd");
        }

        // Logs the possibly truncated raw strings first, then the parsed values, which are null
        // when the length check failed or parseOrNull returned null.
        AppLogger.info("UserSubscription", "StartDate: " + startDateString);
        AppLogger.info("UserSubscription", "EndDate: " + endDateString);

        AppLogger.debug("UserSubscription", "StartDate: " + fetchedStartDate);
        AppLogger.debug("UserSubscription", "EndDate: " + fetchedEndDate);

        String dfpKey = jsonObject.optString("dfpKey");

        return new UserSubscription(description, fetchedStartDate, fetchedEndDate, dfpKey);
    }

    public String getDescription() {
        return description;
    }

    public String getDfpKey() {
        return dfpKey;
    }

    public FDate getEndDate() {
        return endDate;
    }

    public FDate getStartDate() {
        return startDate;
    }

}
