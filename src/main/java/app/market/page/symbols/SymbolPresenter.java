/*
 * Reads and edits the stored symbol entry for one page key. The key comes from SymbolsData and
 * falls back to the app title when it is empty or a null literal. Each access reloads the stored
 * list and finds the entry by that key. updateSymbol writes a symbol into a slot and persists the
 * list, and notifyResult pushes the entry's current symbols to the callback.
 */
package app.market.page.symbols;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.OwnerEntry;
import com.mirovel.android.core.configuration.model.Symbol;

import core.CoreSdk;
import app.settings.AppCache;
import app.settings.AppInfo;
import app.settings.PortalPropertyStore;
import d.a.a.a.y.text.StringUtils;

public class SymbolPresenter extends AsyncBase {

  protected AppCache dataManager;

  protected SymbolsCallback callback;

  private String symbolKey;

  protected SymbolPresenter(AppInfo applicationInfo, AppCache dataManager,
                            PortalPropertyStore configuration,
                            SymbolsCallback callback, String defaultKey) {
    String key = StringUtils.isEmptyOrNullLiteral(defaultKey) ? applicationInfo.getAppTitle() :
        defaultKey;
    this.dataManager = dataManager;
    this.callback = callback;
    this.symbolKey = key;
  }

  public static SymbolPresenter create(SymbolsCallback callback) {
    SymbolsComponent.Builder builder = SymbolsComponent.builder();
    builder.setAppComponent(CoreSdk.getModule());
    builder.setSymbolsData(new SymbolsData(callback, ""));
    return builder.build().get();
  }

  public OwnerEntry getSymbolData() {
    return dataManager.loadMyPageList().findById(symbolKey);
  }

  public void updateSymbol(Symbol symbol, int location) {
    // Assumes an entry exists for the key; the whole list is persisted after the change.
    getSymbolData().setSymbol(location, symbol);
    dataManager.persistMyPageList();
  }

  public void notifyResult() {
    SymbolsCallback cb = this.callback;
    // A null callback is skipped silently.
    if (cb != null) {
      cb.onSymbols(getSymbolData().getSymbols());
    }
  }
}
