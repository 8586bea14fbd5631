/*
 * Supplies each part of the symbol search. It holds the caller's callback and creates the scorer,
 * the two comparators, the executor, the options and the search runnable. The factory classes call
 * these methods, and createTask takes the other parts so that one runnable is wired with all of
 * them.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import app.settings.AppCache;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SearchModule {
    private SymbolSearchManager.SearchCallback callback;

    public SearchModule(SymbolSearchManager.SearchCallback callback) {
        this.callback = callback;
    }

    public SymbolSearchManager.SearchCallback getCallback() {
        return callback;
    }

    public SearchScorer createScorer() {
        return new DefaultSearchScorer();
    }

    public SearchItemSortComparator createComparator() {
        return new SearchItemSortComparator();
    }

    public PriorityComparator createPriorityComparator(PortalPropertyStore repository) {
        return new PriorityComparator(repository);
    }

    /**
     * A single-thread executor, so submitted searches run one at a time in the order they were
     * submitted.
     */
    public ExecutorService createExecutor() {
        return Executors.newSingleThreadExecutor();
    }

    public SearchOptions createOptions() {
        return SearchOptions.create();
    }

    public SymbolSearchRunnable createTask(PortalPropertyStore repository, SymbolStore symbolStore
            , AppCache cache, SearchScorer scorer
            , SearchItemSortComparator sortComparator, PriorityComparator priorityComparator) {

        return SymbolSearchRunnable.create(repository, symbolStore, cache
                , scorer, sortComparator, priorityComparator);
    }

}
