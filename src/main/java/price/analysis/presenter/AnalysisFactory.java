package price.analysis.presenter;

import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysisParams;

import app.settings.AppInfo;
import dagger.internal.Preconditions;
import f.a.a;

public final class AnalysisFactory implements a {

  public static PriceAnalysisParams provideAnalysis(
      PriceAnalysisModule instance,
      AppInfo appInfo,
      int delay) {
    return Preconditions.checkNotNull(instance.createAnalysis(appInfo, delay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
