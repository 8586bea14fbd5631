/*
 * Gets the pivot request from the module and rejects null with a NullPointerException carrying the
 * given message, so the presenter never receives a missing request.
 */
package d.a.a.a.x.pivot.presenter;

import d.a.a.a.x.pivot.request.PivotAnalysisRequest;

import dagger.internal.Preconditions;

public final class PivotRequestProvidesFactory {
    public static PivotAnalysisRequest providePivotRequest(PivotAnalysisModule pivotAnalysisModule) {
        PivotAnalysisRequest createPivotRequest = pivotAnalysisModule.createPivotRequest();
        Preconditions.checkNotNull(createPivotRequest, "Cannot return null from a non-@Nullable @Provides method");
        return createPivotRequest;
    }
}
