/*
 * Gets the SearchScorer from a SearchModule and throws a NullPointerException when the module
 * returns null.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Preconditions;

public final class ScorerFactory {
  public static SearchScorer provideScorer(SearchModule module) {
    SearchScorer scorer = module.createScorer();
    Preconditions.checkNotNull(scorer, "Cannot return null from a non-@Nullable @Provides method");
    return scorer;
  }
}
