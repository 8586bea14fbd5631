package app.profitloss.request;

import f.a.a;

public final class SymbolChangePercentageRequestFactory implements a {

  public static SymbolChangePercentageRequest create(int delay) {
    return new SymbolChangePercentageRequest(delay);
  }
}
