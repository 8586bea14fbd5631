/*
 * Holds one stock order with its symbol, prices, amounts, dates, flags and a map of display
 * values, mostly read through getters. The Parcelable wrapper in the same package writes the
 * protected fields directly. Only setHasParent, setParentCode and updateFromLabel change an
 * instance through its methods. getDisplayCode prefers the symbol's display code and otherwise
 * builds one from shortName or code plus serialType. getData and getValue both look up
 * displayValues but differ for missing keys, and updateFromLabel replaces displayName with a label
 * looked up by shortName.
 */
package com.mirovel.android.core.modulestrade.model.stockdailyorder;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType;
import com.mirovel.android.core.modulestrade.model.BuySellType;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.utilities.date.FDate;

import app.labels.LabelStore;
import d.a.a.a.y.text.StringUtils;

import java.util.Map;

public class StockDailyOrder {

    protected Symbol symbol;
    protected String refNo;
    protected String code;
    protected TradePrice executedPrice;
    protected FDate endDate;
    protected String displayName;
    protected boolean canModify;
    protected String orderSellShort;
    protected int remainingAmount;
    protected boolean canModifyAmount;
    protected String sellShortCover;
    protected double executedVolume;
    protected String parentCode;
    protected TradePrice price;
    protected String accountNo;
    protected boolean canValidityMod;
    protected boolean canDelete;
    protected String aStatus;
    protected String sellShortType;
    protected String serialType;
    protected int amount;
    protected String imkbRefNo;
    protected BuySellType buySellType;
    protected FDate valor;
    protected int visibleAmount;
    protected int executedAmount;
    protected String orgRefNo;
    protected String chainRefNo;
    protected String chainOrgRefNo;
    protected double volume;
    /**
     * Set explicitly to false, which is also the Java default for a boolean field.
     */
    protected boolean isPeriodic = false;
    protected StockValidityType validityType;
    /**
     * Stays null unless the parcel wrapper fills it. getData and getValue call into it without a
     * null check, so they need it set.
     */
    protected Map<String, String> displayValues;
    protected boolean canModifyPrice;
    protected boolean canChain;


    protected StockOrderType stockOrderType;
    protected String shortName;
    protected FDate orderDate;
    protected FDate startDate;
    protected String status;
    protected String statusCode;
    protected boolean hasParent;

    public String getAccountNo() {
        return accountNo;
    }

    public int getAmount() {
        return amount;
    }

    public BuySellType getBuySellType() {
        return buySellType;
    }

    public String getChainOrgRefNo() {
        return chainOrgRefNo;
    }

    public String getChainRefNo() {
        return chainRefNo;
    }

    public String getCode() {
        return code;
    }

    /**
     * Passes the map value, or null for a missing key, together with "-" to
     * StringUtils.firstNonEmpty. getValue instead returns an empty string for a missing key.
     */
    public String getData(String s) {
        return StringUtils.firstNonEmpty(displayValues.get(s), "-");
    }

    public String getDisplayCode() {
        // A non-null but empty display code counts as missing. Example: with symbol null,
        // shortName "ABC" and serialType "B", the fallback gives "ABCB".
        if (symbol != null && symbol.getDisplayCode() != null && !symbol.getDisplayCode().isEmpty()) {
            return symbol.getDisplayCode();
        } else {
            return getSymbolCodeFallback();
        }
    }

    public String getDisplayDescription() {
        // Unlike getDisplayCode, this calls symbol without a null check, so symbol must be set.
        return symbol.getDisplayDesc();
    }

    public String getDisplayName() {
        return displayName;
    }

    public Map<String, String> getDisplayValues() {
        return displayValues;
    }

    public FDate getEndDate() {
        return endDate;
    }

    public int getExecutedAmount() {
        return executedAmount;
    }

    public TradePrice getExecutedPrice() {
        return executedPrice;
    }

    public double getExecutedVolume() {
        return executedVolume;
    }

    public String getImkbRefNo() {
        return imkbRefNo;
    }

    public FDate getOrderDate() {
        return orderDate;
    }

    public String getOrderSellShort() {
        return orderSellShort;
    }

    public String getOrgRefNo() {
        return orgRefNo;
    }

    public String getParentCode() {
        return parentCode;
    }

    public TradePrice getPrice() {
        return price;
    }

    public String getRefNo() {
        return refNo;
    }

    public int getRemainingAmount() {
        return remainingAmount;
    }

    public String getSellShortCover() {
        return sellShortCover;
    }

    public String getSellShortType() {
        return sellShortType;
    }

    public String getSerialType() {
        return serialType;
    }

    public String getShortName() {
        return shortName;
    }

    public FDate getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public StockOrderType getStockOrderType() {
        return stockOrderType;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public StockValidityType getValidityType() {
        return validityType;
    }

    public FDate getValor() {
        return valor;
    }

    public String getValue(String key) {
        // containsKey separates a key mapped to null, which returns null, from an absent key,
        // which returns "".
        if (displayValues.containsKey(key)) {
            return displayValues.get(key);
        } else {
            return "";
        }
    }

    public int getVisibleAmount() {
        return visibleAmount;
    }

    public double getVolume() {
        return volume;
    }

    public String getaStatus() {
        return aStatus;
    }

    public boolean isCanChain() {
        return canChain;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public boolean isCanModifyAmount() {
        return canModifyAmount;
    }

    public boolean isCanModifyPrice() {
        return canModifyPrice;
    }

    public boolean isCanValidityMod() {
        return canValidityMod;
    }

    public boolean isHasParent() {
        return hasParent;
    }

    public boolean isPeriodic() {
        return isPeriodic;
    }

    /**
     * Together with setParentCode, one of only two setters, so the parent link can be changed on
     * an existing order.
     */
    public void setHasParent(boolean hasParent) {
        this.hasParent = hasParent;
    }

    public void setParentCode(String s) {
        parentCode = s;
    }

    // Short name (or code) followed by the serial type, used when the symbol has no display code
    private String getSymbolCodeFallback() {
        StringBuilder stringbuilder = new StringBuilder();
        String s;
        // shortName wins over code when both are non-empty, and an empty or null string counts as
        // missing. Example: shortName null, code "XYZ" and serialType "" give "XYZ"; all three
        // missing give "".
        if (shortName != null && !shortName.isEmpty()) {
            s = shortName;
        } else if (code != null && !code.isEmpty()) {
            s = code;
        } else {
            s = "";
        }
        // append returns the same builder, so reassigning it changes nothing.
        stringbuilder = stringbuilder.append(s);
        if (serialType != null && !serialType.isEmpty()) {
            s = serialType;
        } else {
            s = "";
        }
        // serialType is appended directly, with no separator.
        return stringbuilder.append(s).toString();
    }

    public void updateFromLabel(LabelStore labelstore) {
        // A null store leaves displayName as it was. Otherwise displayName is overwritten with
        // whatever getLabel returns for shortName, even when shortName is null.
        if (labelstore != null) {
            displayName = labelstore.getLabel(shortName);
        }
    }
}
