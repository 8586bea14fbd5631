package seldalix.request;

public final class TradesRequestModule implements f.a.a {
    public static TradesRequest createTradesRequest() {
        return new TradesRequest();
    }
}
