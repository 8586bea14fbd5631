/*
 * Holds one side of one depth row as parsed numbers plus their display texts, with "-" meaning no
 * value; the parser in this package sets the fields directly.
 */
package com.mirovel.android.core.modulesportal.seldalix.model;

public class SeldaLixEntry {
    protected boolean updated = false;
    protected String key = "";
    protected String lastUpdate = "-";
    protected int amount = 0;
    protected double price = 0D;
    protected int quantity = 0;

    protected String priceText = "-";
    protected String amountText = "-";
    protected String quantityText = "-";

    /**
     * Sums the hashes of key, lastUpdate, priceText and amountText; quantityText is left out, so a
     * change in quantity alone keeps the same hash.
     */
    @Override
    public int hashCode() {
        return key.hashCode() + lastUpdate.hashCode() + priceText.hashCode() + amountText.hashCode();
    }

    protected SeldaLixEntry() {
        this.updated = false;
    }

    protected SeldaLixEntry(String Key) {
        this();
        this.key = Key;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getQuantityText() {
        return quantityText;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public boolean isUpdated() {
        return updated;
    }
}
