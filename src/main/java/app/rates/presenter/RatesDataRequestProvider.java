/*
 * Gets the performance-analysis request from the module, which reads its delay from the property
 * store, and throws the Dagger null-check error if the result is null.
 */
package app.rates.presenter;

import d.a.a.a.x.performance.PerformanceAnalysisRequest;
import app.settings.PortalPropertyStore;

public final class RatesDataRequestProvider {

    public static PerformanceAnalysisRequest provideDataRequest(RatesModule module, PortalPropertyStore metaReader) {
        PerformanceAnalysisRequest request = module.createDataRequest(metaReader);
        dagger.internal.Preconditions.checkNotNull(request, "Cannot return null from a non-@Nullable @Provides method");
        return request;
    }
}
