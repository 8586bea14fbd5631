/*
 * Creates a bare DepthRequest through its protected constructor; its fields are injected
 * afterwards.
 */
package seldalix.request;

public final class DepthRequestModule {
    public static DepthRequest createDepthRequest() {
        return new DepthRequest();
    }
}
