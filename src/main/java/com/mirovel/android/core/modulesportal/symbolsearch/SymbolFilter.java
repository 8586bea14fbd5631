package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Symbol;

/**
 * Accepts or rejects one symbol; SearchOptions.accepts delegates to it.
 */
public interface SymbolFilter {
    boolean accept(Symbol symbol);
}
