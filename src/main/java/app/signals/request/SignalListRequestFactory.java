package app.signals.request;

public final class SignalListRequestFactory implements f.a.a {
    public static SignalListRequest newInstance() {
        return new SignalListRequest();
    }
}
