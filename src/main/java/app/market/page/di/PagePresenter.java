/*
 * Drives a market page by loading column definitions, running requests for the page's symbol list
 * and relaying the results to a PageCallback. The constructor resolves the page key, registers
 * listeners on the definition task, the list model and the signal request, and links the stored
 * page entry to the property store. refresh runs the definition task, whose listener copies the
 * selected columns into the list model. loadPage optionally seeds the stored list and then starts
 * the request loops. Listener results reach the view through runOnExecutor from AsyncBase, while
 * updateField and stop act on their targets directly.
 */
package app.market.page.di;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.AppMessage;
import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.OwnerList;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.signals.model.Signal;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import app.mypage.request.SignalListCallback;
import app.mypage.request.SignalListView;
import app.request.settings.DefinitionMapTask;
import app.signals.request.SignalListRequest;
import app.settings.AppCache;
import app.settings.AppInfo;
import app.settings.PortalPropertyStore;
import d.a.a.a.y.text.StringUtils;

import java.util.List;

public class PagePresenter extends AsyncBase {

  private RequestExecutor requestManager;

  private androidx.lifecycle.LifecycleOwner lifecycleOwner;

  private SignalListView listModel;

  private String pageKey;

  private PortalPropertyStore configuration;

  private AppCache storage;

  private PageCallback view;

  private int pageSize;

  private PageOptions pageOptions;

  private SignalListRequest signalRepository;

  /**
   * Called when the definition task finishes; it fills list-model field slots 0 to pageSize-1 from
   * the selected columns and then posts the configuration to the view. With the default size of 2,
   * slots 0 and 1 are set.
   */
  private DefinitionMapTask.DefinitionMapListener requestCallback = new DefinitionMapTask.DefinitionMapListener() {
    @Override
    public void onDefinitionsReady(ColumnList columns) {
      for (int i = 0; i < pageSize; i++) {
        listModel.setField(i, columns.getSelectedColumn(i).getKey());
      }
      // The view is notified only after the list model already holds the new fields.
      runOnExecutor(() -> notifyConfig(columns));
    }

    private void notifyConfig(ColumnList columns) {
      view.onConfig(columns);
    }
  };

  /**
   * Forwards list-model events to the view, each one wrapped in runOnExecutor before it touches
   * the view.
   */
  private SignalListCallback symbolListCallback = new SignalListCallback() {
    @Override
    public void onRequestStart(RequestStartEvent event) {
      runOnExecutor(() -> handleRequestStart(event));
    }

    @Override
    public void onRequestFail(RequestResponse response) {
      runOnExecutor(() -> handleRequestFail(response));
    }

    @Override
    public void onSignalsReceived(RequestResponse response, List<SymbolDataItem> items) {
      runOnExecutor(() -> handleSymbols(items, response));
    }

    private void handleSymbols(List<SymbolDataItem> symbols, RequestResponse response) {
      // An empty result first clears the view and then still delivers the empty list, so the view
      // receives both calls in that order.
      if (symbols.isEmpty()) {
        view.onCleared();
      }
      view.onSymbolsLoaded(response, symbols);
    }

    private void handleRequestFail(RequestResponse response) {
      view.onRequestFail(response);
    }

    private void handleRequestStart(RequestStartEvent event) {
      view.onRequestStart(event);
    }
  };

  private DefinitionMapTask dataSource;

  /**
   * Feeds received signals into the list model and retries a failed signal request once.
   */
  private SignalListRequest.Callback signalCallback = new SignalListRequest.Callback() {

    // Set after one retry so that a second failure stops instead of retrying again; it is reset on
    // success or when giving up.
    private boolean retried;

    @Override
    public void onProgress(RequestStartEvent event) {
    }

    @Override
    public void onSuccess(List<Signal> signals) {
      retried = false;
      listModel.setSignals(signals);
    }

    @Override
    public void onError(RequestResponse error) {
      // Status code 3 is never retried. Example: a first error with code 5 sets retried and
      // re-runs the request; a second error with code 5 finds retried set, resets it and ends the
      // attempt.
      if (error.getStatusCode() != 3 && !retried) {
        retried = true;
        requestManager.executeSingleRequest(signalRepository);
      } else {
        retried = false;
      }
    }
  };


  /**
   * Resolves the page key, attaches the three listeners and writes the property store into the
   * stored page entry before persisting the list.
   */
  protected PagePresenter(AppInfo applicationInfo, androidx.lifecycle.LifecycleOwner lifecycleOwner,
                          String pageKey,
                          AppCache dataManager, PortalPropertyStore configuration,
                          RequestExecutor requestManager,
                          SignalListView signalListView, DefinitionMapTask definitionRequest,
                          PageCallback callback, Integer pageSize,
                          SignalListRequest signalRepository, PageOptions pageOptions) {
    super();
    this.lifecycleOwner = lifecycleOwner;
    this.pageKey = pageKey;
    // An empty or null-literal key is replaced by the app title, so the later isNotEmpty checks
    // pass whenever that title is non-empty.
    if (StringUtils.isEmptyOrNullLiteral(pageKey)) {
      this.pageKey = applicationInfo.getAppTitle();
    }
    this.storage = dataManager;
    this.configuration = configuration;
    this.requestManager = requestManager;
    this.listModel = signalListView;
    this.dataSource = definitionRequest;
    this.view = callback;
    signalListView.setCallback(symbolListCallback);
    definitionRequest.setCallback(requestCallback);
    // Null falls back to 2 slots; the same count sets the list model's field count and bounds the
    // loop in onDefinitionsReady.
    this.pageSize = pageSize == null ? 2 : pageSize;
    signalListView.setFieldCount(this.pageSize);
    signalListView.setMarketId(this.pageKey);
    signalListView.addField("rtp");
    // Assumes the stored list already holds an entry for this key; the list is then persisted so
    // that the property store link is saved.
    dataManager.loadMyPageList().findById(this.pageKey).setPropertyStore(configuration);
    dataManager.persistMyPageList();
    this.signalRepository = signalRepository;
    signalRepository.setListener(signalCallback);
    this.pageOptions = pageOptions;
  }

  /**
   * Builds a presenter through PageComponent with page size 2, an empty key and the enabled flag
   * off; the empty key makes both the presenter and the definition task fall back to the app
   * title.
   */
  public static PagePresenter create(androidx.lifecycle.LifecycleOwner lifecycleOwner, PageCallback callback) {
    PageComponent.Builder builder = PageComponent.builder();
    builder.setAppComponent(CoreSdk.getModule());
    builder.setPageModule(
        new PageModule(lifecycleOwner, callback, 2, "", false));
    return builder.build().get();
  }

  public void setFilter(String field) {
    listModel.addField(field);
  }

  /**
   * Reloads the stored page list on every call and returns the count of the entry for the current
   * key.
   */
  public int getItemCount() {
    return storage.loadMyPageList().findById(pageKey).getCount();
  }

  /**
   * Runs the definition task in the background; its listener then updates the fields and notifies
   * the view.
   */
  public void refresh() {
    if (StringUtils.isNotEmpty(pageKey)) {
      requestManager.runOnBackground(dataSource);
    }
  }

  public void showMessage() {
    AppMessage appInfo = configuration.getServerInfo();
    if (appInfo != null) {
      view.onMessage(appInfo.getLicenseDesc());
    }
  }

  public void loadPage() {
    if (StringUtils.isNotEmpty(pageKey)) {
      // Only when caching is on and the stored entry is empty is the list replaced by a new owner
      // list built from the defaults.
      if (pageOptions.isCached() && getItemCount() == 0) {
        storage.saveMyPageList(
            OwnerList.create(storage.getMyPageListOwner(), pageKey,
                configuration.getMyPageDefaults()));
      }
      listModel.showEmpty();
      // The count is read again here, so a list that was just seeded above is seen as non-empty.
      if (getItemCount() > 0) {
        // With sticky on, the signal request takes the stored symbols and runs once when visible,
        // otherwise in a loop sized by the options; the PageOptions defaults leave sticky off.
        if (pageOptions.isSticky()) {
          signalRepository.setSymbols(storage.getMyPages().getSymbols());
          if (pageOptions.isVisible()) {
            requestManager.executeSingleRequest(signalRepository);
          } else {
            requestManager
                .executeLoop(lifecycleOwner, signalRepository, 0, pageOptions.getPageSize());
          }
        }
        // The list model loop starts whenever the entry has items, whatever the sticky setting.
        requestManager.executeLoop(lifecycleOwner, listModel, 1, 1);
      } else {
        // An empty entry clears the view and starts no requests.
        view.onCleared();
      }
    }
  }

  /**
   * Saves the chosen column for this page and slot, persists the map, then sets the same slot in
   * the live list model so the change shows without a refresh.
   */
  public void updateField(int location, FieldDefinition field) {
    storage.getSelectedColumnMap().getColumns(pageKey).putColumn(location, field.getKey());
    storage.persistSelectedColumnMap();
    listModel.setField(location, field.getKey());
  }

  /**
   * Cancels the request running for the list model.
   */
  public void stop() {
    requestManager.cancelRequest(listModel);
  }
}
