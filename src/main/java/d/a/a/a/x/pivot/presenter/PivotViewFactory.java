/*
 * Returns the module's view, throwing NullPointerException if it is null, so no presenter is built
 * without a view.
 */
package d.a.a.a.x.pivot.presenter;

import dagger.internal.Preconditions;

public final class PivotViewFactory {
    public static PivotAnalysisView provideView(PivotAnalysisModule pivotAnalysisModule) {
        PivotAnalysisView view = pivotAnalysisModule.getView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
