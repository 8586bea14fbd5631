/*
 * Extends TradeStock with trading data: last, buy, sell, floor and ceiling prices, daily change,
 * depth levels, price steps and permission flags. On the JSON path the superclass reads the base
 * fields and then updateFromJSON fills the rest; updateFromJSON can be called again later to
 * refresh the same object. updateDepths and clearDepths edit a single depth list in place, and
 * getPriceNext and getPricePrevious step through the price list from PriceSteps.
 * TradeStockDetail$$Parcelable reads and writes these fields directly, so a field added here needs
 * matching code there.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel;
import com.mirovel.android.core.modulestrade.model.PriceSteps;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.number.NumberUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TradeStockDetail extends TradeStock {
    protected double buyPrice;
    protected TradePrice buyTradePrice;
    protected double ceilPrice;
    /**
     * Starts as NEUTRAL but is recomputed from dailyDifference on every updateFromJSON call.
     */
    protected ValueDirection dailyChangeDirection = ValueDirection.NEUTRAL;
    protected double dailyDifference;
    protected double dailyDifferencePercentage;
    /**
     * This stays the permission until a steps block with refresh set to true replaces it in
     * updateFromJSON, and nothing in this class sets it back.
     */
    protected ModulePermission depthPermission = ModulePermission.create(ModulePermissionType.DEPTH, false, true, "Derinlik hizmeti alabilece\u011finiz lisans\u0131n\u0131z bulunmamaktad\u0131r.", false, new HashMap<>(), new ArrayList<>());
    protected int depthSize = 0;
    protected double floorPrice;
    protected boolean hasDepth;
    protected boolean isInBist30;
    protected boolean isPermitted;
    protected double lastPrice;
    protected TradePrice lastTradePrice;
    protected String lastUpdate;
    protected PriceSteps priceSteps;
    protected double sellPrice;
    protected TradePrice sellTradePrice;
    protected String stockBistMarketCode;
    protected String stockMirovelMarketCode;
    protected String stockGroupType;
    /**
     * clearDepths and updateDepths empty and refill this same list object, so a reference taken
     * from getSeldaLixLevelList sees those changes.
     */
    protected List<SeldaLixLevel> seldaLixLevelList = new DefaultArrayList<>(SeldaLixLevel.EMPTY);
    protected String warning;

    protected TradeStockDetail() {
    }

    protected TradeStockDetail(String name, String description, String code, int digitCount, String cloudCode, String displayCode, String mobileCode, String searchCode) {
        super(name, description, code, digitCount, cloudCode, displayCode, mobileCode, searchCode);
    }

    protected TradeStockDetail(Symbol symbol) {
        super(symbol);
    }

    /**
     * The superclass reads the base symbol fields from json first, then updateFromJSON fills the
     * trading fields; either step may throw JSONException.
     */
    protected TradeStockDetail(JSONObject json) throws JSONException {
        super(json);
        updateFromJSON(json);
    }

    public static TradeStockDetail create(String name, String description, String code, int digitCount, String cloudCode, String displayCode, String mobileCode, String searchCode) {
        return new TradeStockDetail(name, description, code, digitCount, cloudCode, displayCode, mobileCode, searchCode);
    }

    public static TradeStockDetail createFromJSON(JSONObject json) throws JSONException {
        return new TradeStockDetail(json);
    }

    public static TradeStockDetail createFromSymbol(Symbol symbol) {
        return new TradeStockDetail(symbol);
    }

    /**
     * Unlike updateDepths with an empty list, this also sets hasDepth to false.
     */
    public void clearDepths() {
        this.depthSize = 0;
        this.seldaLixLevelList.clear();
        this.hasDepth = false;
    }

    public double getBuyPrice() {
        return this.buyPrice;
    }

    public TradePrice getBuyTradePrice() {
        return this.buyTradePrice;
    }

    public double getCeilPrice() {
        return this.ceilPrice;
    }

    public ValueDirection getDailyChangeDirection() {
        return this.dailyChangeDirection;
    }

    public double getDailyDifference() {
        return this.dailyDifference;
    }

    public double getDailyDifferencePercentage() {
        return this.dailyDifferencePercentage;
    }

    public ModulePermission getDepthPermission() {
        return this.depthPermission;
    }

    public SeldaLixLevel getFirstDepth() {
        return (this.seldaLixLevelList == null || this.seldaLixLevelList.size() == 0) ? SeldaLixLevel.EMPTY : this.seldaLixLevelList.get(0);
    }

    public double getFloorPrice() {
        return this.floorPrice;
    }

    public double getLastPrice() {
        return this.lastPrice;
    }

    public TradePrice getLastTradePrice() {
        return this.lastTradePrice;
    }

    public String getLastUpdate() {
        return this.lastUpdate;
    }

    /**
     * Returns a new empty list when no PriceSteps has been loaded, so callers can iterate on that
     * path without a null check.
     */
    public List<TradePrice> getPriceList() {
        return this.priceSteps != null ? this.priceSteps.getTradePriceList() : new ArrayList<>();
    }

    /**
     * Scans the whole list comparing getValue() with ==, so the last matching index wins, then
     * returns the entry after it. With prices A, B, C and an input matching B, C is returned; an
     * input matching C or nothing comes back unchanged, and null gives null.
     */
    public TradePrice getPriceNext(TradePrice price) {
        if (price == null) {
            return null;
        }
        if (getPriceList() != null && getPriceList().size() != 0) {
            int loc = -1;
            for (int i = 0; i < getPriceList().size(); i++) {
                if (getPriceList().get(i).getValue() == price.getValue()) {
                    loc = i;
                }
            }
            if (loc != -1) {
                loc++;
                if (loc < getPriceList().size() && loc >= 0) {
                    return getPriceList().get(loc);
                }
            }
        }
        return price;
    }

    /**
     * Mirrors getPriceNext one index back: with A, B, C an input matching B gives A, while one
     * matching A or nothing is returned as is.
     */
    public TradePrice getPricePrevious(TradePrice price) {
        if (price == null) {
            return null;
        }
        if (getPriceList() != null && getPriceList().size() != 0) {
            int loc = -1;
            for (int i = 0; i < getPriceList().size(); i++) {
                if (getPriceList().get(i).getValue() == price.getValue()) {
                    loc = i;
                }
            }
            if (loc != -1) {
                loc--;
                if (loc >= 0 && loc < getPriceList().size()) {
                    return getPriceList().get(loc);
                }
            }
        }
        return price;
    }

    public PriceSteps getPriceSteps() {
        return this.priceSteps;
    }

    public double getSellPrice() {
        return this.sellPrice;
    }

    public TradePrice getSellTradePrice() {
        return this.sellTradePrice;
    }

    public String getStockBistMarketCode() {
        return this.stockBistMarketCode;
    }

    public String getStockMirovelMarketCode() {
        return this.stockMirovelMarketCode;
    }

    public String getStockGroupType() {
        return this.stockGroupType;
    }

    public List<SeldaLixLevel> getSeldaLixLevelList() {
        return this.seldaLixLevelList;
    }

    public String getWarning() {
        return this.warning;
    }

    public boolean isHasDepth() {
        return this.hasDepth;
    }

    public boolean isInBist30() {
        return this.isInBist30;
    }

    public boolean isPermitted() {
        return this.isPermitted;
    }

    /**
     * A null or empty argument zeroes depthSize and empties the list but leaves hasDepth as it
     * was. Otherwise the entries are copied into the existing list, so later additions to or
     * removals from the argument list are not seen here, and hasDepth becomes true.
     */
    public void updateDepths(List<SeldaLixLevel> seldaLixLevels) {
        if (seldaLixLevels == null || seldaLixLevels.size() <= 0) {
            this.depthSize = 0;
            this.seldaLixLevelList.clear();
            return;
        }
        this.depthSize = seldaLixLevels.size();
        this.seldaLixLevelList.clear();
        this.seldaLixLevelList.addAll(seldaLixLevels);
        this.hasDepth = true;
    }

    /**
     * Can be called repeatedly on one object. Fields covered by an absent steps or indices block
     * keep their earlier values, but the three trimmed codes and isPermitted fall back to an empty
     * string or false when their keys are missing.
     */
    public void updateFromJSON(JSONObject json) throws JSONException {
        this.stockGroupType = json.optString("gco", "").trim();
        this.stockBistMarketCode = json.optString("sum", "").trim();
        this.stockMirovelMarketCode = json.optString("shm", "").trim();
        this.isPermitted = json.optBoolean("permitted", false);
        if (json.has("steps")) {
            JSONObject step = json.getJSONObject("steps");
            // optString without a fallback yields an empty string for a missing key.
            this.lastUpdate = step.optString("clo");
            this.warning = step.optString("warning");
            // digitCount must be set before the three TradePrice objects below, which are built
            // with it; a missing dco falls back to the string "3".
            this.digitCount = NumberUtilities.toInt(step.optString("dco", "3"));
            this.lastPrice = NumberUtilities.toDouble(step.optString("las", ""));
            this.buyPrice = NumberUtilities.toDouble(step.optString("buy", ""));
            this.sellPrice = NumberUtilities.toDouble(step.optString("sel", ""));
            this.floorPrice = NumberUtilities.toDouble(step.optString("flo", ""));
            this.ceilPrice = NumberUtilities.toDouble(step.optString("cei", ""));
            this.dailyDifferencePercentage = NumberUtilities.toDouble(step.optString("pdd", ""));
            this.dailyDifference = NumberUtilities.toDouble(step.optString("ddi", ""));
            this.lastTradePrice = TradePrice.create(this.lastPrice, this.digitCount.intValue());
            this.buyTradePrice = TradePrice.create(this.buyPrice, this.digitCount.intValue());
            this.sellTradePrice = TradePrice.create(this.sellPrice, this.digitCount.intValue());
            // PriceSteps is created once and then updated from each later steps object.
            if (this.priceSteps == null) {
                this.priceSteps = PriceSteps.create();
            }
            this.priceSteps.updateFromJSON(step);
            // A missing or false refresh leaves the current depthPermission untouched.
            if (step.optBoolean("refresh")) {
                this.depthPermission = ModulePermission.create(ModulePermissionType.DEPTH, true, true, "", false, new HashMap<>(), new ArrayList<>());
            }
        }
        // Restores a usable list when it is null, which the parcel reader produces for a list
        // written as -1.
        if (this.seldaLixLevelList == null) {
            this.seldaLixLevelList = new DefaultArrayList<>(SeldaLixLevel.EMPTY);
        }
        // isInBist30 is reset only when an indices array is present, then set if any entry equals
        // the code below; without the key the previous value stays.
        if (json.has("indices")) {
            // XU030 is the BIST 30 index code
            this.isInBist30 = false;
            JSONArray array = json.getJSONArray("indices");
            for (int i = 0; i < array.length(); i++) {
                if (array.getString(i).equals("XU030")) {
                    this.isInBist30 = true;
                }
            }
        }
        // This runs even without a steps block, so the direction then follows the previous
        // dailyDifference, which is 0 on a new object.
        this.dailyChangeDirection = ValueDirection.signOf(FNumber.of(this.dailyDifference).getValue());
    }
}
