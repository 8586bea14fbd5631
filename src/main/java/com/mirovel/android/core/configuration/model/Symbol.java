/*
 * Holds one market symbol's identifiers, descriptions, alarm codes and price strings. It can be
 * built empty, from explicit values, from a short-key JSON object, or as a copy of another Symbol.
 * Where no value is supplied, the search fields are derived as slugs of the code, the description
 * and the display texts. After construction, updateFromLabel rewrites the display text from a
 * LabelStore, updateFromSymbol fills blank fields from a second instance, and updateForVertx may
 * swap the mobile code for the cloud code, which changes getIndex. toJSON writes the same short
 * keys that the JSON constructor reads.
 */
package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.Indexed;
import app.labels.LabelStore;
import d.a.a.a.y.text.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class Symbol implements Indexed {
    private static final String TAG = "Symbol";
    /**
     * Shared sentinel built by the no-arg constructor; isEmpty recognises it both by reference and
     * by its code.
     */
    public static final Symbol EMPTY = new Symbol();

    // cod
    protected String code;

    // gro
    protected String groupId;

    // lmi
    protected String searchMarketId;

    // dco
    protected Integer digitCount;

    // tke
    protected String mobileCode;

    // cl2
    protected String historicalCode;

    // cl3
    protected String cloudCode;

    // continousCode
    protected String continuousCode;

    // ser
    protected String serialCode;

    // def
    protected String description;

    // searchCode
    protected String searchCode;

    // searchDesc
    protected String searchDescription;

    // displayDesc
    protected String displayDesc;

    // displayCode
    protected String displayCode;

    /**
     * Read from JSON key aco, falling back to mobileCode; the explicit constructor takes it as its
     * last argument.
     */
    protected String priceAlarmCode;
    /**
     * Set equal to priceAlarmCode by the explicit and JSON constructors. toJSON writes it as nac,
     * a key the JSON constructor does not read back.
     */
    protected String newsAlarmCode;
    /**
     * Set equal to cloudCode by the explicit and JSON constructors, and written as nak by toJSON;
     * on load it is likewise derived rather than read.
     */
    protected String fcmNewsAlarmCode;

    // las
    protected String symbolLastPrice;

    // pdd
    protected String symbolDailyDifferencePercentage;


    // poc
    protected String putOrCall;

    // usc
    protected String underlyingSecurity;

    // brd
    protected String board;

    // iss
    protected String issuer;

    // rle
    protected String riskLevel;

    /**
     * Slug of the display code; the no-arg constructor leaves it null.
     */
    protected String searchDisplayCode;

    /**
     * Slug of the display description, recomputed by updateFromLabel.
     */
    protected String searchDisplayDescription;

    /**
     * Sets most text fields to empty strings and digitCount to 0, while issuer, riskLevel,
     * underlyingSecurity, board and both searchDisplay fields stay null. The Parcel reader uses
     * this constructor and then overwrites every instance field.
     */
    protected Symbol() {
        code = "";
        groupId = "";
        searchMarketId = "";
        digitCount = 0;
        mobileCode = "";
        historicalCode = "";
        cloudCode = "";
        continuousCode = "";
        serialCode = "";
        description = "";
        searchCode = "";
        searchDescription = "";
        displayDesc = "";
        displayCode = "";
        priceAlarmCode = "";
        newsAlarmCode = "";
        fcmNewsAlarmCode = "";
        symbolLastPrice = "";
        symbolDailyDifferencePercentage = "";
        putOrCall = "";
    }

    /**
     * The int digitCount is boxed, so this path never gives a null count. Display code, display
     * description and price alarm code come out empty. serialCode, continuousCode, the price
     * strings, putOrCall, underlyingSecurity, board, issuer and riskLevel stay null because the
     * chained constructor never assigns them.
     */
    public static Symbol create(String code, String groupId, String searchMarketId, int digitCount,
                                String mobileCode, String historicalCode, String cloudCode, String description) {
        return new Symbol(code, groupId, searchMarketId, digitCount, mobileCode, historicalCode, cloudCode, description, "");
    }

    public static Symbol createClone(Symbol symbol) {
        return new Symbol(symbol);
    }

    public static Symbol createFromJSON(final JSONObject json) throws JSONException {
        return new Symbol(json);
    }

    /**
     * The search slugs are computed here, once, from the matching inputs; nothing in this class
     * recomputes them when those inputs later change, apart from updateFromLabel and the copy
     * constructor's blank check.
     */
    protected Symbol(String code, String groupId, String searchMarketId, Integer digitCount,
                     String mobileCode, String historicalCode, String cloudCode, String description,
                     String displayCode, String displayDesc, String priceAlarmCode) {
        this.code = code;
        this.groupId = groupId;
        this.searchMarketId = searchMarketId;
        this.digitCount = digitCount;
        this.mobileCode = mobileCode;
        this.historicalCode = historicalCode;
        this.cloudCode = cloudCode;
        this.description = description;
        this.displayCode = displayCode;
        this.displayDesc = displayDesc;
        this.searchCode = StringUtils.toSlug(code);
        this.searchDescription = StringUtils.toSlug(description);
        this.searchDisplayCode = StringUtils.toSlug(displayCode);
        this.searchDisplayDescription = StringUtils.toSlug(displayDesc);
        this.priceAlarmCode = priceAlarmCode;
        this.newsAlarmCode = priceAlarmCode;
        this.fcmNewsAlarmCode = cloudCode;
    }

    protected Symbol(String code, String groupId, String searchMarketId, Integer
            digitCount, String mobileCode, String historicalCode, String cloudCode, String description) {
        this(code, groupId, searchMarketId, digitCount, mobileCode, historicalCode, cloudCode,
                description, "", "", "");
    }

    protected Symbol(String code, String groupId, String searchMarketId, Integer
            digitCount, String mobileCode, String historicalCode, String cloudCode, String description, String displayCode) {
        this(code, groupId, searchMarketId, digitCount, mobileCode, historicalCode, cloudCode,
                description, displayCode, "", "");
    }

    /**
     * Most missing keys fall back to empty strings. lmi falls back to the field itself, which is
     * still null at this point, so an absent lmi leaves searchMarketId null.
     */
    protected Symbol(final JSONObject json) {
        code = json.optString("cod", "");
        groupId = json.optString("gro", "");
        searchMarketId = json.optString("lmi", searchMarketId);
        // dco is parsed as a double and truncated. 2 or "2" gives 2, 2.9 gives 2, a non-numeric
        // value gives the fallback 0, and an absent key gives null, which getDigitCount later
        // reports as 3.
        digitCount = json.has("dco") ? Double.valueOf(json.optDouble("dco", 0)).intValue() : null;
        mobileCode = json.optString("tke", "");
        historicalCode = json.optString("cl2", "");
        cloudCode = json.optString("cl3", "");
        description = json.optString("def", "");
        serialCode = json.optString("ser", "");
        underlyingSecurity = json.optString("usc", "");
        board = json.optString("brd", "");
        // Must come after mobileCode is assigned, because that is its fallback. Without aco the
        // price alarm code equals the mobile code, which is the case updateForVertx looks for.
        priceAlarmCode = json.optString("aco", mobileCode);
        issuer = json.optString("iss", "");
        putOrCall = json.optString("poc", "");
        riskLevel = json.optString("rle", "");
        continuousCode = json.optString("continousCode", "");
        newsAlarmCode = priceAlarmCode;
        fcmNewsAlarmCode = cloudCode;
        displayCode = json.optString("displayCode", "");
        displayDesc = json.optString("displayDesc", "");
        // A present search key wins even when its value is empty; only an absent key triggers slug
        // derivation.
        searchCode = json.has("searchCode") ? json.optString("searchCode", "") : StringUtils.toSlug(code);
        searchDescription = json.has("searchDesc") ? json.optString("searchDesc", "") : StringUtils.toSlug(description);
        searchDisplayCode = json.has("searchDisplayCode") ? json.optString("searchDisplayCode", "") : StringUtils.toSlug(displayCode);
        searchDisplayDescription = json.has("searchDisplayDescription") ? json.optString("searchDisplayDescription", "") : StringUtils.toSlug(displayDesc);
        symbolLastPrice = json.optString("las", "");
        symbolDailyDifferencePercentage = json.optString("pdd", "");
    }

    /**
     * Copies through the getters, so a blank displayCode or displayDesc is copied as the code or
     * description it falls back to, and a null digitCount becomes 3.
     */
    protected Symbol(Symbol from) {
        code = from.getCode();
        groupId = from.getGroupId();
        searchMarketId = from.getSearchMarketId();
        digitCount = from.getDigitCount();
        mobileCode = from.getMobileCode();
        historicalCode = from.getHistoricalCode();
        cloudCode = from.getCloudCode();
        continuousCode = from.getContinuousCode();
        description = from.getDescription();
        serialCode = from.getSerialCode();
        searchCode = from.getSearchCode();
        searchDescription = from.getSearchDescription();
        underlyingSecurity = from.getUnderlyingSecurity();
        board = from.getBoard();
        displayCode = from.getDisplayCode();
        displayDesc = from.getDisplayDesc();
        searchDisplayCode = from.getSearchDisplayCode();
        searchDisplayDescription = from.getSearchDisplayDescription();
        priceAlarmCode = from.getPriceAlarmCode();
        newsAlarmCode = from.getNewsAlarmCode();
        fcmNewsAlarmCode = from.getFcmNewsAlarmCode();
        symbolLastPrice = from.getSymbolLastPrice();
        symbolDailyDifferencePercentage = from.getSymbolDailyDifferencePercentage();
        issuer = from.issuer;
        putOrCall = from.putOrCall;
        riskLevel = from.riskLevel;

        // Rebuilds missing search slugs from the copied code and description; the searchDisplay
        // slugs are not rebuilt.
        if (StringUtils.isEmptyOrNullLiteral(searchCode)) {
            searchCode = StringUtils.toSlug(code);
        }

        if (StringUtils.isEmptyOrNullLiteral(searchDescription)) {
            searchDescription = StringUtils.toSlug(description);
        }
    }

    /**
     * Accepts null. Null, the EMPTY sentinel, a null or zero-length code, or a code equal to
     * EMPTY's code all count as empty.
     */
    public static boolean isEmpty(Symbol symbol) {
        return symbol == null || symbol == EMPTY || symbol.code == null || symbol.code.length() == 0 || symbol.code.equals(EMPTY.getCode());
    }

    @Override
    public String toString() {
        return cloudCode;
    }

    /**
     * If the price alarm code still mirrors the mobile code, the mobile code is replaced by the
     * cloud code. For example, tke X, cl3 Y and no aco give mobileCode Y while priceAlarmCode
     * stays X. Because getIndex prefers mobileCode, this also changes the index.
     */
    public void updateForVertx() {
        if (StringUtils.isNotEmpty(cloudCode) && StringUtils.isNotEmpty(priceAlarmCode) && priceAlarmCode.equals(mobileCode)) {
            mobileCode = cloudCode;
        }
    }

    public String getBoard() {
        return board;
    }

    public String getCloudCode() {
        return cloudCode;
    }

    public String getCode() {
        return code;
    }

    public String getContinuousCode() {
        return continuousCode;
    }

    public String getDescription() {
        return description;
    }

    /**
     * digitCount can be null after the JSON or Parcel paths, and 3 is returned in that case;
     * toJSON writes this resolved value.
     */
    public int getDigitCount() {
        return this.digitCount == null ? 3 : this.digitCount;
    }

    /**
     * Falls back to code when displayCode is blank according to isEmptyOrNullLiteral.
     */
    public String getDisplayCode() {
        return StringUtils.isEmptyOrNullLiteral(displayCode) ? getCode() : displayCode;
    }

    public String getDisplayDesc() {
        return StringUtils.isEmptyOrNullLiteral(displayDesc) ? getDescription() : displayDesc;
    }

    public String getFcmNewsAlarmCode() {
        return fcmNewsAlarmCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getHistoricalCode() {
        return historicalCode;
    }

    /**
     * mobileCode when it is non-empty, otherwise cloudCode.
     */
    @Override
    public String getIndex() {
        return StringUtils.isNotEmpty(getMobileCode()) ? getMobileCode() : getCloudCode();
    }

    public String getIssuer() {
        return issuer;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public String getNewsAlarmCode() {
        return newsAlarmCode;
    }

    public String getPriceAlarmCode() {
        return priceAlarmCode;
    }

    public String getPutOrCall() {
        return putOrCall;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getSearchCode() {
        return searchCode;
    }

    public String getSearchDescription() {
        return searchDescription;
    }

    public String getSearchDisplayCode() {
        return searchDisplayCode;
    }

    public String getSearchDisplayDescription() {
        return searchDisplayDescription;
    }

    public String getSearchMarketId() {
        return searchMarketId;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public String getSymbolDailyDifferencePercentage() {
        return symbolDailyDifferencePercentage;
    }

    public String getSymbolLastPrice() {
        return symbolLastPrice;
    }

    public String getUnderlyingSecurity() {
        return underlyingSecurity;
    }

    public boolean isViop() {
        // Looks up the group by groupId and compares its base with GroupBase.VIOP by reference.
        final Group group = Group.getById(this.getGroupId());
        return group.getGroupBase() == GroupBase.VIOP;
    }

    /**
     * True when either display field is blank, which is the state updateFromLabel fills in.
     */
    public boolean needsLabelUpdate() {
        return StringUtils.isEmptyOrNullLiteral(displayCode) || StringUtils.isEmptyOrNullLiteral(displayDesc);
    }

    /**
     * A null store changes nothing. code and description must be non-null, since both are
     * dereferenced. The description label comes from section code plus -desc (code ABC uses
     * ABC-desc) and falls back to description. displayCode is whatever the store returns for code.
     * If it differs from code, its slug is prepended to searchCode. If displayDesc differs from
     * description, the slug of description itself is prepended to searchDescription.
     */
    public void updateFromLabel(LabelStore labels) {
        if (labels != null) {
            final String sectionKey = code + "-desc";
            if (labels.hasSection(sectionKey) && StringUtils.isNotEmpty(labels.getLabel(sectionKey))) {
                displayDesc = labels.getLabel(sectionKey);
            } else {
                displayDesc = description;
            }
            displayCode = labels.getLabel(code);

            if (!code.equals(displayCode)) {
                searchCode = StringUtils.toSlug(displayCode) + searchCode;
            }
            if (!description.equals(displayDesc)) {
                searchDescription = StringUtils.toSlug(description) + searchDescription;
            }
            searchDisplayCode = StringUtils.toSlug(displayCode);
            searchDisplayDescription = StringUtils.toSlug(displayDesc);
        }
    }

    /**
     * Uses the other symbol only as a fallback: each field keeps its value unless blank, and only
     * then takes the other's. Most fields count as blank when null or zero-length. displayDesc,
     * the searchDisplay fields and the two price strings use isEmptyOrNullLiteral instead, and
     * digitCount counts as blank only when null. A null argument changes nothing.
     */
    public void updateFromSymbol(final Symbol another) {
        if (another != null) {

            code = code != null && code.length() != 0 ? code : another.getCode();
            groupId = groupId != null && groupId.length() != 0 ? groupId : another.getGroupId();
            searchMarketId = searchMarketId != null && searchMarketId.length() != 0 ? searchMarketId : another.getSearchMarketId();
            mobileCode = mobileCode != null && mobileCode.length() != 0 ? mobileCode : another.getMobileCode();
            historicalCode = historicalCode != null && historicalCode.length() != 0 ? historicalCode : another.historicalCode;
            cloudCode = cloudCode != null && cloudCode.length() != 0 ? cloudCode : another.cloudCode;
            continuousCode = continuousCode != null && continuousCode.length() != 0 ? continuousCode : another.continuousCode;
            description = description != null && description.length() != 0 ? description : another.description;
            serialCode = serialCode != null && serialCode.length() != 0 ? serialCode : another.serialCode;
            digitCount = digitCount != null ? digitCount : another.digitCount;
            underlyingSecurity = underlyingSecurity != null && underlyingSecurity.length() != 0 ? underlyingSecurity : another.underlyingSecurity;
            board = board != null && board.length() != 0 ? board : another.board;
            // Takes the other's raw displayCode rather than its getter, so no fallback to the
            // other's code applies here.
            displayCode = displayCode != null && displayCode.length() != 0 ? displayCode : another.displayCode;
            displayDesc = StringUtils.isEmptyOrNullLiteral(displayDesc) ? another.displayDesc : displayDesc;
            priceAlarmCode = priceAlarmCode != null && priceAlarmCode.length() != 0 ? priceAlarmCode : another.priceAlarmCode;
            newsAlarmCode = newsAlarmCode != null && newsAlarmCode.length() != 0 ? newsAlarmCode : another.newsAlarmCode;
            fcmNewsAlarmCode = fcmNewsAlarmCode != null && fcmNewsAlarmCode.length() != 0 ? fcmNewsAlarmCode : another.fcmNewsAlarmCode;

            searchCode = searchCode != null && searchCode.length() != 0 ? searchCode : another.getSearchCode();
            searchDescription = searchDescription != null && searchDescription.length() != 0 ? searchDescription : another.getSearchDescription();
            searchDisplayCode = StringUtils.isEmptyOrNullLiteral(searchDisplayCode) ? another.getSearchDisplayCode() : searchDisplayCode;
            searchDisplayDescription = StringUtils.isEmptyOrNullLiteral(searchDisplayDescription) ? another.getSearchDisplayDescription() : searchDisplayDescription;

            this.symbolLastPrice = StringUtils.isEmptyOrNullLiteral(symbolLastPrice) ? another.getSymbolLastPrice() : symbolLastPrice;
            this.symbolDailyDifferencePercentage = StringUtils.isEmptyOrNullLiteral(symbolDailyDifferencePercentage) ? another.getSymbolDailyDifferencePercentage() : symbolDailyDifferencePercentage;

            issuer = issuer != null && issuer.length() != 0 ? issuer : another.getIssuer();
            putOrCall = putOrCall != null && putOrCall.length() != 0 ? putOrCall : another.getPutOrCall();
            riskLevel = riskLevel != null && riskLevel.length() != 0 ? riskLevel : another.getRiskLevel();
        }
    }

    /**
     * digitCount is written through getDigitCount as a string, so a null count goes out as "3" and
     * the JSON constructor reads it back as 3. nac and nak are written, but that constructor
     * derives those two fields instead of reading them.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("cod", this.code);
        json.put("gro", this.groupId);
        json.put("lmi", this.searchMarketId);
        json.put("dco", Integer.toString(getDigitCount()));
        json.put("tke", this.mobileCode);
        json.put("cl2", this.historicalCode);
        json.put("cl3", this.cloudCode);
        json.put("def", this.description);
        json.put("ser", this.serialCode);
        json.put("usc", this.underlyingSecurity);
        json.put("brd", this.board);
        json.put("searchCode", this.searchCode);
        json.put("searchDesc", this.searchDescription);
        json.put("displayCode", this.displayCode);
        json.put("displayDesc", this.displayDesc);
        json.put("searchDisplayCode", this.searchDisplayCode);
        json.put("searchDisplayDescription", this.searchDisplayDescription);
        json.put("aco", this.priceAlarmCode);
        json.put("nac", this.newsAlarmCode);
        json.put("nak", this.fcmNewsAlarmCode);
        json.put("las", this.symbolLastPrice);
        json.put("pdd", this.symbolDailyDifferencePercentage);
        json.put("iss", this.issuer);
        json.put("poc", this.putOrCall);
        json.put("rle", this.riskLevel);
        json.put("continousCode", this.continuousCode);

        return json;
    }
}
