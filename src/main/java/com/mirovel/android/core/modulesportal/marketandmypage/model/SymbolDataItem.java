/*
 * Extends a base Symbol with live quote state: the last price, the daily change as a number, as
 * strings and as a direction, the last update time, per-key data strings, and flags that track
 * whether an update moved the price. Items come from a JSON object, from an existing Symbol, or
 * from the parcel wrapper through the protected no-arg constructor. updateDataFromJSONObject is
 * the method that changes quote state. Each call merges every key into dataMap, recomputes the
 * price fields when "las" is present, and increments updateCount, which decides whether a newer
 * time counts as an update.
 */
package com.mirovel.android.core.modulesportal.marketandmypage.model;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.number.FNumber;
import d.a.a.a.y.text.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class SymbolDataItem extends Symbol {

    /* =======================================
    * Static constants
    * =======================================
    */

    private static final String TAG = "SymbolDataItem";

    /**
     * Placeholder built from Symbol.EMPTY with priority 500 and the neutral defaults of the
     * Symbol-based constructor.
     */
    public static final SymbolDataItem EMPTY = SymbolDataItem.createFromSymbol(Symbol.EMPTY, 500);

    /**
     * Diğer bilgiler
     */


    protected double last;

    protected int lastUpdateTime;

    protected String dailyChangePercentageString;

    protected double dailyChange;

    protected String dailyChangeString;

    protected int updateCount;


    protected String lastUpdateDisplay;

    protected boolean isUpdated;

    protected boolean isUpdateStatusChanged;

    /**
     * Starts true; each JSON update sets it to true unless "rtp" is true.
     */
    protected boolean isDelayed = true;

    protected boolean hasSignalData = false;

    /**
     * Raw values from every JSON key seen, stored as strings; a later update overwrites the same
     * keys.
     */
    protected Map<String, String> dataMap;

    protected ValueDirection updateDirection;
    protected ValueDirection dailyChangeDirection;
    protected int priority;
    protected float percentageTier;
    protected float percentageRate;


    /**
     * Used by the parcel reader, which overwrites these defaults.
     */
    protected SymbolDataItem() {
        this.dataMap = new HashMap<>();
        this.updateDirection = ValueDirection.NEUTRAL;
        this.dailyChangeDirection = ValueDirection.NEUTRAL;
    }



    /**
     * Creates a SymbolDataItem from a {@link JSONObject}
     *
     * @param jsonObject JSONObject should contain at least the base symbol values
     */
    public static SymbolDataItem createFromJSONObject(JSONObject jsonObject, int priority) {
        return new SymbolDataItem(jsonObject, priority, false);
    }

    /**
     * Creates a SymbolDataItem only containing symbol code
     *
     * @param symbol   Symbol object containing basic information
     */
    public static SymbolDataItem createFromSymbol(Symbol symbol, int priority) {
        return new SymbolDataItem(symbol, priority);
    }



    public double getDailyChange() {
        return dailyChange;
    }

    public ValueDirection getDailyChangeDirection() {
        return dailyChangeDirection;
    }

    public String getDailyDifference() {
        return dailyChangeString;
    }

    /**
     * An empty key, a missing key or a blank value all yield "-". Otherwise the method returns the
     * trimmed value, so " 12,50 " returns "12,50".
     */
    public String getData(String key) {
        String value = StringUtils.isNotEmpty(key) ? dataMap.get(key) : "";
        if (value != null) {
            value = value.trim();
        }
        if (StringUtils.isNotEmpty(value)) {
            return value;
        }

        return "-";
    }

    public String getLastUpdate() {
        return lastUpdateDisplay;
    }

    public int getLastUpdateInteger() {
        return lastUpdateTime;
    }

    public String getPercentageDailyDifference() {
        return dailyChangePercentageString;
    }

    public float getPercentageRate() {
        return percentageRate;
    }

    public float getPercentageTier() {
        return percentageTier;
    }

    public int getPriority() {
        return priority;
    }

    public ValueDirection getUpdateDirection() {
        return updateDirection;
    }

    public boolean hasSignalData() {
        return hasSignalData;
    }

    public boolean isDelayed() {
        return isDelayed;
    }

    public boolean isUpdateStatusChanged() {
        return isUpdateStatusChanged;
    }

    public boolean isUpdated() {
        return isUpdated;
    }

    /**
     * Adds only keys that are not already present, so existing values win; does nothing if dataMap
     * is null.
     */
    public void mergeIfNotContains(Map<String, String> data) {
        if (dataMap != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                if (!dataMap.containsKey(entry.getKey())) {
                    dataMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
    }

    public void setData(String key, String value) {
        if (dataMap != null) {
            dataMap.put(key, value);
        }
    }

    public void setHasSignalData(boolean hasSignalData) {
        this.hasSignalData = hasSignalData;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }


    @Override
    public String toString() {
        return super.toString();
    }




    public void updateDataFromJSONObject(JSONObject jsonObject) {
        if (dataMap == null) {
            dataMap = new HashMap<>();
        }

        // The previous isUpdated is kept so isUpdateStatusChanged can be raised when this call
        // flips it.
        boolean updatedStatusBefore = isUpdated;
        Iterator<String> iterator = jsonObject.keys();

        // TODO: Bu kodun modul bağımsız hale getirilmesi gerekiyor. Hard coding.
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = jsonObject.optString(key, "");

            dataMap.put(key, value);
        }

        // A missing "rtp" counts as false, which leaves the item marked delayed.
        isDelayed = !jsonObject.optBoolean("rtp", false);

        if (jsonObject.has("las")) {

            double oldLast = last;
            int oldLastUpdateTime = lastUpdateTime;

            lastUpdateDisplay = jsonObject.optString("clo", "-");
            String rawLastString = jsonObject.optString("las", "0");

            last = FNumber.parse(rawLastString).getValue();
            dailyChangePercentageString = jsonObject.optString("pdd", "-");
            dailyChangeString = jsonObject.optString("ddi", "-");

            // dailyChange parses "pdd" when it is present, else "ddi", else "0". For example, pdd
            // "-" with ddi "1,25" parses "1,25".
            String rawValue = "-".equals(dailyChangePercentageString) ? ("-".equals(dailyChangeString) ? "0" : dailyChangeString) : dailyChangePercentageString;

            dailyChange = FNumber.parse(rawValue).getValue();
            // The time is "clo" with colons dropped and dashes turned to zeros, so "14:35:20"
            // gives 143520 and "-" or a missing key gives 0. Any other non-digit makes parseInt
            // throw NumberFormatException.
            int newUpdateTime = Integer.parseInt(jsonObject.optString("clo", "0").replace(":", "").replace("-", "0"));
            lastUpdateTime = newUpdateTime;
            // The first update (updateCount 0) never counts as a change. Later, a time greater
            // than the previous one sets isUpdated, and this branch never clears it. Once
            // isUpdated is set, the direction is recomputed by comparing last with the old price.
            if (updateCount > 0) {
                if (newUpdateTime > oldLastUpdateTime) {
                    isUpdated = true;
                }
                if (isUpdated) {
                    if (last < oldLast) {
                        updateDirection = ValueDirection.NEGATIVE;
                    } else if (last > oldLast) {
                        updateDirection = ValueDirection.POSITIVE;
                    } else {
                        updateDirection = ValueDirection.NEUTRAL;
                    }
                }
            } else {
                isUpdated = false;
                updateDirection = ValueDirection.NEUTRAL;
            }
            // The direction follows the sign of dailyChange, and zero is neutral.
            if (dailyChange > 0) {
                dailyChangeDirection = ValueDirection.POSITIVE;
            } else if (dailyChange < 0) {
                dailyChangeDirection = ValueDirection.NEGATIVE;
            } else {
                dailyChangeDirection = ValueDirection.NEUTRAL;
            }
        } else {
            // Without "las" the price fields keep their values; only the display time changes and
            // isUpdated is cleared.
            lastUpdateDisplay = jsonObject.optString("clo", "-");
            updateNoData();
        }

        // Only raised here; this method never sets it back to false.
        if (isUpdated != updatedStatusBefore) {
            isUpdateStatusChanged = true;
        }

        updateCount++;
    }

    public void updateNoData() {
        isUpdated = false;
    }

    public static SymbolDataItem createFromJSONObject(JSONObject jsonObject, int priority, boolean updateDataWhenCreating) {
        return new SymbolDataItem(jsonObject, priority, updateDataWhenCreating);
    }

    /**
     * super builds the base symbol from the same JSON. dataMap starts null here and is created by
     * updateDataFromJSONObject. With updateDataWhenCreating true, updateCount starts at 1, so the
     * first update already sets isUpdated when "clo" gives a time above 0, such as "09:30:00".
     */
    private SymbolDataItem(JSONObject jsonObject, int priority, boolean updateDataWhenCreating) {
        super(jsonObject);
        if (updateDataWhenCreating) {
            this.updateCount = 1;
        } else {
            this.updateCount = 0;
        }
        this.updateDirection = ValueDirection.NEUTRAL;
        this.priority = priority;
        updateDataFromJSONObject(jsonObject);
    }

    /**
     * Copies the base symbol and resets all quote state, with "-" as the display time; isDelayed
     * keeps its default of true.
     */
    public SymbolDataItem(Symbol symbol, int priority) {
        super(symbol);
        this.priority = priority;
        this.last = 0;
        this.lastUpdateTime = 0;
        this.dailyChangePercentageString = "";
        this.dailyChange = 0;
        this.dailyChangeString = "";
        this.updateCount = 0;
        this.lastUpdateDisplay = "-";
        this.isUpdated = false;
        this.isUpdateStatusChanged = false;
        this.updateDirection = ValueDirection.NEUTRAL;
        this.dailyChangeDirection = ValueDirection.NEUTRAL;
        this.dataMap = new HashMap<>();
    }

}
