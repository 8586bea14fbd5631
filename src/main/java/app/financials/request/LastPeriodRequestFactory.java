/*
 * Creates a bare LastPeriodRequest; LastPeriodProvider sets its fields afterwards.
 */
package app.financials.request;

public final class LastPeriodRequestFactory {
  public static LastPeriodRequest create() {
    return new LastPeriodRequest();
  }
}
