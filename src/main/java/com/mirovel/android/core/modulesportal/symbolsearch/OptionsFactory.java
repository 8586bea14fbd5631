/*
 * Gets a fresh SearchOptions from a SearchModule and fails with a NullPointerException when it is
 * null.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Preconditions;

public final class OptionsFactory {
  public static SearchOptions provideOptions(SearchModule module) {
    SearchOptions options = module.createOptions();
    Preconditions.checkNotNull(options, "Cannot return null from a non-@Nullable @Provides method");
    return options;
  }
}
