/*
 * Read-only access to trading definitions held in storage: daily order views, portfolio columns,
 * and order, validity, condition and price type settings for stock and VIOP, plus per-user trader
 * definitions. Every getter reads one fixed key through getOrDefault with a null default. So each
 * returns null when nothing has been stored, and callers must check for it. No method here writes
 * to storage.
 */
package app.settings;

import com.mirovel.android.core.configuration.trademodel.PortfolioColumns;
import com.mirovel.android.core.configuration.trademodel.TraderDefinition;
import com.mirovel.android.core.configuration.trademodel.TraderViewDefinitionList;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityTypeSetting;
import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;

public class TradeDefinitions {

  protected Storage storage;
  protected ObjectStore prefs;

  protected TradeDefinitions(Storage storage, ObjectStore prefs, boolean autoSave) {
    this.storage = storage;
    this.prefs = prefs;
  }

  public static TradeDefinitions create(Storage storage,
                                        ObjectStore prefs,
                                        boolean autoSave) {
    return new TradeDefinitions(storage, prefs, autoSave);
  }

  /**
   * Veri yakalanıyor
   *
   * @return TraderViewDefinitionList
   */
  public TraderViewDefinitionList getStockDailyOrderDefinition() {
    // Null when no stock daily order definition is stored. Unlike the caches in AppCache, nothing
    // is created on a miss.
    return storage.getOrDefault(TraderViewDefinitionList.class, "SP_STOCK_DAILY_ORDER_DEFINITION",
            null);
  }

  public StockOrderTypeSetting getStockOrderTypes() {
    return storage.getOrDefault(StockOrderTypeSetting.class, "SP_STOCK_ORDER_TYPES",
            null);
  }

  public PortfolioColumns getStockPortfolioDefinition() {
    return storage.getOrDefault(PortfolioColumns.class, "SP_STOCK_PORTFOLIO_DEFINITION", null);
  }

  public StockValidityTypeSetting getStockValidityTypes() {
    // Reads the key exactly as written here, SP_STOCK_VALIDITIY_TYPES, so whatever writes this
    // entry must use this same spelling.
    return storage.getOrDefault(StockValidityTypeSetting.class, "SP_STOCK_VALIDITIY_TYPES",
            null);
  }

  public TraderDefinition getTraderDefinition(String username) {
    // The username is appended with no separator: "trader1" gives
    // SP_TRADER_DEFINITION_SINGLEtrader1. An empty username reads the bare prefix key.
    return storage.getOrDefault(TraderDefinition.class, "SP_TRADER_DEFINITION_SINGLE" + username, null);
  }


  /************************************************ VIOP SESSION ************************************************************************/
  public ViopConditionTypeSetting getViopConditionTypes() {
    // The VIOP getters follow the same pattern, each with its own fixed key and a null result when
    // the entry is absent.
    return storage.getOrDefault(ViopConditionTypeSetting.class,
            "SP_VIOP_CONDITION_TYPES", null);
  }

  /**
   * Veri yakalanıyor
   *
   * @return TraderViewDefinitionList
   */
  public TraderViewDefinitionList getViopDailyOrderDefinition() {
    return storage.getOrDefault(TraderViewDefinitionList.class,
            "SP_VIOP_DAILY_ORDER_DEFINITION", null);
  }

  public ViopOrderTypeSetting getViopOrderTypes() {
    return storage.getOrDefault(ViopOrderTypeSetting.class,
            "SP_VIOP_ORDER_TYPES", null);
  }

  public PortfolioColumns getViopPortfolioDefinition() {
    return storage.getOrDefault(PortfolioColumns.class, "SP_VIOP_PORTFOLIO_DEFINITION", null);
  }

  public ViopPriceTypeSetting getViopPriceTypes() {
    return storage.getOrDefault(ViopPriceTypeSetting.class,
            "SP_VIOP_PRICE_TYPES", null);
  }

  public ViopValidityTypeSetting getViopValidityTypes() {
    return storage.getOrDefault(ViopValidityTypeSetting.class,
            "SP_VIOP_VALIDITY_TYPES", null);
  }

}
