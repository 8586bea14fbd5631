/*
 * Creates a bare pivot request with no dependencies injected yet.
 */
package d.a.a.a.x.pivot.request;

public final class PivotAnalysisRequestFactory {
    public static PivotAnalysisRequest newInstance() {
        return new PivotAnalysisRequest();
    }
}
