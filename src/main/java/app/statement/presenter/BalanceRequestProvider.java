/*
 * Fetches the balance request from the module for StatementComponent and turns a null result into
 * a NullPointerException instead of passing it on.
 */
package app.statement.presenter;

import app.financials.request.IncomeStatementRequest;

public final class BalanceRequestProvider {
  public static IncomeStatementRequest provideBalanceRequest(StatementModule instance) {
    IncomeStatementRequest request = instance.provideBalanceRequest();
    dagger.internal.Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
