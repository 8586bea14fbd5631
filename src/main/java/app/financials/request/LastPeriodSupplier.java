/*
 * Contract for obtaining a ready LastPeriodRequest, implemented by LastPeriodProvider.
 */
package app.financials.request;

public interface LastPeriodSupplier {
  LastPeriodRequest get();
}
