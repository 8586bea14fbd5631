package app.statement.presenter;

import app.financials.request.LastPeriodRequest;

import f.a.a;

public final class OptionsRequestProvider implements a {
  public static LastPeriodRequest provideOptionsRequest(StatementModule instance) {
    LastPeriodRequest request = instance.provideOptionsRequest();
    dagger.internal.Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
    return request;
  }
}
