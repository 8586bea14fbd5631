/*
 * Obtains the module's income request for StatementComponent and rejects a null result with a
 * NullPointerException carrying a fixed message.
 */
package app.statement.presenter;

import app.financials.request.IncomeStatementRequest;

public final class IncomeRequestProvider {
  public static IncomeStatementRequest provideIncomeRequest(StatementModule instance) {
    IncomeStatementRequest request = instance.provideIncomeRequest();
    dagger.internal.Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
