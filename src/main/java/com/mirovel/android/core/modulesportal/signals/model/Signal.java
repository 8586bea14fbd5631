/*
 * Holds one parsed signal record: createFromJSON fills every field from a JSON object, resolves
 * the Symbol through a SymbolStore and keeps a string copy of the top-level entries in dataMap,
 * after which the record is read through getters. The constructor is protected, so code outside
 * this package and its subclasses gets instances from createFromJSON. Signal$$Parcelable, in the
 * same package, also constructs instances and sets fields directly to carry them across parcels.
 * Only percent and symbol have setters.
 */
package com.mirovel.android.core.modulesportal.signals.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.date.FDate;

import app.settings.SymbolStore;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class Signal {
    /**
     * Each FDate field is built from a JSON value in seconds multiplied by 1000 into milliseconds.
     */
    protected FDate predictionTimeTo;
    protected FDate resistanceX0;
    protected FDate resistanceX1;
    protected FDate supportX0;
    protected FDate supportX1;
    protected int length;
    protected int timeZoneOffset;
    protected FDate predictionTimeFrom;
    protected int quality;
    protected int uniformity;
    protected int relevant;
    protected int demoMinuteDelay;
    /**
     * Taken from the nested OurFavourite object; stays 0.0 when that object is absent, unless
     * setPercent is called.
     */
    protected double percent;
    protected double predictionPriceTo;
    protected double resistanceY0;
    protected double resistanceY1;
    protected int volumeIncrease;
    /**
     * Resolved from symbolCode through SymbolStore during parsing; setSymbol can replace it later.
     */
    protected Symbol symbol;
    protected double supportY1;
    protected int completed;
    protected int democandledelay;
    /**
     * String form of every top-level JSON entry except OurFavourite; after unparceling it is null
     * if the writer's map was null.
     */
    protected Map<String, String> dataMap;
    protected String patternTypeLabel;
    protected String patternImageUrl;
    protected String trend;
    protected double supportY0;
    protected double stopLoss;
    protected int estimatedTimeInSeconds;
    protected String key;
    protected double targetPrice;
    protected String symbolCode;
    protected int interval;
    protected String patternType;
    protected int resultUID;
    /**
     * Read from the JSON key "symbol", while symbolCode comes from "symbolcode" and is the one
     * used to look up symbol.
     */
    protected String symbolKey;
    protected String type;
    protected int breakout;
    protected String pattern;
    protected FDate patternEndTime;
    protected int direction;
    protected int initialTrend;
    protected String clickThroughUrl;
    protected String sessionId;
    protected String exchange;
    protected int clarity;
    protected double preditionPriceFrom;
    /**
     * -1 when the JSON has no age key, whereas the other missing ints default to 0.
     */
    protected int age;

    protected Signal() {
    }

    /**
     * Builds a Signal from one JSON object. Missing keys fall back to org.json defaults: 0 for
     * ints and longs, NaN for doubles and an empty string for strings. age defaults to -1 instead.
     * The symbol lookup runs after the plain fields because it needs symbolCode already read.
     */
    public static Signal createFromJSON(SymbolStore symbolStore, JSONObject object) {
        Signal newObject = new Signal();
        newObject.democandledelay = object.optInt("democandledelay");
        newObject.symbolKey = object.optString("symbol");
        newObject.patternImageUrl = object.optString("patternimageurl");
        newObject.predictionPriceTo = object.optDouble("predictionpriceto");
        newObject.trend = object.optString("trend");
        newObject.pattern = object.optString("pattern");
        newObject.uniformity = object.optInt("uniformity");
        newObject.preditionPriceFrom = object.optDouble("predictionpricefrom");
        newObject.sessionId = object.optString("sessionid");
        // Times arrive in seconds and are scaled to milliseconds, so 1500 becomes 1500000; a
        // missing key passes 0 to FDate.fromMillisOrNull.
        newObject.predictionTimeTo = FDate.fromMillisOrNull(object.optLong("predictiontimeto") * 1000);
        newObject.resistanceX1 = FDate.fromMillisOrNull(object.optLong("resistancex1") * 1000);
        newObject.resistanceX0 = FDate.fromMillisOrNull(object.optLong("resistancex0") * 1000);
        newObject.supportX0 = FDate.fromMillisOrNull(object.optLong("supportx0") * 1000);
        newObject.demoMinuteDelay = object.optInt("demominutedelay");
        newObject.supportX1 = FDate.fromMillisOrNull(object.optLong("supportx1") * 1000);
        newObject.predictionTimeFrom = FDate.fromMillisOrNull(object.optLong("predictiontimefrom") * 1000);
        newObject.timeZoneOffset = object.optInt("timezoneoffset");
        newObject.patternEndTime = FDate.fromMillisOrNull(object.optLong("patternendtime") * 1000);
        newObject.resultUID = object.optInt("resultuid");
        newObject.direction = object.optInt("direction");
        newObject.stopLoss = object.optDouble("stoploss");
        newObject.symbolCode = object.optString("symbolcode");
        newObject.initialTrend = object.optInt("initialtrend");
        newObject.length = object.optInt("length");
        newObject.volumeIncrease = object.optInt("volumeincrease");
        newObject.completed = object.optInt("completed");
        newObject.quality = object.optInt("quality");
        newObject.relevant = object.optInt("relevant");
        newObject.resistanceY0 = object.optDouble("resistancey0");
        newObject.breakout = object.optInt("breakout");
        newObject.resistanceY1 = object.optDouble("resistancey1");
        newObject.clarity = object.optInt("clarity");
        newObject.supportY1 = object.optDouble("supporty1");
        newObject.clickThroughUrl = object.optString("clickthroughurl");
        newObject.supportY0 = object.optDouble("supporty0");
        newObject.exchange = object.optString("exchange");
        newObject.interval = object.optInt("interval");
        newObject.type = object.optString("_type");
        newObject.key = object.optString("_key");
        // _estimatedTime is stored as-is; unlike the timestamp fields, no unit conversion is
        // applied.
        newObject.estimatedTimeInSeconds = object.optInt("_estimatedTime");
        newObject.targetPrice = object.optDouble("_targetPrice");
        newObject.patternType = object.optString("_patternType");
        newObject.patternTypeLabel = object.optString("_patternTypeLabel");
        newObject.age = object.optInt("age", -1);

        // find symbol
        newObject.symbol = symbolStore.getSymbolByCode(newObject.symbolCode);

        // get percent
        if (object.has("OurFavourite")) {
            // Only the nested object's own percent key supplies percent; a top-level percent key
            // is ignored here.
            JSONObject innerObject = object.optJSONObject("OurFavourite");
            newObject.percent = innerObject.optDouble("percent");
        }

        // fill the data map
        newObject.dataMap = new HashMap<>();
        // Every top-level key, including ones already copied into fields, is stored as a string,
        // with nested objects or arrays kept as their JSON text through optString. Only
        // OurFavourite is left out.
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            if (!"OurFavourite".equals(key)) {
                newObject.dataMap.put(key, object.optString(key));
            }
        }
        return newObject;
    }

    public int getAge() {
        return age;
    }

    public int getBreakout() {
        return breakout;
    }

    public int getClarity() {
        return clarity;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public int getCompleted() {
        return completed;
    }

    /**
     *
     * @param key data key
     * @return never null
     */
    public String getData(String key) {
        // Absent keys give an empty string, so a stored empty value and a missing key look the
        // same to callers.
        if (dataMap.containsKey(key)) {
            return dataMap.get(key);
        } else {
            return "";
        }
    }

    /**
     * Returns the live map, so changes made by the caller show up in getData and in later
     * parceling.
     */
    public Map<String, String> getDataMap() {
        return dataMap;
    }

    public int getDemoMinuteDelay() {
        return demoMinuteDelay;
    }

    public int getDemocandledelay() {
        return democandledelay;
    }

    public int getDirection() {
        return direction;
    }

    public int getEstimatedTimeInSeconds() {
        return estimatedTimeInSeconds;
    }

    public String getExchange() {
        return exchange;
    }

    public int getInitialTrend() {
        return initialTrend;
    }

    public int getInterval() {
        return interval;
    }

    public String getKey() {
        return key;
    }

    public int getLength() {
        return length;
    }

    public String getPattern() {
        return pattern;
    }

    public FDate getPatternEndTime() {
        return patternEndTime;
    }

    public String getPatternImageUrl() {
        return patternImageUrl;
    }

    public String getPatternType() {
        return patternType;
    }

    public String getPatternTypeLabel() {
        return patternTypeLabel;
    }

    /**
     * 0.0 unless OurFavourite was present or setPercent was called; NaN if OurFavourite was
     * present without a percent key.
     */
    public double getPercent() {
        return percent;
    }

    public double getPredictionPriceTo() {
        return predictionPriceTo;
    }

    public FDate getPredictionTimeFrom() {
        return predictionTimeFrom;
    }

    public FDate getPredictionTimeTo() {
        return predictionTimeTo;
    }

    public double getPreditionPriceFrom() {
        return preditionPriceFrom;
    }

    public int getQuality() {
        return quality;
    }

    public int getRelevant() {
        return relevant;
    }

    public FDate getResistanceX0() {
        return resistanceX0;
    }

    public FDate getResistanceX1() {
        return resistanceX1;
    }

    public double getResistanceY0() {
        return resistanceY0;
    }

    public double getResistanceY1() {
        return resistanceY1;
    }

    public int getResultUID() {
        return resultUID;
    }

    public String getSessionId() {
        return sessionId;
    }

    public double getStopLoss() {
        return stopLoss;
    }

    public FDate getSupportX0() {
        return supportX0;
    }

    public FDate getSupportX1() {
        return supportX1;
    }

    public double getSupportY0() {
        return supportY0;
    }

    public double getSupportY1() {
        return supportY1;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public String getSymbolCode() {
        return symbolCode;
    }

    public String getSymbolKey() {
        return symbolKey;
    }

    public double getTargetPrice() {
        return targetPrice;
    }

    /**
     * Passed through from the JSON unchanged; createFromJSON does not apply it to any FDate field.
     */
    public int getTimeZoneOffset() {
        return timeZoneOffset;
    }

    public String getTrend() {
        return trend;
    }

    public String getType() {
        return type;
    }

    public int getUniformity() {
        return uniformity;
    }

    public int getVolumeIncrease() {
        return volumeIncrease;
    }

    /**
     * Overrides the value parsed from OurFavourite; the new value is carried through parceling
     * like any other field.
     */
    public void setPercent(double percent) {
        this.percent = percent;
    }

    /**
     * Replaces the Symbol resolved at parse time without changing symbolCode or symbolKey, so they
     * can disagree afterwards.
     */
    public void setSymbol(Symbol symbol) {
        this.symbol = symbol;
    }
}
