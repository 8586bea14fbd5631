/*
 * Creates a bare IncomeStatementRequest; IncomeStatementProvider sets its fields afterwards.
 */
package app.financials.request;

public final class IncomeStatementRequestFactory {
  public static IncomeStatementRequest create() {
    return new IncomeStatementRequest();
  }
}
