/*
 * Supplies the module's cash-flow request to StatementComponent; a null from the module becomes a
 * NullPointerException with a fixed message.
 */
package app.statement.presenter;

import app.financials.request.IncomeStatementRequest;

public final class CashFlowRequestProvider {
  public static IncomeStatementRequest provideCashFlowRequest(StatementModule instance) {
    IncomeStatementRequest request = instance.provideCashFlowRequest();
    dagger.internal.Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
