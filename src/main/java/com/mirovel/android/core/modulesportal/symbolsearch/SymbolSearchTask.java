package com.mirovel.android.core.modulesportal.symbolsearch;

import d.a.a.a.y.text.StringUtils;

/**
 * Text handling of the symbol search.
 */
public final class SymbolSearchTask {

    private SymbolSearchTask() {
    }

    /**
     * The search key of a text (code, description or query), as the scorer compares them.
     */
    public static String processItem(String item) {
        return StringUtils.toSlug(item);
    }
}
