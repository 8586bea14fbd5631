/*
 * Holds one row of a loan payment plan: a month label, the monthly amount, amount, interest rate,
 * KKDF and BSMV values and balance, plus an order number. JSON uses the same capitalised keys
 * ('Month', 'MonthlyAmount', 'KKDF' and so on) on both the read and write side. order is not part
 * of the JSON; it changes only through setOrder and is carried by the parcel wrapper.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentPlan {

    protected String month;

    protected double monthlyAmount;

    protected double amount;

    protected double interestRate;

    protected double kkdf;

    protected double bsmv;

    protected double balance;


    protected int order;

    /**
     * Protected, so code outside this package and subclasses obtains instances through
     * createFromJSON.
     */
    protected PaymentPlan() {

    }

    public static PaymentPlan createFromJSON(JSONObject jsonObject) throws JSONException {
        PaymentPlan paymentPlan = new PaymentPlan();
        paymentPlan.fromJSON(jsonObject);

        return paymentPlan;
    }

    /**
     * Every key is required; a missing one or a value that is not a number throws JSONException.
     * order is left unchanged, 0 on a new instance.
     */
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        this.month = jsonObject.getString("Month");
        this.monthlyAmount = jsonObject.getDouble("MonthlyAmount");
        this.amount = jsonObject.getDouble("Amount");
        this.interestRate = jsonObject.getDouble("InterestRate");
        this.kkdf = jsonObject.getDouble("KKDF");
        this.bsmv = jsonObject.getDouble("BSMV");
        this.balance = jsonObject.getDouble("Balance");
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public double getBsmv() {
        return bsmv;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public double getKkdf() {
        return kkdf;
    }

    public String getMonth() {
        return month;
    }

    public double getMonthlyAmount() {
        return monthlyAmount;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Neither fromJSON nor toJSON touch order, so this setter and parcelling are the only ways it
     * gets a value.
     */
    public void setOrder(int order) {
        this.order = order;
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();

        object
                .put("Month", month)
                .put("MonthlyAmount", monthlyAmount)
                .put("Amount", amount)
                .put("InterestRate", interestRate)
                .put("KKDF", kkdf)
                .put("BSMV", bsmv)
                .put("Balance", balance);


        return object;
    }


}
