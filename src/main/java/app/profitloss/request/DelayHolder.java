/*
 * Carries the request delay into construction; SymbolChangeRequestInjector.get reads it for each
 * request it builds.
 */
package app.profitloss.request;

public class DelayHolder {
  private int delay;

  public DelayHolder(int delay) {
    this.delay = delay;
  }

  public int getDelay() {
    return delay;
  }
}
