/*
 * Obtains the search ExecutorService from a SearchModule and throws a NullPointerException with
 * the given message if the module returns null.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class ExecutorFactory {
  public static ExecutorService provideExecutor(SearchModule module) {
    ExecutorService service = module.createExecutor();
    Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
