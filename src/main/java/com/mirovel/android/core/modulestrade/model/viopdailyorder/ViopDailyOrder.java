/*
 * Carries one VIOP daily order's data and exposes it mostly through plain getters. Its fields are
 * protected and it has only a protected no-argument constructor, so ViopDailyOrder$$Parcelable in
 * the same package creates instances and fills fields directly. A few accessors derive values.
 * getDisplayCode falls back from the symbol's display code to code and then to an empty string.
 * getData and getValue look keys up in displayValues with "-" and "" defaults, and
 * getExecutedAmount converts the executed amount text through NumberUtilities.
 */
package com.mirovel.android.core.modulestrade.model.viopdailyorder;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType;
import com.mirovel.android.core.modulestrade.model.BuySellType;
import com.mirovel.android.core.modulestrade.model.TradePrice;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.number.NumberUtilities;

import d.a.a.a.y.text.StringUtils;

import java.util.Map;

public class ViopDailyOrder {
    protected String refNo;
    protected String cancelNote;
    protected String note;
    protected boolean pClose;
    protected String orderNo;
    protected BuySellType buySellType;
    protected String buySellTypeKey;
    protected String investmentUnitNumber;
    protected int amount;
    protected int remainingAmount;
    protected Symbol symbol;
    protected String code;
    protected TradePrice price;
    protected double cost;
    protected ViopOrderType orderType;
    protected ViopConditionType conditionType;
    protected String conditionContract;
    protected String conditionContractSerialCode;
    protected TradePrice conditionPrice;
    protected Symbol conditionSymbol;
    protected String focRefText;
    protected ViopValidityType validityType;
    protected FDate transactionEndDate;
    protected String customerName;
    protected String executedPrice;
    /**
     * Stored as text; getExecutedAmount returns the NumberUtilities.toInt conversion, and
     * getExecutedAmountString returns it unchanged.
     */
    protected String executedAmount;
    protected String executedCommissionAmount;
    protected String refText;
    protected String status;
    protected String statusCode;
    protected String brokerStatusCode;
    protected String displayName;
    protected FDate orderTime;
    protected FDate orderTransactionDate;
    protected String unitNumber;
    protected String channelCode;
    /**
     * May be null when the parcel carried the -1 marker, in which case getData and getValue throw
     * NullPointerException.
     */
    protected Map<String, String> displayValues;
    protected String lastProcessDate;
    protected boolean canModify;
    protected boolean canDelete;
    protected ViopPriceType priceType;
    protected String ownerChannelCode;
    protected String account;
    protected String board;
    protected boolean isAfterHourSession;
    protected String dealerCode;
    protected String orderAccountNo;

    /**
     * Every field starts at its Java default (null, 0, false) until the parcel reader or a
     * subclass assigns it.
     */
    protected ViopDailyOrder() {

    }

    public String getAccount() {
        return account;
    }

    public int getAmount() {
        return amount;
    }

    public String getBoard() {
        return board;
    }

    public String getBrokerStatusCode() {
        return brokerStatusCode;
    }

    public BuySellType getBuySellType() {
        return buySellType;
    }


    public String getBuySellTypeKey() {
        return buySellTypeKey;
    }

    public String getCancelNote() {
        return cancelNote;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getCode() {
        return code;
    }

    public String getConditionContract() {
        return conditionContract;
    }

    public String getConditionContractSerialCode() {
        return conditionContractSerialCode;
    }

    public TradePrice getConditionPrice() {
        return conditionPrice;
    }

    public Symbol getConditionSymbol() {
        return conditionSymbol;
    }

    public ViopConditionType getConditionType() {
        return conditionType;
    }

    public double getCost() {
        return cost;
    }

    public String getCustomerName() {
        return customerName;
    }
    /**
     * The looked-up value, which is null when the key is absent, is passed with "-" to
     * StringUtils.firstNonEmpty; a null displayValues map throws before that call.
     */
    public String getData(String lineBoxId) {
        return StringUtils.firstNonEmpty(displayValues.get(lineBoxId), "-");
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public String getDisplayCode() {
        // Each step is null- and empty-checked: a null symbol, or a symbol whose display code is
        // null or "", falls through to the code fallback; with symbol code "ABC" the result is
        // "ABC".
        return symbol != null && symbol.getDisplayCode() != null && !symbol.getDisplayCode().isEmpty() ? symbol.getDisplayCode() : getSymbolCodeFallback();
    }

    private String getSymbolCodeFallback() {
        // Never returns null: a null or empty code both give "".
        return code != null && !code.isEmpty() ? code : "";
    }

    public String getDisplayDescription() {
        // Unlike getDisplayCode, there is no null check here, so a null symbol throws
        // NullPointerException.
        return symbol.getDisplayDesc();
    }

    public String getDisplayName() {
        return displayName;
    }

    public Map<String, String> getDisplayValues() {
        return displayValues;
    }

    public int getExecutedAmount() {
        // The result for a null or non-numeric executedAmount is whatever NumberUtilities.toInt
        // returns for that input; use getExecutedAmountString to see the raw text.
        return NumberUtilities.toInt(executedAmount);
    }

    public String getExecutedAmountString() {
        return executedAmount;
    }

    public String getExecutedCommissionAmount() {
        return executedCommissionAmount;
    }

    public String getExecutedPrice() {
        return executedPrice;
    }

    public String getFocRefText() {
        return focRefText;
    }

    public String getInvestmentUnitNumber() {
        return investmentUnitNumber;
    }

    public boolean getIsAfterHourSession() {
        return isAfterHourSession;
    }

    public String getLastProcessDate() {
        return lastProcessDate;
    }

    public String getNote() {
        return note;
    }

    public String getOrderAccountNo() {
        return orderAccountNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public FDate getOrderTime() {
        return orderTime;
    }

    public FDate getOrderTransactionDate() {
        return orderTransactionDate;
    }

    public ViopOrderType getOrderType() {
        return orderType;
    }

    public String getOwnerChannelCode() {
        return ownerChannelCode;
    }

    public TradePrice getPrice() {
        return price;
    }

    public ViopPriceType getPriceType() {
        return priceType;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getRefText() {
        return refText;
    }

    public int getRemainingAmount() {
        return remainingAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public FDate getTransactionEndDate() {
        return transactionEndDate;
    }

    public String getUnitNumber() {
        return unitNumber;
    }

    public ViopValidityType getValidityType() {
        return validityType;
    }

    public String getValue(String lineBoxId) {
        // containsKey is checked before get, so a missing key gives "" while a key present with a
        // null value returns null.
        return displayValues.containsKey(lineBoxId) ? displayValues.get(lineBoxId) : "";
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanModify() {
        return canModify;
    }

    public boolean ispClose() {
        return pClose;
    }
}
