/*
 * Wires a SymbolSearchPresenter from three modules. The CoreSdkModule supplies the app-wide
 * services, the SearchModule supplies the callback, executor, options and comparators, and the
 * CoreModule supplies the preferences store. Each get() call runs the helper methods again to
 * produce the search task, the priority comparator and the preferences store. The builder requires
 * the app component and the search module, and creates a default CoreModule when none is set.
 */
package com.mirovel.android.bigpara.search;

import com.mirovel.android.bigpara.core.CoreModule;
import com.mirovel.android.bigpara.core.PreferencesFactory;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.core.modulesportal.symbolsearch.CallbackFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.ComparatorFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.ExecutorFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.OptionsFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchModule;
import com.mirovel.android.core.modulesportal.symbolsearch.PriorityComparator;
import com.mirovel.android.core.modulesportal.symbolsearch.PriorityComparatorFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.ScorerFactory;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchRunnable;
import com.mirovel.android.core.modulesportal.symbolsearch.TaskFactory;

import dagger.internal.Preconditions;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideFileStorage;
import core.ProvideKeyValueStore;
import core.ProvideQuoteService;
import core.ProvideWatchlistService;

final class SymbolSearchComponent implements SymbolSearchPresenter.SymbolSearchPresenterProvider {
  private final SearchModule portalModule;

  private final CoreSdkModule appComponent;

  private final CoreModule storageModule;

  private SymbolSearchComponent(CoreSdkModule appComponent, SearchModule portalModule,
      CoreModule storageModule) {
    this.portalModule = portalModule;
    this.appComponent = appComponent;
    this.storageModule = storageModule;
  }

  public static SymbolSearchComponentBuilder builder() {
    return new SymbolSearchComponentBuilder();
  }

  private PreferencesStore preferencesStore() {
    // Combines the app component's file storage and key-value store through the storage module.
    // The presenter uses the result as its search history.
    return PreferencesFactory.providePreferences(storageModule, ProvideFileStorage.provideFileStorage(appComponent), ProvideKeyValueStore.provideKeyValueStore(appComponent));
  }

  private PriorityComparator priorityComparator() {
    // Needs the quote service, and searchTask passes the result as its last argument.
    return PriorityComparatorFactory.providePriorityComparator(portalModule, ProvideQuoteService.provideQuoteService(appComponent));
  }

  private SymbolSearchRunnable searchTask() {
    // The task gets the quote, watchlist and alert services, then the module's scorer and
    // comparator, then the priority comparator. The argument order must match
    // TaskFactory.provideTask.
    return TaskFactory.provideTask(portalModule, ProvideQuoteService.provideQuoteService(appComponent), ProvideWatchlistService.provideWatchlistService(appComponent), ProvideAlertService.provideAlertService(appComponent), ScorerFactory.provideScorer(portalModule), ComparatorFactory.provideComparator(portalModule), priorityComparator());
  }

  @Override
  public SymbolSearchPresenter get() {
    // The quote service fills the PortalPropertyStore parameter and the alert service fills the
    // AppCache one. The rest come from the search module and the helpers above, in constructor
    // order.
    return new SymbolSearchPresenter(CallbackFactory.provideCallback(portalModule), ProvideQuoteService.provideQuoteService(appComponent), ProvideAlertService.provideAlertService(appComponent), preferencesStore(), searchTask(), ExecutorFactory.provideExecutor(portalModule), OptionsFactory.provideOptions(portalModule));
  }

  static final class SymbolSearchComponentBuilder {
    private CoreSdkModule appComponent;

    private SearchModule portalModule;

    private CoreModule storageModule;

    private SymbolSearchComponentBuilder() {
    }

    /**
     * Fails if setAppComponent or setPortalModule was not called.
     */
    public SymbolSearchPresenter.SymbolSearchPresenterProvider build() {
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(portalModule, SearchModule.class);
      if (storageModule == null) {
       this.storageModule = new CoreModule();
      }
      return new SymbolSearchComponent(appComponent, portalModule, storageModule);
    }

    public SymbolSearchComponentBuilder setPortalModule(SearchModule portalModule) {
      this.portalModule = Preconditions.checkNotNull(portalModule);
      return this;
    }

    public SymbolSearchComponentBuilder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SymbolSearchComponentBuilder setStorageModule(CoreModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }
  }
}
