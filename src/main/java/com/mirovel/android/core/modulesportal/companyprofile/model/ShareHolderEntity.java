/*
 * One shareholder row of a company profile, with name, amount and percentage as strings. create
 * parses a single "|"-separated segment, and the setters allow the values to be edited later.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

public class ShareHolderEntity {

    protected String amount;
    protected String name;
    protected String percentage;

    @SuppressWarnings("WeakerAccess")
    protected ShareHolderEntity() {
        // Hide ctor
    }

    public static ShareHolderEntity create(String content) {
        return new ShareHolderEntity(content);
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
     * Only a segment with exactly three parts is accepted. "X|1000|25" fills all fields, while
     * "X|1000" leaves all three null, unlike PartnerEntity, which accepts two parts.
     */
    private ShareHolderEntity(String shareHolder) {
        String[] parts = shareHolder.split("\\|");
        if (parts.length == 3) {
            name = parts[0];
            amount = parts[1];
            percentage = parts[2];
        }
    }
}
