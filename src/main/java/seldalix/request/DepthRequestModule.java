package seldalix.request;

public final class DepthRequestModule implements f.a.a {
    public static DepthRequest createDepthRequest() {
        return new DepthRequest();
    }
}
