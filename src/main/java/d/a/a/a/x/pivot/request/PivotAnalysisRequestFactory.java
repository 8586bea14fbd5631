package d.a.a.a.x.pivot.request;

public final class PivotAnalysisRequestFactory implements f.a.a {
    public static PivotAnalysisRequest newInstance() {
        return new PivotAnalysisRequest();
    }
}
