/*
 * Creates a bare TradesRequest through its protected constructor; its fields are injected
 * afterwards.
 */
package seldalix.request;

public final class TradesRequestModule {
    public static TradesRequest createTradesRequest() {
        return new TradesRequest();
    }
}
