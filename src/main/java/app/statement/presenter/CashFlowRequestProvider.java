package app.statement.presenter;

import app.financials.request.IncomeStatementRequest;

import f.a.a;

public final class CashFlowRequestProvider implements a {
  public static IncomeStatementRequest provideCashFlowRequest(StatementModule instance) {
    IncomeStatementRequest request = instance.provideCashFlowRequest();
    dagger.internal.Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
