/*
 * Pairs the buy and sell entries of one depth row into display strings, update flags and hashes.
 * The two-entry constructor copies the texts from both SeldaLixEntry objects and then runs
 * validateResults, which turns blank values into "-" so screens get a printable string. The no-arg
 * constructor, also used by the parcel reader, starts every text at "-".
 */
package com.mirovel.android.core.modulesportal.seldalix.model;

import d.a.a.a.y.text.StringUtils;

public class SeldaLixLevel {

    /**
     * Shared placeholder with every text at "-", both update flags false and digitCount 0.
     */
    public static final SeldaLixLevel EMPTY = new SeldaLixLevel();
    protected String lastUpdateBuy;
    protected String lastUpdateSell;
    protected String amountBuy;
    protected String amountSell;
    protected String orderCountBuy;
    protected String orderCountSell;
    protected String valueBuy;
    protected String valueSell;
    protected long buyHash;
    protected long sellHash;
    protected boolean isBuyUpdated;
    protected boolean isSellUpdated;
    /**
     * Nullable; the no-arg constructor sets 0, while the two-entry constructor leaves it null and
     * also leaves buyHash and sellHash at 0.
     */
    protected Integer digitCount;

    protected SeldaLixLevel() {
        lastUpdateBuy = "-";
        lastUpdateSell = "-";
        amountBuy = "-";
        amountSell = "-";
        orderCountBuy = "-";
        orderCountSell = "-";
        valueBuy = "-";
        valueSell = "-";
        isBuyUpdated = false;
        isSellUpdated = false;
        digitCount = 0;
    }

    public String getAmountBuy() {
        return amountBuy;
    }

    public String getAmountSell() {
        return amountSell;
    }

    public String getLastUpdateBuy() {
        return lastUpdateBuy;
    }

    public String getLastUpdateSell() {
        return lastUpdateSell;
    }

    public String getOrderCountBuy() {
        return orderCountBuy;
    }

    public String getOrderCountSell() {
        return orderCountSell;
    }

    public String getValueBuy() {
        return valueBuy;
    }

    public String getValueSell() {
        return valueSell;
    }

    public boolean isBuyUpdated() {
        return isBuyUpdated;
    }

    public boolean isSellUpdated() {
        return isSellUpdated;
    }

    /**
     * Replaces each of the eight text fields that StringUtils.isEmptyOrNullLiteral flags with "-";
     * for example an empty lastUpdate taken from the "cl" field becomes "-". Hashes, flags and
     * digitCount are not touched.
     */
    protected void validateResults() {
        if (StringUtils.isEmptyOrNullLiteral(lastUpdateBuy)) {
            lastUpdateBuy = "-";
        }

        if (StringUtils.isEmptyOrNullLiteral(amountBuy)) {
            amountBuy = "-";
        }

        if (StringUtils.isEmptyOrNullLiteral(valueBuy)) {
            valueBuy = "-";
        }

        if (StringUtils.isEmptyOrNullLiteral(orderCountBuy)) {
            orderCountBuy = "-";
        }

        if (StringUtils.isEmptyOrNullLiteral(lastUpdateSell)) {
            lastUpdateSell = "-";
        }

        if (StringUtils.isEmptyOrNullLiteral(amountSell)) {
            amountSell = "-";
        }

        if (StringUtils.isEmptyOrNullLiteral(valueSell)) {
            valueSell = "-";
        }

        if (StringUtils.isEmptyOrNullLiteral(orderCountSell)) {
            orderCountSell = "-";
        }

    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Buy texts come from buy and sell texts from sell; the quantity text feeds the order-count
     * fields and the price text feeds the value fields. Both arguments must be non-null.
     */
    public SeldaLixLevel(SeldaLixEntry buy, SeldaLixEntry sell) {
        lastUpdateBuy = buy.getLastUpdate();
        lastUpdateSell = sell.getLastUpdate();
        amountBuy = buy.getAmountText();
        amountSell = sell.getAmountText();
        orderCountBuy = buy.getQuantityText();
        orderCountSell = sell.getQuantityText();
        valueBuy = buy.getPriceText();
        valueSell = sell.getPriceText();
        isBuyUpdated = buy.isUpdated();
        isSellUpdated = sell.isUpdated();
        validateResults();
    }
}
