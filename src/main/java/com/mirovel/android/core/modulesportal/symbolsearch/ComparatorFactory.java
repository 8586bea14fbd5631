/*
 * Asks a SearchModule for a new SearchItemSortComparator and rejects a null result with a
 * NullPointerException that carries the given message.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Preconditions;

public final class ComparatorFactory {
  public static SearchItemSortComparator provideComparator(SearchModule module) {
    SearchItemSortComparator comparator = module.createComparator();
    Preconditions.checkNotNull(comparator, "Cannot return null from a non-@Nullable @Provides method");
    return comparator;
  }
}
