package com.mirovel.android.core.modulesportal.symbolsearch;

/**
 * Supplies a SymbolSearchManager through its single get method.
 */
public interface SearchProvider {
    SymbolSearchManager get();
}
