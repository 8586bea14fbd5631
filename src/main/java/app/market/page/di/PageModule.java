/*
 * Holds the per-page inputs (lifecycle owner, view callback, page size, key and an enabled flag)
 * and acts as the factory that the provider classes call for page-scoped objects. Its key and
 * enabled flag steer the column-definition task: the flag picks between two column definition
 * sets, and the key names which definition is used.
 */
package app.market.page.di;

import app.mypage.request.MyPageRequest;
import app.mypage.request.SignalListView;
import app.request.settings.DefinitionMapTask;
import app.signals.request.SignalListRequest;
import app.settings.AppCache;
import app.settings.AppInfo;
import app.settings.PortalPropertyStore;
import app.settings.TradeDefinitions;
import d.a.a.a.y.text.StringUtils;

public class PageModule {

  private PageCallback view;

  /**
   * Boxed to match the presenter's Integer parameter; the constructor takes an int, so it is set
   * to a non-null value.
   */
  private Integer pageSize;

  private String key;

  private androidx.lifecycle.LifecycleOwner owner;

  private boolean enabled;

  public PageModule(androidx.lifecycle.LifecycleOwner owner, PageCallback view, int pageSize, String key,
                    boolean isEnabled) {
    this.view = view;
    this.pageSize = pageSize;
    this.key = key;
    this.owner = owner;
    this.enabled = isEnabled;
  }

  public androidx.lifecycle.LifecycleOwner getOwner() {
    return owner;
  }

  public Integer getPageSize() {
    return pageSize;
  }


  public DefinitionMapTask createDataSource(AppCache dataManager,
                                            PortalPropertyStore configuration,
                                            TradeDefinitions tradePropertyStore,
                                            AppInfo appInfo) {


    // With enabled true the alternative column definitions are loaded, otherwise the standard
    // ones; PagePresenter.create passes false, so the standard set applies there.
    DefinitionMapTask.DefinitionMapBuilder builder = DefinitionMapTask.create(dataManager,
        enabled ? configuration.getAlternativeColumnDefinition().getDefinitions() :
            configuration.getColumnDefinition().getDefinitions());
    // An empty or null-literal key falls back to the app title, the same fallback the presenter
    // applies to its own page key, so both resolve to the same name.
    builder.setDefinitionKey(StringUtils.isEmptyOrNullLiteral(key) ? appInfo.getAppTitle() : key);
    return builder.build();
  }

  public PageCallback getView() {
    return view;
  }

  public PageOptions createOptions() {
    return new PageOptions();
  }

  public SignalListView createListModel() {
    return MyPageRequest.create();
  }

  public String getKey() {
    return key;
  }

  public SignalListRequest createSignalRepository() {
    return SignalListRequest.create();
  }

}
