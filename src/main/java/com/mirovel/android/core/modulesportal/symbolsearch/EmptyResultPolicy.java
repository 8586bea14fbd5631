/*
 * Four policy constants without fields or methods; their effect lies wherever callers check them.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

public enum EmptyResultPolicy {
    RETURN_ALL,
    RETURN_EMPTY,
    SUGGESTIONS,
    SEARCH_HISTORY
}
