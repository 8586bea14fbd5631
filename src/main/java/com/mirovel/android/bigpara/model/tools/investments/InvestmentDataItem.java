/*
 * Holds one portfolio row ready for display: the raw numbers for amount, last price, buy price,
 * total cost and gain/loss, plus text versions formatted once in the constructor. Amount, total
 * cost and both gain/loss figures show two decimals, while the last and buy prices use the
 * symbol's digit count. The owning list sets the row's share of total cost afterwards through
 * setPercentageInTotal.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.number.FNumber;

import java.math.BigDecimal;

public class InvestmentDataItem {

    /**
     * A shared zero-valued row built from Symbol.EMPTY and an empty close text. Its strings are
     * formatted the same way as any other row's.
     */
    public static InvestmentDataItem EMPTY = new InvestmentDataItem(Symbol.EMPTY, 0, 0, 0, 0, 0, 0,"");

    private Symbol symbol;
    private double amount; //adet
    private double last; //last price
    private double buyPrice; //maliyet
    private double totalCost; //toplam maliyet
    private double gainLoss; //kar/zarar
    private double gainLossPercentage; //kar/zarar yüzdesi
    private String amountString; //adet
    private String lastString;
    private String buyPriceString;
    private String totalCostString;
    private String gainLossString;
    private String gainLossPercentageString;
    private String closeString;
    private float percentageInTotal; //toplam gelir yüzdesi

    public InvestmentDataItem(Symbol symbol, double amount, double last, double
            buyPrice, double totalCost, double gainLoss, double gainLossPercentage, String close) {
        this.symbol = symbol;
        this.amount = amount;
        this.last = last;
        this.buyPrice = buyPrice;
        this.totalCost = totalCost;
        this.gainLoss = gainLoss;
        this.gainLossPercentage = gainLossPercentage;

        // Each value is formatted only here, so the String getters match the numbers as they were
        // given. The class has no setters for them, so the two cannot drift apart later.
        FNumber amountNumber = FNumber.of(amount);
        amountNumber.setDecimals(2);
        amountString = amountNumber.toString();
        FNumber lastNumber = FNumber.of(last);
        // Prices take their decimal count from the symbol, so a symbol with a digit count of 4
        // shows four decimals while amounts stay at two. The symbol must be non-null for this
        // call.
        lastNumber.setDecimals(symbol.getDigitCount());
        lastString = lastNumber.toString();
        FNumber buyPriceNumber = FNumber.of(buyPrice);
        buyPriceNumber.setDecimals(symbol.getDigitCount());
        buyPriceString = buyPriceNumber.toString();
        FNumber totalCostNumber = FNumber.of(totalCost);
        totalCostNumber.setDecimals(2);
        totalCostString = totalCostNumber.toString();
        FNumber gainLossNumber = FNumber.of(gainLoss);
        gainLossNumber.setDecimals(2);
        gainLossString = gainLossNumber.toString();
        FNumber gainLossPercentageNumber = FNumber.of(gainLossPercentage);
        gainLossPercentageNumber.setDecimals(2);
        gainLossPercentageString = gainLossPercentageNumber.toString();
        // The close text is kept exactly as passed in and has no numeric counterpart in this
        // class.
        closeString = close;
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountString() {
        return amountString;
    }

    public double getBuyPrice() {
        return buyPrice;
    }

    public String getBuyPriceString() {
        return buyPriceString;
    }

    public double getGainLoss() {
        return gainLoss;
    }

    public String getGainLossString() {
        return gainLossString;
    }

    public double getGainLossPercentage() {
        return gainLossPercentage;
    }

    public String getGainLossPercentageString() {
        return gainLossPercentageString;
    }

    public double getLast() {
        return last;
    }

    public String getLastString() {
        return lastString;
    }

    public String getCloseString() {
        return closeString;
    }

    public float getPercentageInTotal() {
        return percentageInTotal;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public double getTotalCost() {
        return totalCost;
    }

    public String getTotalCostString() {
        return totalCostString;
    }

    public void setPercentageInTotal(double percentageInTotal) {
        // new BigDecimal(double) takes the exact binary value before rounding to two places with
        // half-even. For example, 0.125 is exact and becomes 0.12, and 0.6666 becomes 0.67. The
        // field stays 0 until this method is called.
        BigDecimal bigDecimal = new BigDecimal(percentageInTotal);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        this.percentageInTotal = bigDecimal.floatValue();
    }

    @Override
    public String toString() {
        return "InvestmentDataItem{" +
                "symbol=" + symbol +
                ", amount=" + amount +
                ", last=" + last +
                ", buyPrice=" + buyPrice +
                ", totalCost=" + totalCost +
                ", gainLoss=" + gainLoss +
                ", gainLossPercentage=" + gainLossPercentage +
                ", amountString='" + amountString + '\'' +
                ", lastString='" + lastString + '\'' +
                ", buyPriceString='" + buyPriceString + '\'' +
                ", totalCostString='" + totalCostString + '\'' +
                ", gainLossString='" + gainLossString + '\'' +
                ", gainLossPercentageString='" + gainLossPercentageString + '\'' +
                ", percentageInTotal=" + percentageInTotal +
                '}';
    }
}
