/*
 * Holds string display values plus the state needed to detect changes between successive updates.
 * update(RalriRaData) copies the type, the time and the "buy" and "sel" values from a RalriRaData.
 * update(JSONObject) takes the "las", "pdd" and "ddi" strings, derives directions from their
 * parsed numbers, and compares the new time and number with those saved on the previous call.
 * beforeLast and beforeUpdate carry that previous state between calls, with -1 meaning nothing has
 * been recorded yet.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.number.NumberUtilities;

import org.json.JSONObject;

public class RalriRaBasicData {
    protected double beforeLast;

    protected int beforeUpdate;

    protected boolean isUpdated;

    protected int type;

    protected String lastPrice;

    protected ValueDirection updateDirection;

    protected String dailyDifferencePercentage;

    protected String dailyDifference;

    protected ValueDirection dailyChangeDirection;

    protected String time;

    protected String buyPrice;

    protected String sellPrice;


    /**
     * Every string starts as the "-" placeholder, and -1 in beforeLast and beforeUpdate marks that
     * no update(JSONObject) call has run yet.
     */
    public RalriRaBasicData() {
        beforeLast = -1.0F;
        beforeUpdate = -1;
        type = 0;
        lastPrice = "-";
        dailyDifferencePercentage = "-";
        dailyDifference = "-";
        time = "-";
        buyPrice = "-";
        sellPrice = "-";
        updateDirection = ValueDirection.NEUTRAL;
        dailyChangeDirection = ValueDirection.NEUTRAL;
        isUpdated = false;
    }


    public double getBeforeLast() {
        return beforeLast;
    }


    public int getBeforeUpdate() {
        return beforeUpdate;
    }


    public String getBuyPrice() {
        return buyPrice;
    }


    public ValueDirection getDailyChangeDirection() {
        return dailyChangeDirection;
    }


    public String getDailyDifference() {
        return dailyDifference;
    }


    public String getDailyDifferencePercentage() {
        return dailyDifferencePercentage;
    }


    public String getLastPrice() {
        return lastPrice;
    }


    public String getSellPrice() {
        return sellPrice;
    }


    public String getTime() {
        return time;
    }


    public int getType() {
        return type;
    }


    public ValueDirection getUpdateDirection() {
        return updateDirection;
    }


    public boolean isUpdated() {
        return isUpdated;
    }


    /**
     * The result depends on state left by the earlier call. On the first call beforeLast is -1, so
     * it is seeded with the new number and directionBetween compares that number with itself, and
     * isUpdated is false because beforeUpdate is still -1.
     */
    public void update(JSONObject jSONObject) {
        lastPrice = jSONObject.optString("las");
        dailyDifferencePercentage = jSONObject.optString("pdd");
        dailyDifference = jSONObject.optString("ddi");
        dailyChangeDirection = ValueDirection.signOf(FNumber.parse(dailyDifference).getValue());
        updateDirection = ValueDirection.signOf(FNumber.parse(dailyDifference).getValue());
        double d = FNumber.parse(lastPrice).getValue();
        double d2 = beforeLast;
        if (d2 == -1.0D) {
            beforeLast = d;
        }
        // Whatever the signOf call above stored in updateDirection is replaced here by the
        // direction from the previous parsed "las" number to the new one.
        updateDirection = ValueDirection.directionBetween(beforeLast, d);
        beforeLast = d;
        // time is "HH:mm:ss"-like; separators are stripped and "-" placeholders become zeros
        int i = NumberUtilities.toInt(time.replace(":", "").replace("-", "0"));
        // time is not set by this method; it holds whatever update(RalriRaData) last copied.
        // isUpdated becomes true only when an earlier time was recorded and differs. For example,
        // 101500 followed by 101530 gives true, while the same value twice gives false.
        if (beforeUpdate != -1 && beforeUpdate != i) {
            isUpdated = true;
        } else {
            isUpdated = false;
        }
        beforeUpdate = i;
        dailyChangeDirection = ValueDirection.signOf(FNumber.parse(dailyDifference).getValue());
    }


    /**
     * An absent or empty "buy" or "sel" entry arrives as "-", because getValue substitutes the
     * placeholder, so these fields never receive null from here.
     */
    public void update(RalriRaData ralriRaData) {
        type = ralriRaData.getType();
        time = ralriRaData.getSubTitle();
        buyPrice = ralriRaData.getValue("buy");
        sellPrice = ralriRaData.getValue("sel");
    }
}
