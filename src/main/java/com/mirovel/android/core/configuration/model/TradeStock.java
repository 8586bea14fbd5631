/*
 * Holds a tradable instrument as a Symbol plus trading details: a type, a gross-settlement flag, a
 * put/call marker, a strike price, an expiry date and a margin-free flag. Instances come from
 * static factories that wrap the protected constructors, from JSON with short keys, or by copying
 * a Symbol, and toJSON writes those short keys back. EMPTY is a shared sentinel built from
 * Symbol.EMPTY, and isEmpty treats it, null, or a missing or matching code as empty. The
 * no-argument constructor is the one the parcel reader uses before setting fields directly.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeStock extends Symbol {
    public static final TradeStock EMPTY = new TradeStock(Symbol.EMPTY);

    protected String type;

    protected boolean isGrossSettl;

    protected String putCall;

    protected Double strikePrice;

    protected FDate expireDate;

    protected boolean isFreeMargin;

    protected TradeStock() {
    }

    public static TradeStock create(String code, String riskLevel, String historicalCode, int digitCount, String groupId, String description, String serialCode, String searchDescription) {
        return new TradeStock(code, riskLevel, historicalCode, digitCount, groupId, description, serialCode, searchDescription);
    }

    public static TradeStock createFromJSON(JSONObject object) throws JSONException {
        return new TradeStock(object);
    }

    public static TradeStock createFromSymbol(Symbol symbol) {
        return new TradeStock(symbol);
    }

    /**
     * True for null, for the EMPTY instance itself, for a null or zero-length code, or for any
     * code equal to the sentinel's, so a copy of EMPTY also counts as empty.
     */
    public static boolean isEmpty(TradeStock providerSymbol) {
        return providerSymbol == null ||
                providerSymbol == EMPTY ||
                providerSymbol.code == null ||
                providerSymbol.code.length() == 0 ||
                providerSymbol.code.equals(EMPTY.getCode());
    }


    /**
     * Joins code and serial with a dot when both are non-empty, so "ABC" and "E" give "ABC.E"; if
     * both are non-null but either is empty it returns the code alone, and if either is null it
     * returns "".
     */
    public String getDisplay() {
        String displayCode = "";
        if (getCode() != null && getSerialCode() != null && getCode().length() > 0 && getSerialCode().length() > 0) {
            displayCode = getCode() + "." + getSerialCode();
        } else if (getCode() != null && getSerialCode() != null) {
            displayCode = getCode();
        }
        return displayCode;
    }

    public FDate getExpireDate() {
        return expireDate;
    }

    public String getPutCall() {
        return putCall;
    }

    public Double getStrikePrice() {
        return strikePrice;
    }

    public String getType() {
        return type;
    }

    public boolean isFreeMargin() {
        return isFreeMargin;
    }

    public boolean isGrossSettl() {
        return isGrossSettl;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        // Adds the same keys the JSON constructor reads; org.json drops a key put with null, so a
        // null strike price leaves no "stp" key and reads back as null.
        return super.toJSON().put("par", type).put("gse", isGrossSettl).put("poc", putCall).put("stp", strikePrice).put("exd", expireDate);
    }

    protected TradeStock(String code, String riskLevel, String historicalCode, int digitCount, String groupId, String description, String serialCode, String searchDescription) {
        super(code, riskLevel, historicalCode, digitCount, groupId, description, serialCode, searchDescription);
    }

    protected TradeStock(JSONObject object) throws JSONException {
        super(object);
        this.type = object.optString("par", "");
        this.isGrossSettl = object.optBoolean("gse", false);
        this.putCall = object.optString("poc", "");
        // isNull is true both for a missing key and for JSON null, so either gives a null strike
        // price instead of the NaN optDouble would return.
        this.strikePrice = object.isNull("stp") ? null : object.optDouble("stp");
        // optString yields "" when "exd" is absent, and that is passed to the parser as is, with
        // the pattern yyyyMMdd.
        this.expireDate = DateUtils.parseOrNull(object.optString("exd"), "yyyyMMdd");
        // The margin flag sits in a nested "steps" object; without it the field keeps its default
        // false, and getJSONObject throws if "steps" is present but not an object.
        if (object.has("steps")) {
            this.isFreeMargin = object.getJSONObject("steps").optBoolean("marginFree", false);
        }
    }

    protected TradeStock(Symbol symbol) {
        super(symbol);
    }
}
