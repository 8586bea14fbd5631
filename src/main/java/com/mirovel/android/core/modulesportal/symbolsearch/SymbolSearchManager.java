/*
 * Runs symbol searches in the background and reports their progress to a SearchCallback. One
 * SymbolSearchRunnable and one SearchOptions serve every query. search stamps the task with a new
 * request id, cancels any running future, sets the query and submits that same task to the
 * executor. Task events reach the caller's callback through runOnExecutor from AsyncBase.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.base.AsyncBase;

import core.CoreSdk;
import app.settings.AppCache;
import app.settings.PortalPropertyStore;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class SymbolSearchManager extends AsyncBase {
    protected SearchCallback callback;
    protected SymbolSearchRunnable searchTask;
    protected ExecutorService executor;
    protected SearchOptions options;
    /**
     * Starts at 1 and is incremented before each search, so the first search gets id 2.
     */
    protected AtomicInteger requestIds;
    protected Future searchFuture;



    public static SymbolSearchManager create(SearchCallback callback) {
        // Builds the manager through the dependency graph
        SymbolSearchProvider.SymbolSearchProviderBuilder builder = SymbolSearchProvider.builder();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setModule(new SearchModule(callback));
        return builder.build().get();
    }

    protected SymbolSearchManager(SearchCallback callback, PortalPropertyStore repository, AppCache cache, SymbolSearchRunnable searchTask, ExecutorService executor, SearchOptions options) {
        this.callback = callback;
        this.searchTask = searchTask;
        this.executor = executor;
        this.options = options;
        this.requestIds = new AtomicInteger(1);

        // Maps the task's events onto the caller's callback: cancel goes to onReset, start to
        // onStart, and results to onResults.
        this.searchTask.setCallback(new SymbolSearchRunnable.SearchCallback() {

            @Override
            public void onCancelled() {
                runOnExecutor(SymbolSearchManager.this.callback::onReset);
            }


            @Override
            public void onStarted() {
                runOnExecutor(SymbolSearchManager.this.callback::onStart);
            }


            @Override
            public void onResult(List<SymbolSearchItem> result, SymbolSearchResponse response) {
                notifyResults(result, response);
            }


        });
        // Options are handed to the task only here, and search later changes the policy on this
        // same object.
        this.searchTask.setParams(options);
    }

    /**
     * Protected so subclasses can change how results reach the callback; the default forwards them
     * through runOnExecutor.
     */
    protected void notifyResults(List<SymbolSearchItem> result, SymbolSearchResponse response) {
        runOnExecutor(() -> deliverResults(result, response));
    }

    private void deliverResults(List<SymbolSearchItem> result, SymbolSearchResponse response) {

        callback.onResults(result, response);
    }

    public void cancel() {

        // onReset is sent only when a search was still in progress; a future that has finished or
        // was already cancelled is left alone.
        if (searchFuture != null && !searchFuture.isCancelled() && !searchFuture.isDone()) {
            searchFuture.cancel(true);
            runOnExecutor(callback::onReset);

        }
    }

    public void search(String query) {
        searchTask.setSearchId(requestIds.incrementAndGet());
        cancel();
        // Each query forces RETURN_ALL and overrides any policy set beforehand.
        options.setEmptyResultPolicy(EmptyResultPolicy.RETURN_ALL);
        searchTask.setQuery(query);
        searchFuture = executor.submit(searchTask);
    }

    public SearchOptions getOptions() {
        return options;
    }

    /**
     * The default methods do nothing, so callers override only the events they need.
     */
    public static class SearchCallback {
        public void onReset() {
        }

        public void onStart() {
        }

        public void onResults(List<SymbolSearchItem> result, SymbolSearchResponse response) {
        }

        public void onFinish() {
        }
    }
}
