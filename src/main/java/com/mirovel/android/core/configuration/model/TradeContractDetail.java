/*
 * Holds the live trading view of a contract: buy, sell, last, floor and ceiling prices; a depth
 * list of SeldaLixLevel entries; a stepped list of valid trade prices; and a depth permission.
 * Instances come from the factory methods or the constructors, and updateFromJSON fills price data
 * from a "steps" object when one is present. updateFromJSON derives TradePrice objects and the
 * daily change direction from the parsed numbers. updateDepths and clearDepths keep depthSize and
 * hasDepth in line with the depth list. getPriceNext and getPricePrevious step through the price
 * list to move a chosen price up or down one tick.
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

import org.json.JSONException;
import org.json.JSONObject;

public class TradeContractDetail extends TradeContract {
    protected double buyPrice;// Alis fiyati
    protected double floorPrice;// Taban

    protected double ceilPrice;// Tavan

    protected String cashOrPhysical;//Fisikmi Yoksa Nakit mi


    protected boolean isPermitted;

    /**
     * Starts non-null so clearDepths and updateDepths can call clear and addAll without a null
     * check.
     */
    protected List<SeldaLixLevel> seldaLixLevelList = new DefaultArrayList<>(SeldaLixLevel.EMPTY);
    protected boolean hasDepth;

    protected double sellPrice;// Satis fiyati

    protected double dailyDifference;

    protected TradePrice buyTradePrice;
    protected TradePrice lastTradePrice;

    protected String lastUpdate;
    protected String warning;

    /**
     * Default depth permission with a fixed user-facing message. updateFromJSON swaps it for one
     * built with the second argument true and an empty message when steps carries refresh.
     */
    protected ModulePermission depthPermission = ModulePermission.create(ModulePermissionType.DEPTH, false, true,
            "Derinlik hizmeti alabilece\u011finiz lisans\u0131n\u0131z bulunmamaktad\u0131r.", false, new HashMap<>(),
            new ArrayList<>());

    /**
     * Size of the last list given to updateDepths, or 0 after clearDepths.
     */
    protected int depthSize = 0;

    protected double dailyDifferencePercentage;

    protected TradePrice sellTradePrice;

    protected PriceSteps priceSteps;

    /**
     * Stays NEUTRAL until updateFromJSON derives the direction from dailyDifference.
     */
    protected ValueDirection dailyChangeDirection = ValueDirection.NEUTRAL;

    protected double lastPrice;


    /**
     * No-arg constructor for the Parcelable reader in this package, which sets every field after
     * the initializers above have run.
     */
    protected TradeContractDetail() {
    }

    public static TradeContractDetail create(String code, String description, String clazz, int digitCount, String underlyingSecurity, String putOrCall, String strikePrice, String expireDate) {
        return new TradeContractDetail(code, description, clazz, digitCount, underlyingSecurity, putOrCall, strikePrice, expireDate);
    }

    public static TradeContractDetail createFromJSON(JSONObject jsonObject) throws JSONException {
        return new TradeContractDetail(jsonObject);
    }

    /**
     * Copies only what the TradeContract(Symbol) constructor takes. Price fields stay 0 and
     * priceSteps stays null, so getPriceList returns an empty list.
     */
    public static TradeContractDetail createFromSymbol(Symbol symbol) {
        return new TradeContractDetail(symbol);
    }

    /**
     * Resets all three pieces of depth state together so hasDepth never reports stale levels.
     */
    public void clearDepths() {
        depthSize = 0;
        seldaLixLevelList.clear();
        hasDepth = false;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public TradePrice getBuyTradePrice() {
        return buyTradePrice;
    }

    public String getCashOrPhysical() {
        return cashOrPhysical;
    }

    public double getCeilPrice() {
        return ceilPrice;
    }

    public ValueDirection getDailyChangeDirection() {
        return dailyChangeDirection;
    }

    public double getDailyDifference() {
        return dailyDifference;
    }

    public double getDailyDifferencePercentage() {
        return dailyDifferencePercentage;
    }

    public ModulePermission getDepthPermission() {
        return depthPermission;
    }

    /**
     * Returns SeldaLixLevel.EMPTY rather than null when the list is null or empty, so callers can
     * read the top level without checks.
     */
    public SeldaLixLevel getFirstDepth() {
        if (seldaLixLevelList == null || seldaLixLevelList.size() == 0) {
            return SeldaLixLevel.EMPTY;

        }
        return seldaLixLevelList.get(0);
    }

    public double getFloorPrice() {
        return floorPrice;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public TradePrice getLastTradePrice() {
        return lastTradePrice;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    /**
     * With no steps the result is a new empty list each call, so anything added to it is not kept.
     */
    public List<TradePrice> getPriceList() {
        if (priceSteps == null) {
            return new ArrayList<>();
        }
        return priceSteps.getTradePriceList();
    }

    /**
     * Scans the whole list and keeps the last index whose value equals the input's by ==, then
     * moves one step forward. With values [1.0, 1.1, 1.2], input 1.1 gives 1.2, while input 1.2,
     * an unmatched value or an empty list gives the input back. A null input gives null.
     */
    public TradePrice getPriceNext(TradePrice tradePrice) {
        if (tradePrice == null) return null;
        int found = -1;
        if (getPriceList() == null || getPriceList().size() == 0) return tradePrice;

        for (int i = 0; i < getPriceList().size(); i++) {
            if (getPriceList().get(i).getValue() == tradePrice.getValue()) {
                found = i;
            }
        }

        if (found != -1) {
            found++;
            if (found >= getPriceList().size() || found < 0) {
                return tradePrice;
            }
            return getPriceList().get(found);
        }
        return tradePrice;

    }

    /**
     * Same scan as getPriceNext, but it steps back one index. With values [1.0, 1.1, 1.2], input
     * 1.1 gives 1.0, and input 1.0 gives the input back because index -1 is out of range.
     */
    public TradePrice getPricePrevious(TradePrice tradePrice) {
        if (tradePrice == null) return null;
        int found = -1;
        if (getPriceList() == null || getPriceList().size() == 0) return tradePrice;

        for (int i = 0; i < getPriceList().size(); i++) {
            if (getPriceList().get(i).getValue() == tradePrice.getValue()) {
                found = i;
            }
        }

        if (found != -1) {
            found--;
            if (found < 0 || found >= getPriceList().size()) {
                return tradePrice;
            }
            return getPriceList().get(found);
        }
        return tradePrice;
    }

    public PriceSteps getPriceSteps() {
        return priceSteps;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public TradePrice getSellTradePrice() {
        return sellTradePrice;
    }

    public List<SeldaLixLevel> getSeldaLixLevelList() {
        return seldaLixLevelList;
    }

    public String getWarning() {
        return warning;
    }

    public boolean isHasDepth() {
        return hasDepth;
    }

    public boolean isPermitted() {
        return isPermitted;
    }

    /**
     * A non-empty list replaces the levels in place and sets hasDepth. A null or empty list clears
     * the levels and sets depthSize to 0 but leaves hasDepth as it was.
     */
    public void updateDepths(List<SeldaLixLevel> depthList) {
        if (depthList != null && depthList.size() > 0) {
            depthSize = depthList.size();
            this.seldaLixLevelList.clear();
            this.seldaLixLevelList.addAll(depthList);
            hasDepth = true;
        } else {
            depthSize = depthList == null ? 0 : depthList.size();
            this.seldaLixLevelList.clear();
        }
    }

    /**
     * All price fields change only when a "steps" object is present. cashOrPhysical and
     * dailyChangeDirection are recomputed on every call, even without steps.
     */
    public void updateFromJSON(JSONObject jsonObject) throws JSONException {

        if (jsonObject.has("steps")) {
            JSONObject symbolStep = jsonObject.getJSONObject("steps");
            this.lastUpdate = symbolStep.optString("clo");
            this.warning = symbolStep.optString("warning");
            // dco falls back to 3 decimal digits when absent; digitCount then sets the precision
            // of the three TradePrice objects below.
            this.digitCount = NumberUtilities.toInt(symbolStep.optString("dco", "3"));
            this.lastPrice = NumberUtilities.toDouble(symbolStep.optString("las", ""));
            this.floorPrice = NumberUtilities.toDouble(symbolStep.optString("flo", ""));
            this.ceilPrice = NumberUtilities.toDouble(symbolStep.optString("cei", ""));
            this.buyPrice = NumberUtilities.toDouble(symbolStep.optString("buy", ""));
            this.sellPrice = NumberUtilities.toDouble(symbolStep.optString("sel", ""));
            this.dailyDifferencePercentage = NumberUtilities.toDouble(symbolStep.optString("pdd", ""));
            this.dailyDifference = NumberUtilities.toDouble(symbolStep.optString("ddi", ""));

            // These must follow the parsing above because they are built from the freshly parsed
            // prices and digit count.
            this.lastTradePrice = TradePrice.create(lastPrice, digitCount.intValue());
            this.buyTradePrice = TradePrice.create(buyPrice, digitCount.intValue());
            this.sellTradePrice = TradePrice.create(sellPrice, digitCount.intValue());

            // Created on first use and then reused, so later calls update the same PriceSteps in
            // place.
            if (priceSteps == null) {
                priceSteps = PriceSteps.create();
            }

            priceSteps.updateFromJSON(symbolStep);
            if (symbolStep.optBoolean("refresh")) {
                depthPermission = ModulePermission.create(ModulePermissionType.DEPTH, true, true, "", false, new HashMap<>(), new ArrayList<>());
            }
        }
        // rty defaults to "c" when the key is missing.
        this.cashOrPhysical = jsonObject.optString("rty", "c");
        // Rebuilds the list if it is null, as it is after unparceling a detail whose list was
        // written as null.
        if (seldaLixLevelList == null) {
            seldaLixLevelList = new DefaultArrayList<>(SeldaLixLevel.EMPTY);
        }

        // The direction comes from the sign of dailyDifference. It uses the previous value when
        // this call had no steps object.
        this.dailyChangeDirection = ValueDirection.signOf(FNumber.of(dailyDifference).getValue());
    }

    @Override
    public void updateFromSymbol(Symbol symbol) {
        super.updateFromSymbol(symbol);
        if (symbol instanceof TradeContract) {
            this.underlyingSecurity = symbol.getUnderlyingSecurity();
            TradeContract contract = ((TradeContract) symbol);
            this.expireDate = contract.getExpireDate();
            this.board = symbol.getBoard();
            this.futureOpsiyonType = contract.getFutureOpsiyonType();

        }
    }

    public TradeContractDetail(String code, String description, String clazz, int digitCount, String underlyingSecurity, String putOrCall, String strikePrice, String expireDate) {
        super(code, description, clazz, digitCount, underlyingSecurity, putOrCall, strikePrice, expireDate);
    }

    /**
     * The parent constructor parses the shared fields first. updateFromJSON then overrides
     * digitCount when steps carries dco and fills in the price data.
     */
    protected TradeContractDetail(JSONObject jsonObject) throws JSONException {
        super(jsonObject);
        updateFromJSON(jsonObject);
    }

    public TradeContractDetail(Symbol security) {
        super(security);
    }


}
