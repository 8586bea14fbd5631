/*
 * Abstracts how a pivot analysis request is obtained; the request provider implements it.
 */
package d.a.a.a.x.pivot.request;

public interface PivotRequestSupplier {
    PivotAnalysisRequest get();
}
