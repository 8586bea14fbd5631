/*
 * Dagger-style provider that assembles a SymbolSearchManager from a SearchModule and a
 * CoreSdkModule. The builder must receive both modules before build, and each get() call asks
 * every factory again, taking services from the app component and wiring them into a search task,
 * a priority comparator and the manager.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import core.CoreSdkModule;
import core.ProvideAlertService;
import core.ProvideQuoteService;
import core.ProvideWatchlistService;

import dagger.internal.Preconditions;

public final class SymbolSearchProvider implements SearchProvider {
  private final SearchModule module;

  private final CoreSdkModule appComponent;

  private SymbolSearchProvider(CoreSdkModule appComponent, SearchModule module) {
    this.module = module;
    this.appComponent = appComponent;
  }

  public static SymbolSearchProviderBuilder builder() {
    return new SymbolSearchProviderBuilder();
  }

  private PriorityComparator getPriorityComparator() {
    return PriorityComparatorFactory.providePriorityComparator(module, ProvideQuoteService.provideQuoteService(appComponent));
  }

  /**
   * The quote service is requested here and again in getPriorityComparator, so the task receives
   * it both directly and inside its priority comparator.
   */
  private SymbolSearchRunnable getSearchUseCase() {
    return TaskFactory.provideTask(module, ProvideQuoteService.provideQuoteService(appComponent), ProvideWatchlistService.provideWatchlistService(appComponent), ProvideAlertService.provideAlertService(appComponent), ScorerFactory.provideScorer(module), ComparatorFactory.provideComparator(module), getPriorityComparator());
  }

  @Override
  public SymbolSearchManager get() {
    return new SymbolSearchManager(CallbackFactory.provideCallback(module), ProvideQuoteService.provideQuoteService(appComponent), ProvideAlertService.provideAlertService(appComponent), getSearchUseCase(), ExecutorFactory.provideExecutor(module), OptionsFactory.provideOptions(module));
  }

  public static final class SymbolSearchProviderBuilder {
    private CoreSdkModule appComponent;

    private SearchModule module;

    private SymbolSearchProviderBuilder() {
    }

    public SearchProvider build() {
      // Fails with an IllegalStateException if either setter was never called; the setters
      // themselves reject null through checkNotNull.
      Preconditions.checkBuilderRequirement(appComponent, CoreSdkModule.class);
      Preconditions.checkBuilderRequirement(module, SearchModule.class);
      return new SymbolSearchProvider(appComponent, module);
    }

    public SymbolSearchProviderBuilder setAppComponent(CoreSdkModule appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SymbolSearchProviderBuilder setModule(SearchModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
