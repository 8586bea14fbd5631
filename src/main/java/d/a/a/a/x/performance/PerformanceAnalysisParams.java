/*
 * Holds the single int that the request provider passes on as the new request's delay.
 */
package d.a.a.a.x.performance;

public class PerformanceAnalysisParams {
    private int value;

    public PerformanceAnalysisParams(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
