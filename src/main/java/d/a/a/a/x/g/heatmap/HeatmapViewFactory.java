/*
 * Returns the view held by HeatmapModule, throwing NullPointerException with this message if the
 * module holds none.
 */
package d.a.a.a.x.g.heatmap;

public final class HeatmapViewFactory {
    public static HeatmapView provideView(HeatmapModule heatmapModule) {
        HeatmapView view = heatmapModule.getView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
