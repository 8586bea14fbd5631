/*
 * Turns the module's createAnalysis result into request parameters; Preconditions.checkNotNull
 * throws a NullPointerException with the given message if the module returns null.
 */
package price.analysis.presenter;

import com.mirovel.android.core.modulesportal.priceanalysis.model.PriceAnalysisParams;

import app.settings.AppInfo;
import dagger.internal.Preconditions;

public final class AnalysisFactory {

  public static PriceAnalysisParams provideAnalysis(
      PriceAnalysisModule instance,
      AppInfo appInfo,
      int delay) {
    return Preconditions.checkNotNull(instance.createAnalysis(appInfo, delay), "Cannot return null from a non-@Nullable @Provides method");
  }
}
