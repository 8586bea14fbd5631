package app.financials.request;

import f.a.a;

public final class IncomeStatementRequestFactory implements a {
  public static IncomeStatementRequest create() {
    return new IncomeStatementRequest();
  }
}
