/*
 * Holds a symbol with a profit or loss computed from a long and a short entity.
 */
package com.mirovel.android.core.modulesportal.profitlosscalculation2.model;

import com.mirovel.android.core.configuration.model.Symbol;

public class ProfitLoss2Result {
    protected Symbol symbol = Symbol.EMPTY;
    protected double profitLoss = 0;

    public static ProfitLoss2Result createFromEntities(Symbol symbol, ProfitLoss2Entity longEntity, ProfitLoss2Entity shortEntity, double quantity) {
        // Equals (long - short) * quantity; long 105, short 100, quantity 10 gives 1050 - 1000 =
        // 50, and a -1 default value enters unchanged.
        double profitLoss = (longEntity.getValue() * quantity) - (shortEntity.getValue() * quantity);

        ProfitLoss2Result profitLossResult = new ProfitLoss2Result();
        profitLossResult.symbol = symbol;
        profitLossResult.profitLoss = profitLoss;
        return profitLossResult;
    }

    public double getProfitLoss() {
        return profitLoss;
    }

    public Symbol getSymbol() {
        return symbol;
    }
}
