/*
 * Builds the My Page symbol list model from the app cache through the module, and throws with the
 * message if the module returns null.
 */
package app.mypage.request;

import app.settings.AppCache;
import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;
import dagger.internal.Preconditions;

public final class MyPageModelProvider {
  public static MarketSymbolList provideModel(MyPageModule module, AppCache cache) {
    MarketSymbolList provided = module.provideModel(cache);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
