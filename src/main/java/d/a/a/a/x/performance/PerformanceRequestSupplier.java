/*
 * Abstracts how a performance analysis request is obtained; the request provider implements it.
 */
package d.a.a.a.x.performance;

public interface PerformanceRequestSupplier {
    PerformanceAnalysisRequest get();
}
