/*
 * Contract for obtaining a ready IncomeStatementRequest, implemented by IncomeStatementProvider.
 */
package app.financials.request;

public interface IncomeStatementSupplier {
  IncomeStatementRequest get();
}
