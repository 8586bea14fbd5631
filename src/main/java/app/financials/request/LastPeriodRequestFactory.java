package app.financials.request;

import f.a.a;

public final class LastPeriodRequestFactory implements a {
  public static LastPeriodRequest create() {
    return new LastPeriodRequest();
  }
}
