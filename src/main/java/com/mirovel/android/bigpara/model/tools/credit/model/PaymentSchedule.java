/*
 * Groups a loan's month count, amount and interest with its list of payment plans, and is built
 * only through create.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import java.util.List;

public class PaymentSchedule {

    /**
     * Stored as given; nothing checks it against getPlanCount().
     */
    private int months;
    private double amount;
    private double interest;

    private List<PaymentPlan> plans;

    private PaymentSchedule(int months, double amount, double interest, List<PaymentPlan> plans) {
        this.months = months;
        this.amount = amount;
        this.interest = interest;
        // Keeps the caller's list itself, so later changes to that list show through getPlan and
        // getPlanCount.
        this.plans = plans;
    }

    public static PaymentSchedule create(int months, double amount, double interest, List<PaymentPlan> plans) {
        return new PaymentSchedule(months, amount, interest, plans);
    }

    public int getPlanCount() {
        return plans.size();
    }

    /**
     * index must lie in 0 to getPlanCount() - 1.
     */
    public PaymentPlan getPlan(int index) {
        return plans.get(index);
    }

    public int getMonths() {
        return months;
    }

    public double getAmount() {
        return amount;
    }

    public double getInterest() {
        return interest;
    }
}
