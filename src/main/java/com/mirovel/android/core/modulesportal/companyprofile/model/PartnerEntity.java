/*
 * One partner row of a company profile, with name, amount and percentage kept as strings. create
 * parses a single "|"-separated segment, and the setters allow the values to be changed
 * afterwards.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

public class PartnerEntity {

    protected String amount;
    protected String name;
    protected String percentage;

    @SuppressWarnings("WeakerAccess")
    protected PartnerEntity() {
        // Hide ctor
    }

    public static PartnerEntity create(String content) {
        return new PartnerEntity(content);
    }

    public String getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    public String getPercentage() {
        return percentage;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    /**
     * Splits on a literal "|", escaped because split takes a regex. "X|1000|25" sets all three
     * fields, while "X|1000" or "X|1000|" leaves percentage null. Any other part count leaves
     * every field null.
     */
    private PartnerEntity(String partner) {
        String[] parts = partner.split("\\|");
        if (parts.length == 3) {
            name = parts[0];
            amount = parts[1];
            percentage = parts[2];
        } else if (parts.length == 2) {
            name = parts[0];
            amount = parts[1];
        }
    }
}
