package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Preconditions;

import app.settings.AppCache;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;

/**
 * Creates the SymbolSearchRunnable by passing the repository, the symbol store, the cache, the
 * scorer and both comparators to SearchModule.createTask. It throws a NullPointerException with
 * the given message if the module returns null.
 */
public final class TaskFactory {
  public static SymbolSearchRunnable provideTask(
      SearchModule module,
      PortalPropertyStore repository,
      SymbolStore symbolStore,
      AppCache cache,
      SearchScorer scorer,
      SearchItemSortComparator sortComparator,
      PriorityComparator priorityComparator) {
    SymbolSearchRunnable task = module.createTask(
        repository,
        symbolStore,
        cache,
        scorer,
        sortComparator,
        priorityComparator);
    Preconditions.checkNotNull(task, "Cannot return null from a non-@Nullable @Provides method");
    return task;
  }
}
