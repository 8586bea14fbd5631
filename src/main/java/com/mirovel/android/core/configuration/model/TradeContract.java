/*
 * Models a tradable contract as a Symbol plus underlying security, expiry date, put/call, strike
 * price, board, future/option type, contract type and a free-margin flag. Instances come from the
 * JSON constructor, from the code-based factory or from a copy of a Symbol, and toJSON writes the
 * fields back under the same short keys the JSON constructor reads. Two comparators sort lists:
 * one by code, the other by future/option type, then a fixed priority of underlying securities,
 * then code. The underlyingSecurity and board fields hide Symbol fields of the same name, and the
 * getters here return the TradeContract values.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.number.NumberUtilities;

import d.a.a.a.y.text.StringProvider;
import d.a.a.a.y.text.TurkishStringComparator;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeContract extends Symbol {

    /**
     * Built on first use by getUnderlyingSecurityPriorityMap and then shared by every comparison;
     * read it only through that method.
     */
    private static Map<String, Integer> underlyingSecurityPriorityMap;

    /**
     * Shared blank instance that isEmpty compares against.
     */
    public static final TradeContract EMPTY = new TradeContract();
    public static final Comparator<TradeContract> ALPHABETIC_COMPARATOR = TurkishStringComparator.ofExtractor(new StringProvider<TradeContract>() {
        @Override
        public String getString(TradeContract object) {
            return object.getCode();
        }
    });
    /**
     * Orders first by futureOpsiyonType. Within one type, a larger priority sorts first, for
     * example XU030 (50) before GARAN (44). Securities not in the map count as 0, and equal
     * priorities fall back to code order.
     */
    public static final Comparator<TradeContract> USC_COMPARATOR = new Comparator<TradeContract>() {
        @Override
        public int compare(TradeContract o1, TradeContract o2) {
            if (o1.futureOpsiyonType.equals(o2.futureOpsiyonType)) {

                int index1 = 0;

                if (getUnderlyingSecurityPriorityMap().containsKey(o1.underlyingSecurity)) {
                    index1 = getUnderlyingSecurityPriorityMap().get(o1.underlyingSecurity);
                }

                int index2 = 0;

                if (getUnderlyingSecurityPriorityMap().containsKey(o2.underlyingSecurity)) {
                    index2 = getUnderlyingSecurityPriorityMap().get(o2.underlyingSecurity);
                }

                if (index1 == index2) {
                    return o1.getCode().compareTo(o2.getCode());
                }

                // The arguments are swapped, which reverses the order compareInts gives, so the
                // higher priority comes first if compareInts is ascending.
                return NumberUtilities.compareInts(index2, index1);
            }
            return o1.futureOpsiyonType.compareTo(o2.futureOpsiyonType);
        }
    };

    protected String underlyingSecurity;
    protected FDate expireDate;
    protected String putCall;
    protected Double strikePrice;
    protected String board;
    protected String futureOpsiyonType;
    protected String type;

    protected boolean isFreeMargin;

    /**
     * Only this constructor gives the fields non-null defaults. The code-based and Symbol-based
     * constructors leave the strings, expireDate and strikePrice null.
     */
    protected TradeContract() {
        underlyingSecurity = "";
        board = "";
        expireDate = null;
        futureOpsiyonType = "";
        type = "";
        putCall = "";
        // NaN marks the strike price as unset; toJSON leaves out a NaN value.
        strikePrice = Double.NaN;
    }

    public static TradeContract create(String code, String historicalCode, String groupId, int digitCount, String description, String serialCode, String searchDescription, String issuer) {
        return new TradeContract(code, historicalCode, groupId, digitCount, description, serialCode, searchDescription, issuer);
    }

    public static TradeContract createFromJSON(JSONObject json) throws JSONException {
        return new TradeContract(json);
    }

    public static TradeContract createFromSymbol(Symbol object) {
        return new TradeContract(object);
    }

    private static Map<String, Integer> getUnderlyingSecurityPriorityMap() {
        if (underlyingSecurityPriorityMap == null) {
            underlyingSecurityPriorityMap = new HashMap<>();
            underlyingSecurityPriorityMap.put("XU030", 50);
            underlyingSecurityPriorityMap.put("USD/TRL", 49);
            underlyingSecurityPriorityMap.put("EUR/TRL", 48);
            underlyingSecurityPriorityMap.put("EUR/USD", 47);
            underlyingSecurityPriorityMap.put("XAU/USD", 46);
            underlyingSecurityPriorityMap.put("XGLD", 45);
            underlyingSecurityPriorityMap.put("GARAN", 44);
            underlyingSecurityPriorityMap.put("TUPRS", 43);
            underlyingSecurityPriorityMap.put("THYAO", 42);
            underlyingSecurityPriorityMap.put("ISCTR", 41);
            underlyingSecurityPriorityMap.put("TCELL", 40);
            underlyingSecurityPriorityMap.put("SAHOL", 39);
            underlyingSecurityPriorityMap.put("AKBNK", 38);
            underlyingSecurityPriorityMap.put("YKBNK", 37);
            underlyingSecurityPriorityMap.put("EREGL", 36);
            underlyingSecurityPriorityMap.put("VAKBN", 35);
            underlyingSecurityPriorityMap.put("ELCBAS", 34);
            underlyingSecurityPriorityMap.put("COT_EGESTD1", 33);
            underlyingSecurityPriorityMap.put("WHT_POL", 32);
            underlyingSecurityPriorityMap.put("SASX-10,BA", 31);

        }
        return underlyingSecurityPriorityMap;
    }

    /**
     * optDouble gives NaN when the stp key is missing. isFreeMargin stays false unless the JSON
     * holds a steps object.
     */
    protected TradeContract(JSONObject json) throws JSONException {
        super(json);
        this.underlyingSecurity = json.optString("usc", "");
        this.expireDate = DateUtils.parseOrNull(json.optString("exd"), "yyyyMMdd");
        this.putCall = json.optString("poc", "");
        this.strikePrice = json.optDouble("stp");
        this.board = json.optString("brd", "");
        this.futureOpsiyonType = json.optString("fos", "");
        this.type = json.optString("par", "");
        if (json.has("steps")) {
            this.isFreeMargin = json.getJSONObject("steps").optBoolean("marginFree", false);
        }
    }

    public TradeContract(String code, String historicalCode, String groupId, int digitCount, String description, String serialCode, String searchDescription, String issuer) {
        super(code, historicalCode, groupId, digitCount, description, serialCode, searchDescription, issuer);
    }

    public TradeContract(Symbol symbol) {
        super(symbol);
    }

    /**
     * Treats null, a contract without a code, or one equal to EMPTY as having no contract.
     */
    public static boolean isEmpty(TradeContract contract) {
        return contract == null || contract.getCode() == null || EMPTY.equals(contract);
    }

    @Override
    public String getBoard() {
        return board;
    }

    public FDate getExpireDate() {
        return expireDate;
    }

    public String getFutureOpsiyonType() {
        return futureOpsiyonType;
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

    @Override
    public String getUnderlyingSecurity() {
        return underlyingSecurity;
    }

    public boolean isFreeMargin() {
        return isFreeMargin;
    }

    public void setType(String type) {
        this.type = type;
    }


    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject json = super.toJSON();
        json.put("usc", this.underlyingSecurity);
        json.put("exd", DateUtils.formatCompactDate(this.expireDate));
        json.put("brd", this.board);
        json.put("fos", this.futureOpsiyonType);
        json.put("par", this.type);
        json.put("poc", this.putCall);
        // A null, NaN or infinite strike price leaves out stp entirely, and reading it back with
        // optDouble gives NaN again.
        if (this.strikePrice != null && !this.strikePrice.isNaN() && !this.strikePrice.isInfinite()) {
            json.put("stp", this.strikePrice);
        }
        // Reuses any steps object that super.toJSON already added, so keys other than marginFree
        // are kept.
        JSONObject steps = json.optJSONObject("steps");
        if (steps == null) {
            steps = new JSONObject();
            json.put("steps", steps);
        }
        steps.put("marginFree", this.isFreeMargin);

        return json;
    }
}
