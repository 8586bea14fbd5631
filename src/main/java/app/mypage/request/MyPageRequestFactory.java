/*
 * Static entry point that builds a MyPageRequest from its four dependencies through the protected
 * constructor, reachable here because both are in the same package.
 */
package app.mypage.request;

import app.symbols.SymbolSelector;
import app.settings.AppCache;
import app.settings.PortalPropertyStore;
import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;

public final class MyPageRequestFactory {
  public static MyPageRequest create(AppCache cache,
      PortalPropertyStore store, MarketSymbolList list, SymbolSelector selector) {
    return new MyPageRequest(cache, store, list, selector);
  }
}
