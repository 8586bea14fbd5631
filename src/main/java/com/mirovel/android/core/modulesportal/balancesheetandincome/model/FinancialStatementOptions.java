/*
 * Carries the request settings for a financial statement: its type, whether it is consolidated,
 * and which currency. The for* factories fix the type. The setters return this so calls can be
 * chained, as in forIncome().setCurrency(c).setConsolidated(true). When nothing is set, the
 * options are non-consolidated with an empty currency.
 */
package com.mirovel.android.core.modulesportal.balancesheetandincome.model;

public class FinancialStatementOptions {
    private boolean consolidated;
    private String currency;
    private Type type;

    public enum Type {
        BALANCE_SHEET,
        INCOME,
        CASH_FLOWS,
    }

    public FinancialStatementOptions(final Type type) {
        this.type = type;
        this.consolidated = false;
        this.currency = "";
    }

    public static FinancialStatementOptions forBalanceSheet() {
        return new FinancialStatementOptions(Type.BALANCE_SHEET);
    }

    public static FinancialStatementOptions forCashFlows() {
        return new FinancialStatementOptions(Type.CASH_FLOWS);
    }

    public static FinancialStatementOptions forIncome() {
        return new FinancialStatementOptions(Type.INCOME);
    }

    public String getCurrency() {
        return currency;
    }

    public Type getType() {
        return type;
    }

    public boolean isConsolidated() {
        return consolidated;
    }

    /**
     * Returns the same instance, so a chained call changes the receiver rather than a copy.
     */
    public FinancialStatementOptions setConsolidated(boolean consolidated) {
        this.consolidated = consolidated;

        return this;
    }

    public FinancialStatementOptions setCurrency(String currency) {
        this.currency = currency;

        return this;
    }
}
