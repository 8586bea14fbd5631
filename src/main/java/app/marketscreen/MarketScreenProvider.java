/*
 * Supplies MarketScreen instances; MarketScreenFactory builds a new one per call.
 */
package app.marketscreen;

public interface MarketScreenProvider {

    MarketScreen get();
}
