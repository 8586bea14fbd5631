/*
 * Builds a PriorityComparator through a SearchModule using the given PortalPropertyStore, and
 * throws a NullPointerException with the given message when the module returns null.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import dagger.internal.Preconditions;

import app.settings.PortalPropertyStore;

public final class PriorityComparatorFactory {
  public static PriorityComparator providePriorityComparator(SearchModule module, PortalPropertyStore repository) {
    PriorityComparator comparator = module.createPriorityComparator(repository);
    Preconditions.checkNotNull(comparator, "Cannot return null from a non-@Nullable @Provides method");
    return comparator;
  }
}
