package d.a.a.a.x.performance;

public final class PerformanceAnalysisRequestFactory implements f.a.a {
    public static PerformanceAnalysisRequest newInstance(int i) {
        return new PerformanceAnalysisRequest(i);
    }
}
