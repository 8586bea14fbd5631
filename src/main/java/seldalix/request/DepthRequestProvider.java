/*
 * DepthRequestComponent implements this by returning a new injected request on each call.
 */
package seldalix.request;

public interface DepthRequestProvider {
    DepthRequest createRequest();
}
