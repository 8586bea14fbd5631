package app.statement.presenter;

import app.financials.request.IncomeStatementRequest;

import f.a.a;

public final class IncomeRequestProvider implements a {
  public static IncomeStatementRequest provideIncomeRequest(StatementModule instance) {
    IncomeStatementRequest request = instance.provideIncomeRequest();
    dagger.internal.Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
