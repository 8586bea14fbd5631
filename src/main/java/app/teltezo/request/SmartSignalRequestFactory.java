package app.teltezo.request;

public final class SmartSignalRequestFactory implements f.a.a {
    public static SmartSignalRequest newInstance() {
        return new SmartSignalRequest();
    }
}
