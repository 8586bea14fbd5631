/*
 * Creates a bare request with the given delay; no dependencies are injected yet.
 */
package d.a.a.a.x.performance;

public final class PerformanceAnalysisRequestFactory {
    public static PerformanceAnalysisRequest newInstance(int i) {
        return new PerformanceAnalysisRequest(i);
    }
}
