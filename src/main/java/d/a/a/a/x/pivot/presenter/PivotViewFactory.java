package d.a.a.a.x.pivot.presenter;

import dagger.internal.Preconditions;

import f.a.a;

public final class PivotViewFactory implements a {
    public static PivotAnalysisView provideView(PivotAnalysisModule pivotAnalysisModule) {
        PivotAnalysisView view = pivotAnalysisModule.getView();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
