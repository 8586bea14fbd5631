package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Symbol;

/**
 * Scores one symbol against a query and returns the priority value; DefaultSearchScorer is the
 * implementation that SearchModule creates.
 */
public interface SearchScorer {
    int calculatePriority(String normalizedQuery, String[] terms, Symbol symbol, Symbol underlyingSymbol, Group group, int nGramLength);
}
