/*
 * Holds the query a symbol search answered together with its result strings; ReturnSource names
 * three origins for those results.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import java.util.List;

public class SymbolSearchResponse {
    public enum ReturnSource {
        FROM_SUGGESTIONS,
        FROM_HISTORY,
        FROM_ALL
    }

    /**
     * Set once in the constructor; no member changes it afterwards.
     */
    private String query;
    private List<String> items;

    public static SymbolSearchResponse create(String query, boolean moreGroup, boolean moreRootgroup, List<String> items, ReturnSource returnSource) {
        return new SymbolSearchResponse(query, moreGroup, moreRootgroup, items, returnSource);
    }

    private SymbolSearchResponse(String query, boolean moreGroup, boolean moreRootgroup, List<String> items, ReturnSource returnSource) {
        this.query = query;
        this.items = items;
    }

    public String getQuery() {
        return query;
    }
}
